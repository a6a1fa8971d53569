/*
 * Tests the pickup API: create, list, find, change the status, and delete. It also tests the
 * per-user history, ongoing, scheduled and cancelled lists, which are split by status and by each
 * home point's slot date against a given time.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class PickUpControllerTest extends ApiTest {

    @Test
    void createListFindScheduleCancelAndDelete() throws Exception {
        // hp_id is given, and status id 2 reads back as "confirmed".
        send(post("/ttc/pick_up"), "{\"hp_id\":1,\"points\":30,\"pickup_time\":\"2026-12-20T09:30:00.000+00:00\",\"pickupStatus\":{\"id\":2}}")
                .andExpect(jsonPath("$.hp_id").value(1));
        mvc.perform(get("/ttc/pick_up")).andExpect(jsonPath("$[*].points", contains(30)));
        mvc.perform(get("/ttc/pick_up/1")).andExpect(jsonPath("$.pickupStatus.status").value("confirmed"));
        // The cancel call returns the pickup with its new status.
        mvc.perform(post("/ttc/pick_up/cancelled/1")).andExpect(jsonPath("$.pickupStatus.status").value("cancelled"));
        mvc.perform(post("/ttc/pick_up/scheduled/1"));
        mvc.perform(get("/ttc/pick_up/1")).andExpect(jsonPath("$.pickupStatus.status").value("scheduled"));
        mvc.perform(delete("/ttc/pick_up/1"));
        mvc.perform(get("/ttc/pick_up")).andExpect(jsonPath("$").isEmpty());
    }

    @Test
    void listsFromADateHoldOnlyTheirStatusesOnTheirSideOfIt() throws Exception {
        user("94770000050", 0);
        user("94770000051", 0);
        // The slots get ids 1, 2 and 3: before, on and after 2026-12-20.
        jdbc.update("INSERT INTO timeslot (date) VALUES (?), (?), (?)", "2026-12-10", "2026-12-20", "2026-12-25");
        // home point and pickup n: user, time slot (1 before, 2 on, 3 after the date), status
        Object[][] pickups = {{1, 1, "completed"}, {1, 3, "completed"}, {1, 2, "eta"}, {1, 3, "collecting"}, {1, 3, "scheduled"},
            {1, 1, "confirmed"}, {1, 3, "cancelled"}, {1, 1, "cancelled"}, {1, 2, "confirmed"}, {2, 2, "scheduled"}, {1, 1, "completed"}};
        // Row n makes home point n + 1 and pickup n + 1. The pickup time is day n % 9 + 1: n = 0
        // gives 2026-12-01, n = 9 gives 2026-12-01 again, n = 10 gives 2026-12-02.
        for (int n = 0; n < pickups.length; n++) {
            jdbc.update("INSERT INTO home_point (user_id, timeslot_id) VALUES (?, ?)", pickups[n][0], pickups[n][1]);
            // The status id is looked up by its text among the seeded pickup_status rows.
            jdbc.update("INSERT INTO pick_up (hp_id, pickup_time, pickup_status_id) SELECT ?, ?, id FROM pickup_status WHERE status = ?",
                    n + 1, "2026-12-0" + (n % 9 + 1) + " 09:00:00", pickups[n][2]);
        }
        String date = "/1/2026-12-20 10:30:00";
        // History holds user 1's completed pickups with slots before the date, 11 and then 1.
        // Pickup 2 is completed too, but its slot is after the date.
        mvc.perform(get("/ttc/pick_up/history" + date)).andExpect(jsonPath("$.content[*].hp_id", contains(11, 1)));
        // Page 1 with size 1 is the second entry, 1.
        mvc.perform(get("/ttc/pick_up/history" + date + "?size=1&page=1")).andExpect(jsonPath("$.content[*].hp_id", contains(1)));
        // Holds 3 (eta, slot on the date) but not 4 (collecting, slot after it).
        mvc.perform(get("/ttc/pick_up/ongoing" + date)).andExpect(jsonPath("$.content[*].hp_id", contains(3)));
        // Holds 9 (confirmed, on the date) and 5 (scheduled, after it). It leaves out 6 (slot
        // before) and 10 (user 2).
        mvc.perform(get("/ttc/pick_up/scheduled" + date)).andExpect(jsonPath("$.content[*].hp_id", contains(9, 5)));
        // Holds 7 (slot after) but not 8 (slot before).
        mvc.perform(get("/ttc/pick_up/cancelled" + date)).andExpect(jsonPath("$.content[*].hp_id", contains(7)));
    }
}
