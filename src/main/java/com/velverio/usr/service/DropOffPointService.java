/*
 * Spring service for drop-off point records that forwards each call to a field-injected
 * repository; lookups by id return null when the row is absent.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.DropoffPoint;
import com.velverio.usr.repository.DropOffPointRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DropOffPointService {

    @Autowired
    private DropOffPointRepository repository;

    public List<DropoffPoint> getAllDropOffPoints() {
        return repository.findAll();
    }

    public DropoffPoint getDropOffPointById(Long id) {
        return repository.findById(id).orElse(null);
    }

    /**
     * The id is passed to sumPointsByUserId, so it is read as a user id; the Integer total comes
     * straight from that query.
     */
    public Integer sumDropOffPointById(Long id) {
        return repository.sumPointsByUserId(id);
    }

    public DropoffPoint createDropOffPoint(DropoffPoint dropOffPoint) {
        return repository.save(dropOffPoint);
    }

    public void deleteDropOffPoint(Long id) {
        repository.deleteById(id);
    }
}
