package com.velverio.usr.repository;

import com.velverio.usr.model.PickupStatus;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * CRUD by Long id plus a status lookup.
 */
public interface PickupStatusRepository extends JpaRepository<PickupStatus, Long> {
    List<PickupStatus> findByStatus(String status); // Custom query method to find PickupStatus by status
}
