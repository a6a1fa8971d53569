/*
 * Runs one driver through the API: save, list, find by mobile, change the status by its text,
 * fetch, and delete.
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

class DriverControllerTest extends ApiTest {

    @Test
    void saveFindUpdateStatusAndDelete() throws Exception {
        // driver_status is not one of the tables kept by the base class, so its rows are inserted
        // here: 1 online, 2 offline.
        jdbc.update("INSERT INTO driver_status (status) VALUES (?), (?)", "online", "offline");
        send(post("/ttc/drivers"), "{\"mobile\":\"0711111111\",\"driverStatus\":{\"id\":2}}").andExpect(jsonPath("$.driver_id").value(1));
        mvc.perform(get("/ttc/drivers")).andExpect(jsonPath("$[*].mobile", contains("0711111111")));
        // Status id 2 was stored, so the driver reads back as "offline".
        mvc.perform(get("/ttc/drivers/by_mobile/0711111111")).andExpect(jsonPath("$[0].driverStatus.status").value("offline"));
        // The new status is named by its text in the path, not by its id.
        mvc.perform(put("/ttc/drivers/1/status/online"));
        // last_online must be filled once the status has been set.
        mvc.perform(get("/ttc/drivers/1")).andExpect(jsonPath("$.driverStatus.status").value("online"))
                .andExpect(jsonPath("$.last_online").isNotEmpty());
        mvc.perform(delete("/ttc/drivers/1"));
        mvc.perform(get("/ttc/drivers")).andExpect(jsonPath("$").isEmpty());
    }
}
