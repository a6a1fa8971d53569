/*
 * Takes one support ticket through its whole life. Issue types are seeded by SQL, and then a
 * ticket is created, listed, updated, read back and deleted through the support endpoints.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class SupportControllerTest extends ApiTest {

    @Test
    void createListFindUpdateAndDelete() throws Exception {
        // The two issue rows get ids 1 and 2 in insert order, and the request bodies below refer
        // to them by those ids.
        jdbc.update("INSERT INTO support_issue (issue) VALUES (?), (?)", "Pickup missed", "Points missing");
        mvc.perform(get("/ttc/support/issues")).andExpect(jsonPath("$[*].issue", contains("Pickup missed", "Points missing")));
        // Create answers with a status flag and a fixed message, not the saved ticket. Later calls
        // assume the ticket got id 1.
        send(post("/ttc/support"), "{\"userId\":1,\"description\":\"Driver did not come\",\"addedDate\":\"2026-12-17T10:00:00\",\"supportIssue\":{\"id\":1}}")
                .andExpect(jsonPath("$.status").value(true)).andExpect(jsonPath("$.message").value("Support Send Successfully"));
        mvc.perform(get("/ttc/support")).andExpect(jsonPath("$[*].description", contains("Driver did not come")));
        // The update body leaves out addedDate and moves the ticket to issue id 2.
        send(put("/ttc/support/1"), "{\"userId\":1,\"description\":\"Points not added\",\"supportIssue\":{\"id\":2}}")
                .andExpect(jsonPath("$.description").value("Points not added"));
        // Reading back shows the issue resolved to its full row, so its text follows the new id 2.
        mvc.perform(get("/ttc/support/1")).andExpect(jsonPath("$.supportIssue.issue").value("Points missing"));
        mvc.perform(delete("/ttc/support/1"));
        // After deletion, the list is an empty array.
        mvc.perform(get("/ttc/support")).andExpect(jsonPath("$").isEmpty());
    }
}
