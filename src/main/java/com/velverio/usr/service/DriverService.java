/*
 * Spring service for driver records, mostly one-call pass-throughs to DriverRepository. It adds a
 * status update that links a driver to a DriverStatus row looked up by its status text. Lookups by
 * id return null instead of an Optional when nothing is found.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.Driver;
import com.velverio.usr.model.DriverStatus;
import com.velverio.usr.repository.DriverRepository;
import com.velverio.usr.repository.DriverStatusRepository;

import java.sql.Timestamp;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DriverService {
    private final DriverRepository driverRepository;

    private final DriverStatusRepository driverStatusRepository;

    @Autowired
    public DriverService(DriverRepository driverRepository, DriverStatusRepository driverStatusRepository) {
        this.driverRepository = driverRepository;
        this.driverStatusRepository = driverStatusRepository;
    }

    public List<Driver> getAllDrivers() {
        return driverRepository.findAll();
    }

    public List<Driver> getDriverByMobile(String mobile) {
        return driverRepository.findByMobile(mobile);
    }

    public Driver getDriverById(Long id) {
        return driverRepository.findById(id).orElse(null);
    }

    public Driver saveDriver(Driver driver) {

        return driverRepository.save(driver);
    }

    /**
     * Loads the driver and the status row, then sets both the status and the last-online time and
     * saves. An unknown driver id returns null without saving, and whatever findByStatus yields
     * for the text is set as it is.
     */
    public Driver updateDriverStatus(Long driver_id, String status, Timestamp last_online) {
        Driver driver = driverRepository.findById(driver_id).orElse(null);
        DriverStatus driverStatus = driverStatusRepository.findByStatus(status);
        if (driver != null) {
            driver.setDriverStatus(driverStatus);
            driver.setLast_online(last_online);
            driver = driverRepository.save(driver);
        }
        return driver;
    }

    public void deleteDriver(Long id) {
        driverRepository.deleteById(id);
    }
}
