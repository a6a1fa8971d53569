/*
 * Provides REST endpoints under /ttc/dropoff_locations to list, fetch, create and delete drop-off
 * locations, and accepts calls from any origin. Every handler passes its argument straight to the
 * field-injected DropOffLocationsService and returns the service's result as JSON.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.DropoffLocations;
import com.velverio.usr.service.DropOffLocationsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/dropoff_locations")
public class DropOffLocationsController {

    @Autowired
    private DropOffLocationsService dropOffLocationsService;

    @GetMapping
    public List<DropoffLocations> getAllDropOffLocations() {
        return dropOffLocationsService.getAllDropOffLocations();
    }

    /**
     * Returns whatever the service gives for this id. A null result becomes an empty 200 response
     * here, whereas HomePointController turns null into 404.
     */
    @GetMapping("/{id}")
    public DropoffLocations getDropOffLocationById(@PathVariable Long id) {
        return dropOffLocationsService.getDropOffLocationById(id);
    }

    @PostMapping
    public DropoffLocations createDropOffLocation(@RequestBody DropoffLocations dropOffLocation) {
        return dropOffLocationsService.createDropOffLocation(dropOffLocation);
    }

    /**
     * With a void return, Spring answers 200 with no body once the delete call returns.
     */
    @DeleteMapping("/{id}")
    public void deleteDropOffLocation(@PathVariable Long id) {
        dropOffLocationsService.deleteDropOffLocation(id);
    }
}
