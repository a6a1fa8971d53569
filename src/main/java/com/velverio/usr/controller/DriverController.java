/*
 * Exposes driver records over HTTP under /ttc/drivers and hands every request straight to
 * DriverService, returning its result as the response body. The controller keeps no state of its
 * own; the one injected service is shared by all requests. The only value it computes itself is
 * the timestamp passed on a status change.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.Driver;
import com.velverio.usr.service.DriverService;

import java.sql.Timestamp;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/drivers")
public class DriverController {

    /**
     * Injected once by the constructor and final, so it cannot be swapped after startup.
     */
    private final DriverService driverService;

    @Autowired
    public DriverController(DriverService driverService) {
        this.driverService = driverService;
    }

    @GetMapping
    public List<Driver> getAllDrivers() {
        return driverService.getAllDrivers();
    }

    @GetMapping("/{id}")
    public Driver getDriverById(@PathVariable Long id) {
        return driverService.getDriverById(id);
    }

    /**
     * The result is a list rather than one driver, so callers must handle several matches or none.
     */
    @GetMapping("/by_mobile/{mobile}")
    public List<Driver> getDriverByMobile(@PathVariable String mobile) {
        return driverService.getDriverByMobile(mobile);
    }

    @PostMapping
    public Driver saveDriver(@RequestBody Driver driver) {
        return driverService.saveDriver(driver);
    }

    /**
     * The status travels as raw text in the path, and the timestamp is the server clock at request
     * time, so a client cannot supply its own.
     */
    @PutMapping("/{id}/status/{status}")
    public Driver updateDriverStatus(@PathVariable Long id, @PathVariable String status) {
        return driverService.updateDriverStatus(id, status, new Timestamp(System.currentTimeMillis()));
    }

    /**
     * Returns void, so Spring answers with status 200 and an empty body when the service returns
     * without throwing.
     */
    @DeleteMapping("/{id}")
    public void deleteDriver(@PathVariable Long id) {
        driverService.deleteDriver(id);
    }
}
