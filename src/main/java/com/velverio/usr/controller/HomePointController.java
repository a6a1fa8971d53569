/*
 * Handles REST requests under /ttc/home_points to list, fetch, create, reschedule and delete home
 * points through HomePointService. Unlike most controllers in this package, it carries no
 * @CrossOrigin, so it adds no CORS headers of its own. Only the single-item fetch and the delete
 * shape their HTTP status; the other handlers return the service result directly.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.HomePoint;
import com.velverio.usr.service.HomePointService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ttc/home_points")
public class HomePointController {

    @Autowired
    private HomePointService homePointService;

    @GetMapping
    public List<HomePoint> getAllHomePoints() {
        return homePointService.getAllHomePoints();
    }

    @GetMapping("/{id}")
    public ResponseEntity<HomePoint> getHomePointById(@PathVariable Long id) {
        HomePoint homePoint = homePointService.getHomePointById(id);
        // The service's null result for an unknown id becomes 404; any non-null home point is
        // returned with 200.
        if (homePoint != null) {
            return ResponseEntity.ok(homePoint);
        } else {
            return ResponseEntity.notFound().build();
        }
    }

    @PostMapping
    public HomePoint createHomePoint(@RequestBody HomePoint homePoint) {
        return homePointService.createHomePoint(homePoint);
    }

    /**
     * Takes the whole home point in the request body and no id in the path, so finding the record
     * to reschedule is left to the service.
     */
    @PutMapping("/reschedule")
    public HomePoint rescheduleHomePoint(@RequestBody HomePoint homePoint) {
        return homePointService.rescheduleHomePoint(homePoint);
    }

    @DeleteMapping("/{id}")
    public ResponseEntity<Void> deleteHomePoint(@PathVariable Long id) {
        homePointService.deleteHomePoint(id);
        // Replies 204 No Content after the service returns; no result is checked, so the reply
        // does not reveal whether a row existed.
        return ResponseEntity.noContent().build();
    }
}
