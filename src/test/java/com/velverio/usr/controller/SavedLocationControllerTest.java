/*
 * Exercises the saved-location endpoints for user 1 with JSON bodies built by a helper. The
 * assertions show that posting Home again replaces it in place, and that a second post to the
 * other endpoint overwrites the first one instead of adding a row.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class SavedLocationControllerTest extends ApiTest {

    private String location(String name, String location) {
        // secondNum is '077' followed by the location, so location '5' gives '0775', which lets
        // the test tell which body was stored.
        return "{\"userId\":1,\"name\":\"" + name + "\",\"location\":\"" + location + "\",\"secondNum\":\"077" + location + "\"}";
    }

    @Test
    void savingAgainReplacesHomeAndTheOtherLocation() throws Exception {
        send(post("/ttc/saved_locations"), location("Home", "1"));
        // Re-posting Home keeps id 1 and takes the new location.
        send(post("/ttc/saved_locations"), location("Home", "2")).andExpect(jsonPath("$.location").value("2")).andExpect(jsonPath("$.id").value(1));
        send(post("/ttc/saved_locations"), location("Office", "3"));
        send(post("/ttc/saved_locations/other"), location("Gym", "4"));
        // Mum reuses id 3, the id Gym got, so the earlier other location was overwritten.
        send(post("/ttc/saved_locations/other"), location("Mum", "5")).andExpect(jsonPath("$.secondNum").value("0775"))
                .andExpect(jsonPath("$.id").value(3));
        // The full list is therefore Home (2), Office (3) and Mum (5).
        mvc.perform(get("/ttc/saved_locations")).andExpect(jsonPath("$[*].location", contains("2", "3", "5")));
        mvc.perform(get("/ttc/saved_locations/by_user/Home/1")).andExpect(jsonPath("$[*].location", contains("2")));
        // Without a name, the by_user lookup returns only the location saved through the other
        // endpoint.
        mvc.perform(get("/ttc/saved_locations/by_user/1")).andExpect(jsonPath("$[*].name", contains("Mum")));
    }

    @Test
    void findAndDeleteById() throws Exception {
        send(post("/ttc/saved_locations"), location("Home", "1"));
        send(post("/ttc/saved_locations"), location("Office", "2"));
        mvc.perform(get("/ttc/saved_locations/2")).andExpect(jsonPath("$.name").value("Office"));
        // Deleting id 1 removes Home, which leaves Office as the only entry.
        mvc.perform(delete("/ttc/saved_locations/1"));
        mvc.perform(get("/ttc/saved_locations")).andExpect(jsonPath("$[*].name", contains("Office")));
    }
}
