/*
 * Covers the user endpoints: listing and finding users, reading a balance, finding other users who
 * share an email or mobile, and updating the notification token, profile and status. Users come
 * from the user() helper. The assertions show that it builds the email from the mobile and the
 * name as 'User ' plus the mobile. Stored state is checked through userRepository.
 */
package com.velverio.usr.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.velverio.usr.ApiTest;
import com.velverio.usr.model.User;

import org.junit.jupiter.api.Test;

class UserControllerTest extends ApiTest {

    @Test
    void listFindAndReadPoints() throws Exception {
        user("94770000020", 80);
        mvc.perform(get("/ttc/users")).andExpect(jsonPath("$[*].mobile", contains("94770000020")));
        mvc.perform(get("/ttc/users/1")).andExpect(jsonPath("$.email").value("94770000020@example.com"));
        // An unknown id answers 404.
        mvc.perform(get("/ttc/users/2")).andExpect(status().isNotFound());
        // The points route returns the bare number as its body.
        mvc.perform(get("/ttc/users/1/points")).andExpect(content().string("80"));
    }

    @Test
    void othersWithTheEmailOrMobileLeaveOutTheUserItself() throws Exception {
        user("94770000021", 0);
        user("94770000022", 0);
        // User 1 matches user 2 by email and matches itself by mobile, yet only user 2 is
        // returned, so the caller is left out.
        mvc.perform(get("/ttc/users/1/others/94770000022@example.com/94770000021")).andExpect(jsonPath("$[*].user_id", contains(2)));
        // User 2's mobile matches only user 2 itself and the email matches nobody, so the result
        // is empty.
        mvc.perform(get("/ttc/users/2/others/none@example.com/94770000022")).andExpect(jsonPath("$").isEmpty());
    }

    @Test
    void updateTokenProfileAndStatus() throws Exception {
        user("94770000023", 5);
        // The token update applies only notif_token. The name in the body is not applied, so the
        // stored name stays as the helper set it.
        send(put("/ttc/users/notif_token"), "{\"user_id\":1,\"notif_token\":\"token-3\",\"name\":\"Ignored\"}")
                .andExpect(jsonPath("$.notif_token").value("token-3")).andExpect(jsonPath("$.name").value("User 94770000023"));
        // The profile update answers with a status flag and the user wrapped in a list.
        send(put("/ttc/users/1"), "{\"name\":\"Nimal\",\"email\":\"nimal@example.com\",\"mobile\":\"94770000024\",\"pfp_link\":\"p.png\",\"available_points\":999}")
                .andExpect(jsonPath("$.status").value(true)).andExpect(jsonPath("$.user[0].name").value("Nimal"));
        User saved = userRepository.findById(1L).get();
        assertThat(saved.getMobile()).isEqualTo("94770000024");
        // The balance stays at 5 even though available_points was sent as 999.
        assertThat(saved.getAvailable_points()).isEqualTo(5);
        // An unknown id gives status false, a fixed message and an empty user list, not an error
        // status.
        send(put("/ttc/users/7"), "{\"name\":\"Nobody\"}").andExpect(jsonPath("$.status").value(false))
                .andExpect(jsonPath("$.message").value("We Could Not Find Your Account, Please Try Later")).andExpect(jsonPath("$.user").isEmpty());
        // Setting the status links the named status row and also stamps last_online.
        mvc.perform(put("/ttc/users/1/status/inactive")).andExpect(jsonPath("$.userStatus.status").value("inactive"))
                .andExpect(jsonPath("$.last_online").isNotEmpty());
        // For an unknown id, the status route answers 200 with an empty body.
        mvc.perform(put("/ttc/users/7/status/inactive")).andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void deleteRemovesTheUser() throws Exception {
        user("94770000025", 0);
        mvc.perform(delete("/ttc/users/1"));
        // Deletion is checked in the repository, because the delete response itself is not
        // asserted.
        assertThat(userRepository.count()).isZero();
    }
}
