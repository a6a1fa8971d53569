/*
 * Takes one home point through create, lookups, rescheduling and deletion. It checks that
 * rescheduling removes the home point's pickups and that a new pickup then shows as scheduled.
 */
package com.velverio.usr.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class HomePointControllerTest extends ApiTest {

    @Test
    void createFindListRescheduleAndDelete() throws Exception {
        user("94770000040", 0);
        // The two time slots get ids 1 and 2, on 2026-12-20 and 2026-12-21.
        jdbc.update("INSERT INTO timeslot (date, from_time, max) VALUES (?, ?, ?), (?, ?, ?)", "2026-12-20", "09:00", 2, "2026-12-21", "13:00", 2);
        // The empty itemList object is saved along with the home point and gets id 1.
        send(post("/ttc/home_points"), "{\"user\":{\"user_id\":1},\"timeslot\":{\"id\":1},\"itemList\":{}}")
                .andExpect(jsonPath("$.hp_id").value(1)).andExpect(jsonPath("$.itemList.id").value(1));
        mvc.perform(get("/ttc/home_points/1")).andExpect(jsonPath("$.user.mobile").value("94770000040"))
                .andExpect(jsonPath("$.timeslot.from").value("09:00:00"));
        mvc.perform(get("/ttc/home_points/2")).andExpect(status().isNotFound());
        mvc.perform(get("/ttc/home_points")).andExpect(jsonPath("$[*].hp_id", contains(1)));

        // A pickup row is inserted directly so the reschedule has one to remove.
        jdbc.update("INSERT INTO pick_up (hp_id, item_list) VALUES (?, ?)", 1, 1);
        send(put("/ttc/home_points/reschedule"), "{\"hp_id\":1,\"user\":{\"user_id\":1},\"timeslot\":{\"id\":2},\"itemList\":{\"id\":1}}");
        // Rescheduling deleted the pickup that belonged to home point 1.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM pick_up", Integer.class)).isZero();
        mvc.perform(get("/ttc/home_points/1")).andExpect(jsonPath("$.timeslot.date").value("2026-12-21"));
        send(post("/ttc/pick_up"), "{\"hp_id\":1,\"pickupStatus\":{\"id\":1}}").andExpect(jsonPath("$.hp_id").value(1));
        // The home point's slot is now 2026-12-21, after the given date, so its new pickup is
        // listed for user 1.
        mvc.perform(get("/ttc/pick_up/scheduled/1/2026-12-20 10:00:00")).andExpect(jsonPath("$.content[*].hp_id", contains(1)));

        // A successful delete answers 204 No Content.
        mvc.perform(delete("/ttc/home_points/1")).andExpect(status().isNoContent());
        mvc.perform(get("/ttc/home_points")).andExpect(jsonPath("$").isEmpty());
    }
}
