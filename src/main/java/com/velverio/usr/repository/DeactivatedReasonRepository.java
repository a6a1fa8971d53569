/*
 * Spring Data repository for DeactivatedReason rows keyed by Long, offering only the inherited
 * CRUD and paging methods.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.DeactivatedReason;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DeactivatedReasonRepository extends JpaRepository<DeactivatedReason, Long> {
    
}
