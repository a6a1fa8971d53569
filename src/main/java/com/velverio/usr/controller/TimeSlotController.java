/*
 * Manages pickup time slots under /ttc/time_slots and forwards the list, lookup, create and delete
 * calls to TimeSlotService. The free-slot search is the one endpoint that converts its input
 * first. It parses the path date into a java.util.Date and passes the location text on unchanged.
 */
package com.velverio.usr.controller;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.velverio.usr.model.Timeslot;
import com.velverio.usr.service.TimeSlotService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/time_slots")
public class TimeSlotController {

    private final TimeSlotService timeSlotService;

    @Autowired
    public TimeSlotController(TimeSlotService timeSlotService) {
        this.timeSlotService = timeSlotService;
    }

    @GetMapping
    public List<Timeslot> getAllTimeSlots() {
        return timeSlotService.getAllTimeSlots();
    }

    @GetMapping("/{id}")
    public Timeslot getTimeSlotById(@PathVariable Long id) {
        return timeSlotService.getTimeSlotById(id);
    }

    /**
     * The free slots on the date (yyyy-MM-dd) in the sector that holds the location, given as the
     * JSON text {"lat":…,"long":…}.
     */
    @GetMapping("/free/{date}")
    public List<Timeslot> getTimeSlotByDate(@PathVariable String date, @RequestParam String location) throws ParseException, JsonProcessingException {
        // A new SimpleDateFormat is built per call because the class is not thread-safe and
        // requests run concurrently. It is lenient, so a month of 13 rolls into the next year
        // instead of failing, and text after a valid date is ignored. Input that does not start
        // with the pattern throws ParseException, which leaves the method. The result is midnight
        // in the server's default time zone.
        return timeSlotService.getTimeSlotByDate(new SimpleDateFormat("yyyy-MM-dd").parse(date), location);
    }

    @PostMapping
    public Timeslot createTimeSlot(@RequestBody Timeslot timeslot) {
        return timeSlotService.createTimeSlot(timeslot);
    }

    @DeleteMapping("/{id}")
    public void deleteTimeSlot(@PathVariable Long id) {
        timeSlotService.deleteTimeSlot(id);
    }
}
