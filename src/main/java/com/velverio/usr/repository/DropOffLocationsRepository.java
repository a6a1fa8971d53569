/*
 * Inherited CRUD access to DropoffLocations rows keyed by Long, with no custom queries.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.DropoffLocations;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DropOffLocationsRepository extends JpaRepository<DropoffLocations, Long> {    
}
