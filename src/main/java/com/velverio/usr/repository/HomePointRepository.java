/*
 * Inherited CRUD access to HomePoint rows keyed by Long, with no custom queries.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.HomePoint;

import org.springframework.data.jpa.repository.JpaRepository;

public interface HomePointRepository extends JpaRepository<HomePoint, Long> {
    
}
