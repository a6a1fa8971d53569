/*
 * Reads sector names and single sectors by name.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.Sector;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface SectorRepository extends JpaRepository<Sector, Long> {
    /**
     * Fetches the names only, without loading whole entities.
     */
    @Query("SELECT s.name FROM Sector s")
    List<String> findAllSectorNames();
    /**
     * Empty when no sector matches; duplicate names make the call fail.
     */
    Optional<Sector> findByName(String name);
}
