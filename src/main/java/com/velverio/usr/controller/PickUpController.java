/*
 * Serves pick-up records under /ttc/pick_up: it lists all pick-ups, fetches and deletes by id,
 * creates pick-ups, and marks a home point's pick-up as scheduled or cancelled. Four paged queries
 * return a user's completed, ongoing, scheduled or cancelled pick-ups from a given date. Those
 * paged handlers share one pattern: build a Pageable from query parameters, parse the date path
 * segment with convertStringToSqlDate, then pass both with the user id to PickUpService.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.PickUp;
import com.velverio.usr.service.PickUpService;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ttc/pick_up")
public class PickUpController {

    private final PickUpService pickUpService;

    @Autowired
    public PickUpController(PickUpService pickUpService) {
        this.pickUpService = pickUpService;
    }

    @GetMapping
    public List<PickUp> getAllPickUps() {
        return pickUpService.getAllPickUps();
    }

    /**
     * History sorts by pickup_time by default, while the other three paged queries default to
     * ts.date. The sortBy value goes into Sort unchanged, so it must name a property or column the
     * service's query can resolve.
     */
    @GetMapping("history/{userId}/{date}")
    public Page<PickUp> getCompletedPickUpFromDate(@PathVariable String date, @PathVariable Long userId, @RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size, @RequestParam(defaultValue = "pickup_time") String sortBy, @RequestParam(defaultValue = "desc") String sortDirection) throws ParseException {
        // Only "asc", in any letter case, gives ascending order; every other value falls back to
        // descending. For example, "ASC" gives ASC, while "ascending" gives DESC.
        Sort.Direction direction = sortDirection.equalsIgnoreCase("asc") ? Sort.Direction.ASC : Sort.Direction.DESC;
        // page is zero-based. PageRequest.of throws IllegalArgumentException for a negative page
        // or for a size below 1.
        Pageable pageable = PageRequest.of(page, size, Sort.by(direction, sortBy));
        // The date segment must follow the pattern yyyy-MM-dd HH:mm:ss. Text that does not parse
        // raises ParseException, which leaves this handler unhandled.
        java.sql.Date sqlDate = convertStringToSqlDate(date);
        return pickUpService.getCompletedPickUpFromDate(pageable, sqlDate, userId);
    }

    @GetMapping("ongoing/{userId}/{date}")
    public Page<PickUp> getOngoingPickUpFromDate(@PathVariable String date, @PathVariable Long userId, @RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size, @RequestParam(defaultValue = "ts.date") String sortBy, @RequestParam(defaultValue = "desc") String sortDirection) throws ParseException {
        Sort.Direction direction = sortDirection.equalsIgnoreCase("asc") ? Sort.Direction.ASC : Sort.Direction.DESC;
        Pageable pageable = PageRequest.of(page, size, Sort.by(direction, sortBy));
        java.sql.Date sqlDate = convertStringToSqlDate(date);
        return pickUpService.getOngoingPickUpFromDate(pageable, sqlDate, userId);
    }

    @GetMapping("scheduled/{userId}/{date}")
    public Page<PickUp> getScheduledPickUpFromDate(@PathVariable String date, @PathVariable Long userId, @RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size, @RequestParam(defaultValue = "ts.date") String sortBy, @RequestParam(defaultValue = "desc") String sortDirection) throws ParseException {
        Sort.Direction direction = sortDirection.equalsIgnoreCase("asc") ? Sort.Direction.ASC : Sort.Direction.DESC;
        Pageable pageable = PageRequest.of(page, size, Sort.by(direction, sortBy));
        java.sql.Date sqlDate = convertStringToSqlDate(date);
        return pickUpService.getScheduledPickUpFromDate(pageable, sqlDate, userId);
    }

    @GetMapping("cancelled/{userId}/{date}")
    public Page<PickUp> getCancelledPickUpFromDate(@PathVariable String date, @PathVariable Long userId, @RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size, @RequestParam(defaultValue = "ts.date") String sortBy, @RequestParam(defaultValue = "desc") String sortDirection) throws ParseException {
        Sort.Direction direction = sortDirection.equalsIgnoreCase("asc") ? Sort.Direction.ASC : Sort.Direction.DESC;
        Pageable pageable = PageRequest.of(page, size, Sort.by(direction, sortBy));
        java.sql.Date sqlDate = convertStringToSqlDate(date);
        return pickUpService.getCancelledPickUpFromDate(pageable, sqlDate, userId);
    }

    @GetMapping("/{id}")
    public PickUp getPickUpById(@PathVariable Long id) {
        return pickUpService.getPickUpById(id);
    }

    /**
     * Takes a home point id rather than a pick-up id, and returns the pick-up that the service
     * produces for that home point.
     */
    @PostMapping("/scheduled/{hp_id}")
    public PickUp scheduledPickUp(@PathVariable Long hp_id) {
        return pickUpService.scheduledPickUp(hp_id);
    }

    /**
     * Like the scheduled route, this keys on the home point id and returns the pick-up produced by
     * the service.
     */
    @PostMapping("/cancelled/{hp_id}")
    public PickUp cancellPickUp(@PathVariable Long hp_id) {
        return pickUpService.cancellPickUp(hp_id);
    }

    @PostMapping
    public PickUp createPickUp(@RequestBody PickUp pickUp) {
        return pickUpService.savePickUp(pickUp);
    }

    @DeleteMapping("/{id}")
    public ResponseEntity<Void> deletePickUp(@PathVariable Long id) {
        // Replies 204 No Content once the service's delete returns.
        pickUpService.deletePickUp(id);
        return ResponseEntity.noContent().build();
    }

    /**
     * Creates a new SimpleDateFormat on each call because that class is not thread-safe and
     * request handlers can run concurrently.
     */
    private java.sql.Date convertStringToSqlDate(String date) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.parse is lenient by default and reads from the start of the text. Trailing
        // characters after a full match are ignored, and a start that does not fit the pattern
        // throws ParseException.
        java.util.Date parsedDate = dateFormat.parse(date);
        // The resulting java.sql.Date keeps the parsed time of day in its millisecond value, and
        // that instant is worked out in the JVM's default time zone.
        return new java.sql.Date(parsedDate.getTime());
    }
}
