/*
 * Spring service for machine point records that forwards each call to a field-injected repository;
 * lookups by id return null when the row is absent.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.MachinePoint;
import com.velverio.usr.repository.MachinePointRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MachinePointService {

    @Autowired
    private MachinePointRepository repository;

    public List<MachinePoint> getAllMachinePoints() {
        return repository.findAll();
    }

    public MachinePoint getMachinePointById(Long id) {
        return repository.findById(id).orElse(null);
    }

    /**
     * The id goes to sumPointsByUserId, so it is read as a user id; the Integer total comes
     * straight from that query.
     */
    public Integer sumMachinePointById(Long id) {
        return repository.sumPointsByUserId(id);
    }

    public MachinePoint createMachinePoint(MachinePoint machinePoint) {
        return repository.save(machinePoint);
    }

    public void deleteMachinePoint(Long id) {
        repository.deleteById(id);
    }
}
