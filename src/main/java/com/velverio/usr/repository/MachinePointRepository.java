/*
 * Totals the machine points of one user.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.MachinePoint;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface MachinePointRepository extends JpaRepository<MachinePoint, Long>{
    /**
     * With no matching rows SUM returns null, so callers must handle null instead of 0.
     */
    @Query("SELECT SUM(m.points) FROM MachinePoint m WHERE m.userId = :userId")
    Integer sumPointsByUserId(Long userId);
}
