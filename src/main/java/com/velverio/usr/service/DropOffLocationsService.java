/*
 * Spring service that lists, looks up, creates and deletes drop-off location records through a
 * field-injected repository; lookup by id returns null when no row exists, and create is a plain
 * save with no validation.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.DropoffLocations;
import com.velverio.usr.repository.DropOffLocationsRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DropOffLocationsService {

    @Autowired
    private DropOffLocationsRepository repository;

    public List<DropoffLocations> getAllDropOffLocations() {
        return repository.findAll();
    }

    public DropoffLocations getDropOffLocationById(Long id) {
        return repository.findById(id).orElse(null);
    }

    public DropoffLocations createDropOffLocation(DropoffLocations dropOffLocation) {
        return repository.save(dropOffLocation);
    }

    public void deleteDropOffLocation(Long id) {
        repository.deleteById(id);
    }
}
