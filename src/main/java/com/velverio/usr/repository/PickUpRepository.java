/*
 * Queries a user's pick-ups by joining each PickUp to its HomePoint on the shared hp_id. For the
 * listings it also joins the home point's timeslot to get its date. Each query selects one set of
 * status texts, and paging comes from the caller's Pageable.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.PickUp;

import java.sql.Date;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface PickUpRepository extends JpaRepository<PickUp, Long> {
	/**
	 * Only completed pick-ups count; when there are none the sum is null rather than 0.
	 */
	@Query("SELECT SUM(p.points) FROM PickUp p JOIN HomePoint h ON p.hp_id = h.hp_id WHERE h.user.user_id = :userId AND p.pickupStatus.status = 'completed'")
	Integer sumPointsByUserId(Long userId);

	/**
	 * History listing: slots dated on or before the given date, newest first.
	 */
	@Query("SELECT p FROM PickUp p JOIN HomePoint hp ON p.hp_id = hp.hp_id "
			+ "JOIN Timeslot ts ON hp.timeslot.id = ts.id "
			+ "WHERE ts.date <= :date AND hp.user.user_id = :userId AND "
			+ "(p.pickupStatus.status = 'completed') " + "ORDER BY ts.date DESC")
	Page<PickUp> findCompletedPickUpFromDate(Pageable page, Date date, Long userId);

	/**
	 * Only slots on exactly the given date, with status eta or collecting.
	 */
	@Query("SELECT p FROM PickUp p JOIN HomePoint hp ON p.hp_id = hp.hp_id "
			+ "JOIN Timeslot ts ON hp.timeslot.id = ts.id "
			+ "WHERE ts.date = :date AND hp.user.user_id = :userId AND "
			+ "(p.pickupStatus.status = 'eta' OR p.pickupStatus.status = 'collecting') " + "ORDER BY ts.date ASC")
	Page<PickUp> findOngoingPickUpFromDate(Pageable page, Date date, Long userId);

	/**
	 * Slots from the given date onward, inclusive, with status scheduled or confirmed, earliest
	 * first.
	 */
	@Query("SELECT p FROM PickUp p JOIN HomePoint hp ON p.hp_id = hp.hp_id "
			+ "JOIN Timeslot ts ON hp.timeslot.id = ts.id "
			+ "WHERE ts.date >= :date AND hp.user.user_id = :userId AND "
			+ "(p.pickupStatus.status = 'scheduled' OR p.pickupStatus.status = 'confirmed') " + "ORDER BY ts.date ASC")
	Page<PickUp> findScheduledPickUpFromDate(Pageable page, Date date, Long userId);

	/**
	 * Cancelled pick-ups from the given date onward, earliest first, so earlier cancellations are
	 * left out.
	 */
	@Query("SELECT p FROM PickUp p JOIN HomePoint hp ON p.hp_id = hp.hp_id "
			+ "JOIN Timeslot ts ON hp.timeslot.id = ts.id "
			+ "WHERE ts.date >= :date AND hp.user.user_id = :userId AND "
			+ "p.pickupStatus.status = 'cancelled' " + "ORDER BY ts.date ASC")
	Page<PickUp> findCancelledPickUpFromDate(Pageable page, Date date, Long userId);
}
