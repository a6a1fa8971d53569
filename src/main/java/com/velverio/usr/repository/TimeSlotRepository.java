/*
 * Finds the timeslots of a sector on a date, either all of them in start order or only those with
 * room left.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.Timeslot;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface TimeSlotRepository extends JpaRepository<Timeslot, Long> {

    List<Timeslot> findByDate(Date date);

    /**
     * Counts the pick-ups reached through each slot's home points, and home points without a
     * pick-up add nothing. A slot with max 5 and 3 pick-ups is returned; with 5 pick-ups it is
     * not.
     */
    @Query("SELECT t FROM Timeslot t JOIN Sector s ON t.sector.id=s.id LEFT JOIN HomePoint hp ON hp.timeslot.id = t.id LEFT JOIN PickUp p ON p.hp_id = hp.hp_id WHERE t.date=:date AND s.name=:name GROUP BY t.id HAVING COUNT(p.hp_id) < t.max")
    List<Timeslot> findTimeslotsBelowMax(Date date, String name);

    @Query("SELECT t from Timeslot t JOIN Sector s ON t.sector.id=s.id WHERE t.date=:date AND s.name=:name ORDER BY t.from ASC")
    List<Timeslot> findByDateAndName(Date date, String name);
}
