/*
 * A Spring service that passes sector lookups through to SectorRepository.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.Sector;
import com.velverio.usr.repository.SectorRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SectorService {

    @Autowired
    private SectorRepository sectorRepository;

    public List<String> getAllSectorNames() {
        return sectorRepository.findAllSectorNames();
    }

    /**
     * Returns null when no sector has the name.
     */
    public Sector getSectorByName(String name) {
        // An empty Optional becomes null, so callers must check for null and get no exception.
        return sectorRepository.findByName(name).orElse(null);
    }
}
