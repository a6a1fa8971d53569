/*
 * Repository for drivers, with a lookup by mobile number.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.Driver;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverRepository extends JpaRepository<Driver, Long> {

	/**
	 * Returns a list, so a shared number yields several drivers and an unknown number yields an
	 * empty list.
	 */
	List<Driver> findByMobile(String mobile);

}
