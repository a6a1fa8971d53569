/*
 * Exercises the FAQ API: create, update, list all, list visible, find, and delete, which is
 * checked through a 404.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class FaqControllerTest extends ApiTest {

    @Test
    void createUpdateListFindAndDelete() throws Exception {
        // The body asks for visible false, but creation returns visible true and fills addedDate
        // itself.
        send(post("/ttc/faqs"), "{\"question\":\"How do I book?\",\"answer\":\"Pick a slot.\",\"visible\":false}")
                .andExpect(jsonPath("$.visible").value(true)).andExpect(jsonPath("$.addedDate").isNotEmpty());
        send(post("/ttc/faqs"), "{\"question\":\"Old\",\"answer\":\"Gone\"}");
        // The update keeps the values it is given, visible false included, unlike creation.
        send(put("/ttc/faqs/2"), "{\"question\":\"Hidden\",\"answer\":\"No\",\"addedDate\":\"2026-12-01T00:00:00\",\"visible\":false}")
                .andExpect(jsonPath("$.question").value("Hidden"));
        mvc.perform(get("/ttc/faqs")).andExpect(jsonPath("$[*].question", contains("How do I book?", "Hidden")));
        // FAQ 2 is now hidden, so only FAQ 1 is listed as visible.
        mvc.perform(get("/ttc/faqs/visible")).andExpect(jsonPath("$[*].question", contains("How do I book?")));
        mvc.perform(get("/ttc/faqs/1")).andExpect(jsonPath("$.answer").value("Pick a slot."));
        mvc.perform(delete("/ttc/faqs/1"));
        mvc.perform(get("/ttc/faqs/1")).andExpect(status().isNotFound());
    }
}
