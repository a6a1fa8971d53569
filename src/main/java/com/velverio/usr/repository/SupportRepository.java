package com.velverio.usr.repository;

import com.velverio.usr.model.Support;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * CRUD access by Long id, with no custom queries.
 */
public interface SupportRepository extends JpaRepository<Support, Long> {
    
}
