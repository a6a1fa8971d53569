/*
 * Repository for driver statuses, looked up by their status text.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.DriverStatus;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverStatusRepository extends JpaRepository<DriverStatus, Long> {

	/**
	 * Returns null when no status matches; more than one match makes the call fail.
	 */
	DriverStatus findByStatus(String status);

}
