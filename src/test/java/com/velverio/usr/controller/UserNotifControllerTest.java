/*
 * Creates four notifications through the endpoint, then checks listing, lookup by id, paging by
 * user and deletion.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class UserNotifControllerTest extends ApiTest {

    @Test
    void createListFindPageByUserAndDelete() throws Exception {
        for (int userId : new int[] {1, 2, 1, 1}) {
            // Every body sends id 77, yet the list shows ids 1 to 4, so the id sent by the client
            // does not choose the row. Each title records its user id for later checks.
            send(post("/ttc/user_notifs"), "{\"id\":77,\"title\":\"For " + userId + "\",\"body\":\"Driver on the way\",\"userId\":" + userId
                    + ",\"datetime\":\"2026-12-17T09:00:00\"}");
        }
        mvc.perform(get("/ttc/user_notifs")).andExpect(jsonPath("$[*].id", contains(1, 2, 3, 4)));
        mvc.perform(get("/ttc/user_notifs/2")).andExpect(jsonPath("$.title").value("For 2")).andExpect(jsonPath("$.body").value("Driver on the way"));
        // User 1 owns three of the four notifications, so a page of size 2 shows two of them and
        // reports three in total.
        mvc.perform(get("/ttc/user_notifs/by_user/1").param("size", "2"))
                .andExpect(jsonPath("$.content[*].userId", contains(1, 1))).andExpect(jsonPath("$.totalElements").value(3));
        mvc.perform(delete("/ttc/user_notifs/2"));
        // Looking up the deleted id then answers 404.
        mvc.perform(get("/ttc/user_notifs/2")).andExpect(status().isNotFound());
    }
}
