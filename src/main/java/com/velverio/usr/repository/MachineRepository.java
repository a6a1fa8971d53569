/*
 * Inherited CRUD access to Machine rows keyed by Long, and nothing more.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.Machine;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MachineRepository extends JpaRepository<Machine, Long> {
    
}
