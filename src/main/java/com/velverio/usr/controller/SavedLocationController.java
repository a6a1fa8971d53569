/*
 * Exposes saved locations under /ttc/saved_locations: list all, fetch by id, two per-user queries,
 * two save routes and delete, each delegating to SavedLocationService. One per-user query matches
 * a given name and the other takes only the user id. The plain POST and /other call different
 * service save methods, and how they differ is decided in the service.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.SavedLocation;
import com.velverio.usr.service.SavedLocationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ttc/saved_locations")
public class SavedLocationController {

    @Autowired
    private SavedLocationService savedLocationService;

    @GetMapping
    public List<SavedLocation> getAllSavedLocations() {
        return savedLocationService.getAllSavedLocations();
    }

    @GetMapping("/{id}")
    public SavedLocation getSavedLocationById(@PathVariable Long id) {
        return savedLocationService.getSavedLocationById(id);
    }

    /**
     * The route puts name before user_id, but the service takes user_id first, so the arguments
     * are passed in swapped order.
     */
    @GetMapping("/by_user/{name}/{user_id}")
    public List<SavedLocation> getSavedLocationByUserIdAndName(@PathVariable String name, @PathVariable Long user_id) {
        return savedLocationService.getSavedLocationByUserIdAndName(user_id, name);
    }

    /**
     * Spring tells this route apart from /by_user/{name}/{user_id} by the number of segments, so a
     * single segment after by_user lands here. A non-numeric value there is rejected with 400.
     */
    @GetMapping("/by_user/{user_id}")
    public List<SavedLocation> getSavedLocationByUserIdAndNameNot(@PathVariable Long user_id) {
        return savedLocationService.getSavedLocationByUserIdAndNameNot(user_id);
    }

    @PostMapping
    public SavedLocation saveOrUpdateSavedLocation(@RequestBody SavedLocation savedLocation) {
        return savedLocationService.saveOrUpdateSavedLocation(savedLocation);
    }

    /**
     * Has the same body and return shape as the plain POST; the only difference is that it calls
     * saveOrUpdateOtherSavedLocation.
     */
    @PostMapping("/other")
    public SavedLocation saveOrUpdateOtherSavedLocation(@RequestBody SavedLocation savedLocation) {
        return savedLocationService.saveOrUpdateOtherSavedLocation(savedLocation);
    }

    /**
     * With a void return, Spring answers 200 with no body once the service's delete returns.
     */
    @DeleteMapping("/{id}")
    public void deleteSavedLocation(@PathVariable Long id) {
        savedLocationService.deleteSavedLocation(id);
    }
}
