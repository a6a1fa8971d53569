/*
 * Totals the drop-off points of one user.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.DropoffPoint;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface DropOffPointRepository extends JpaRepository<DropoffPoint, Long> {
    /**
     * SUM over no rows gives null, so a user without drop-offs gets null, not 0.
     */
    @Query("SELECT SUM(d.points) FROM DropoffPoint d WHERE d.userId = :userId")
    Integer sumPointsByUserId(Long userId);
}
