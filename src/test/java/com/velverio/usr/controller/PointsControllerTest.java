/*
 * Checks the points endpoints through MockMvc against rows written straight into the database with
 * JdbcTemplate. It covers a summary per source, a paged list that merges credits from all sources,
 * and a paged redeem history. The shared fixture creditedUser gives user 1 one credit from each
 * source, each with its own timestamp, so the expected order and paging can be traced.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.endsWith;
import static org.hamcrest.Matchers.equalTo;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class PointsControllerTest extends ApiTest {

    /** User 1 with 120 points to spend, credited at a machine, a drop-off location and a home pickup. */
    private void creditedUser() {
        // The raw inserts below use user_id, machine_id and locations_id 1, so the test relies on
        // this user, machine and location each getting id 1.
        user("94770000010", 120);
        jdbc.update("INSERT INTO machine (name) VALUES (?)", "Kiosk A");
        // The timestamps rise from machine to drop-off to pickup, so newest first is pickup 25,
        // then drop-off 7, then machine 15.
        jdbc.update("INSERT INTO machine_point (user_id, points, date_time, machine_id) VALUES (?, ?, ?, ?)", 1, 15, "2026-12-12 10:00:00", 1);
        jdbc.update("INSERT INTO dropoff_locations (name) VALUES (?)", "Town hall bin");
        jdbc.update("INSERT INTO dropoff_point (user_id, points, date_time, locations_id) VALUES (?, ?, ?, ?)", 1, 7, "2026-12-14 10:00:00", 1);
        jdbc.update("INSERT INTO home_point (user_id) VALUES (?)", 1);
        // The status id comes from the 'completed' row of pickup_status. If no such row existed,
        // the SELECT would yield nothing and no pickup would be inserted. The hp_id of 1 points at
        // the home_point row inserted just above.
        jdbc.update("INSERT INTO pick_up (hp_id, points, pickup_time, pickup_status_id) SELECT ?, ?, ?, id FROM pickup_status WHERE status = ?",
                1, 25, "2026-12-16 09:00:00", "completed");
    }

    @Test
    void summaryAddsUpEachSourceAndIsZeroWithoutPoints() throws Exception {
        creditedUser();
        // Each source total equals its single credit, while available is the balance given to
        // user(), not the sum of the credits (25+15+7 is 47, not 120).
        mvc.perform(get("/ttc/points/summary/1")).andExpect(jsonPath("$.home").value(25)).andExpect(jsonPath("$.machine").value(15))
                .andExpect(jsonPath("$.dropoff").value(7)).andExpect(jsonPath("$.available").value(120));
        // A user created with null points and no credit rows must still read zero in every field,
        // including available.
        user("94770000011", null);
        mvc.perform(get("/ttc/points/summary/2")).andExpect(jsonPath("$.home").value(0)).andExpect(jsonPath("$.machine").value(0))
                .andExpect(jsonPath("$.dropoff").value(0)).andExpect(jsonPath("$.available").value(0));
    }

    @Test
    void creditsMergeEverySourceNewestFirstWithTheirReferences() throws Exception {
        creditedUser();
        // With size 2, page 0 holds the two newest credits, pickup then drop-off, while
        // totalElements counts all three sources.
        mvc.perform(get("/ttc/points/credits/1").param("size", "2"))
                .andExpect(jsonPath("$.content[*].points", contains(25.0, 7.0)))
                .andExpect(jsonPath("$.content[*].reference", contains(endsWith(" Pickup"), equalTo("Town hall bin"))))
                .andExpect(jsonPath("$.totalElements").value(3));
        // Page 1 of size 2 holds the one remaining credit, the oldest.
        mvc.perform(get("/ttc/points/credits/1").param("size", "2").param("page", "1"))
                .andExpect(jsonPath("$.content[*].reference", contains("Kiosk A")));
        // A page past the end gives empty content but still reports the full total.
        mvc.perform(get("/ttc/points/credits/1").param("size", "2").param("page", "5"))
                .andExpect(jsonPath("$.content").isEmpty()).andExpect(jsonPath("$.totalElements").value(3));
    }

    @Test
    void redeemHistoryNamesTheMerchant() throws Exception {
        user("94770000012", 0);
        jdbc.update("INSERT INTO merchant (brand_name, brand_image) VALUES (?, ?)", "Keells", "keells.png");
        // The redeem row refers to merchant id 1, the merchant inserted just above.
        jdbc.update("INSERT INTO redeem (user_id, points, redeem_date, merchant_id) VALUES (?, ?, ?, ?)", 1, 40, "2026-12-15", 1);
        mvc.perform(get("/ttc/points/redeems/1"))
                .andExpect(jsonPath("$.content[0].points").value(40))
                .andExpect(jsonPath("$.content[0].brandName").value("Keells"))
                .andExpect(jsonPath("$.content[0].brandImage").value("keells.png"));
    }
}
