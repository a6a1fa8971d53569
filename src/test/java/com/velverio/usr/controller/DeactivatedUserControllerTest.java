/*
 * Exercises the deactivation API from end to end. It lists reasons, deactivates a user, rejects an
 * unknown one, lists and deletes records, and checks how the sign-up and login checks treat
 * deactivated and active accounts.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DeactivatedUserControllerTest extends ApiTest {

    /**
     * Runs after the base class empties the tables, so the reasons get ids 1 and 2 and id 2 is
     * "Too many messages".
     */
    @BeforeEach
    void reasons() {
        jdbc.update("INSERT INTO deactivated_reason (reason) VALUES (?), (?)", "Moving abroad", "Too many messages");
    }

    /**
     * Relies on the first saved user getting id 1 after truncation. Reason id 2 is "Too many
     * messages".
     */
    private void deactivateUser1() throws Exception {
        send(post("/ttc/deactivated_user"), "{\"user\":{\"user_id\":1},\"reason\":{\"id\":2},\"deactivatedDate\":\"2026-12-17T10:00:00\"}")
                .andExpect(jsonPath("$.status").value(true)).andExpect(jsonPath("$.header").value("Successful"));
    }

    @Test
    void deactivateListAndDelete() throws Exception {
        mvc.perform(get("/ttc/deactivated_user/reasons")).andExpect(jsonPath("$[*].reason", contains("Moving abroad", "Too many messages")));
        user("94770000030", 0);
        deactivateUser1();
        // There is no user 9, so status is false and nothing is stored.
        send(post("/ttc/deactivated_user"), "{\"user\":{\"user_id\":9},\"reason\":{\"id\":1}}")
                .andExpect(jsonPath("$.status").value(false)).andExpect(jsonPath("$.message").value("User not found"));
        // Only one record exists, because the failed request above saved none.
        mvc.perform(get("/ttc/deactivated_user/")).andExpect(jsonPath("$[*].user.mobile", contains("94770000030")))
                .andExpect(jsonPath("$[0].reason.reason").value("Too many messages"))
                .andExpect(jsonPath("$[0].deactivatedDate").value("2026-12-17T10:00:00"));
        // Deletes by the deactivation record's own id, which is 1 as the only row.
        mvc.perform(delete("/ttc/deactivated_user/1"));
        mvc.perform(get("/ttc/deactivated_user/")).andExpect(jsonPath("$").isEmpty());
    }

    @Test
    void signUpAndLoginChecksFindTheDeactivatedAccount() throws Exception {
        user("94770000031", 0);
        deactivateUser1();
        // The email matches while the mobile does not, and one match is enough. The message
        // carries the reason text.
        mvc.perform(get("/ttc/deactivated_user/signup/check/94770000031@example.com/0700000000"))
                .andExpect(jsonPath("$.status").value(true)).andExpect(jsonPath("$.message", containsString("Too many messages")))
                .andExpect(jsonPath("$.deactivatedUser[0].user.user_id").value(1));
        // Neither the email nor the mobile belongs to anyone, so status is false.
        mvc.perform(get("/ttc/deactivated_user/signup/check/new@example.com/0700000000")).andExpect(jsonPath("$.status").value(false));
        // The login check looks the account up by mobile alone.
        mvc.perform(get("/ttc/deactivated_user/login/check/94770000031"))
                .andExpect(jsonPath("$.status").value(true)).andExpect(jsonPath("$.header").value("Temporarily Deactivated Account"));
        mvc.perform(get("/ttc/deactivated_user/login/check/0700000000")).andExpect(jsonPath("$.status").value(false));
    }

    @Test
    void signUpAndLoginChecksLetAnActiveUserThrough() throws Exception {
        user("94770000032", 0);
        // For an active account, status is false (not deactivated), yet the message still reports
        // the clash with an existing user.
        mvc.perform(get("/ttc/deactivated_user/signup/check/94770000032@example.com/0700000000"))
                .andExpect(jsonPath("$.status").value(false)).andExpect(jsonPath("$.message").value("A User With The Same Email Or Mobile Already Exists"));
        mvc.perform(get("/ttc/deactivated_user/login/check/94770000032")).andExpect(jsonPath("$.status").value(false));
    }
}
