/*
 * Tests time slot CRUD and the free-slot search. The search picks the sector whose shape holds a
 * given point and returns that sector's slots on a date that still have room. Sectors and slots
 * are written by SQL helpers, and the point is sent as a JSON query parameter.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

class TimeSlotControllerTest extends ApiTest {

    private void sector(String name, String type, String shape) {
        // The shape column holds JSON whose form depends on the type: a bounds object for
        // rectangle, and a list of points for polygon and polyline.
        jdbc.update("INSERT INTO sector (name, type, sector) VALUES (?, ?, ?)", name, type, shape);
    }

    private void slot(long sectorId, String from, int max) {
        // Every slot goes on the same date that freeSlotsAt asks about.
        jdbc.update("INSERT INTO timeslot (date, from_time, max, sector_id) VALUES (?, ?, ?, ?)", "2026-12-20", from, max, sectorId);
    }

    private ResultActions freeSlotsAt(String lat, String lng) throws Exception {
        // The point uses the key long, while sector shapes use lng.
        return mvc.perform(get("/ttc/time_slots/free/2026-12-20").param("location", "{\"lat\":" + lat + ",\"long\":" + lng + "}"));
    }

    @Test
    void createListFindAndDelete() throws Exception {
        sector("Colombo", "rectangle", "{}");
        send(post("/ttc/time_slots"), "{\"date\":\"2026-12-21\",\"from\":\"10:00:00\",\"max\":3,\"sector\":{\"id\":1}}")
                .andExpect(jsonPath("$.id").value(1));
        mvc.perform(get("/ttc/time_slots")).andExpect(jsonPath("$[*].max", contains(3)));
        mvc.perform(get("/ttc/time_slots/1")).andExpect(jsonPath("$.date").value("2026-12-21"))
                .andExpect(jsonPath("$.from").value("10:00:00")).andExpect(jsonPath("$.sector.name").value("Colombo"));
        mvc.perform(delete("/ttc/time_slots/1"));
        mvc.perform(get("/ttc/time_slots")).andExpect(jsonPath("$").isEmpty());
    }

    @Test
    void freeSlotsComeFromTheSectorThatHoldsTheLocation() throws Exception {
        // The rectangle spans latitude 6.8 to 7.0 and longitude 79.8 to 80.0.
        sector("Colombo", "rectangle", "{\"northEast\":{\"lat\":7.0,\"lng\":80.0},\"southWest\":{\"lat\":6.8,\"lng\":79.8}}");
        // The type 'Polygon' is capitalised here, yet the test expects the search to recognise it.
        sector("Kandy", "Polygon", "[{\"lat\":7.2,\"lng\":80.5},{\"lat\":7.4,\"lng\":80.6},{\"lat\":7.2,\"lng\":80.7}]");
        sector("Galle Road", "polyline", "[{\"lat\":6.0,\"lng\":80.2},{\"lat\":6.5,\"lng\":80.0}]");
        slot(1, "09:00", 1);
        slot(1, "13:00", 2);
        slot(2, "09:00", 1);
        slot(3, "09:00", 1);
        // The 09:00 slot of Colombo is full
        jdbc.update("INSERT INTO home_point (timeslot_id) VALUES (?)", 1);
        jdbc.update("INSERT INTO pick_up (hp_id) VALUES (?)", 1);

        // The point 6.9, 79.9 lies in the rectangle. Slot 1 is full, so only slot 2 (13:00, max 2)
        // is free.
        freeSlotsAt("6.9", "79.9").andExpect(jsonPath("$[*].id", contains(2)));
        // The point 7.25, 80.6 lies inside the triangle, whose slot 3 is free.
        freeSlotsAt("7.25", "80.6").andExpect(jsonPath("$[*].id", contains(3)));
        // At latitude 7.35 the triangle runs only from longitude 80.575 to 80.625, so 80.52 is
        // outside it and no slot is returned.
        freeSlotsAt("7.35", "80.52").andExpect(jsonPath("$").isEmpty());
        // The point 6.25, 80.1 is the midpoint of the polyline, so it counts as on the line and
        // gets slot 4.
        freeSlotsAt("6.25", "80.1").andExpect(jsonPath("$[*].id", contains(4)));
        // The point 6.25, 80.2 is 0.1 of longitude off the line at the same latitude, so no sector
        // holds it.
        freeSlotsAt("6.25", "80.2").andExpect(jsonPath("$").isEmpty());
    }
}
