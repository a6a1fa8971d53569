/*
 * Finds a user's saved locations either by exact name or by excluding two fixed names.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.SavedLocation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface SavedLocationRepository extends JpaRepository<SavedLocation, Long> {

    @Query("SELECT s FROM SavedLocation s WHERE s.userId = :userId AND s.name = :name")
    List<SavedLocation> findAllByUserIdAndName(Long userId, String name);

    /**
     * Skips rows named Home or Office. It also skips rows with a null name, because a comparison
     * with null is never true in SQL.
     */
    @Query("SELECT s FROM SavedLocation s WHERE s.userId = :userId AND s.name != 'Home' AND s.name != 'Office'")
    List<SavedLocation> findAllByUserIdAndNameNot(Long userId);
}
