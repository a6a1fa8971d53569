/*
 * Creates two drop-off locations, then checks the list, a lookup by id, and that deleting one
 * leaves the other.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class DropOffLocationsControllerTest extends ApiTest {

    @Test
    void createListFindAndDelete() throws Exception {
        // The first location gets id 1 because the base class truncated the table.
        send(post("/ttc/dropoff_locations"), "{\"name\":\"Town hall bin\"}").andExpect(jsonPath("$.id").value(1));
        send(post("/ttc/dropoff_locations"), "{\"name\":\"Station bin\"}");
        // The list comes back in insertion order.
        mvc.perform(get("/ttc/dropoff_locations")).andExpect(jsonPath("$[*].name", contains("Town hall bin", "Station bin")));
        mvc.perform(get("/ttc/dropoff_locations/2")).andExpect(jsonPath("$.name").value("Station bin"));
        mvc.perform(delete("/ttc/dropoff_locations/1"));
        mvc.perform(get("/ttc/dropoff_locations")).andExpect(jsonPath("$[*].name", contains("Station bin")));
    }
}
