/*
 * Thin service over the pick-up status repository for listing, lookup by id or status text, save
 * and delete; PickUpService relies on the status-text lookup to switch a pick-up between states.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.PickupStatus;
import com.velverio.usr.repository.PickupStatusRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PickupStatusService {

    @Autowired
    private PickupStatusRepository repository;

    public List<PickupStatus> getAllPickupStatuses() {
        return repository.findAll();
    }

    public PickupStatus getPickupStatusById(Long id) {
        // Returns null when the id is absent.
        return repository.findById(id).orElse(null);
    }

    /**
     * Can return an empty list. Callers that take element 0 need at least one match.
     */
    public List<PickupStatus> getPickupStatusByStatus(String status) {
        return repository.findByStatus(status);
    }

    public PickupStatus createPickupStatus(PickupStatus pickupStatus) {
        return repository.save(pickupStatus);
    }

    public void deletePickupStatus(Long id) {
        repository.deleteById(id);
    }
}
