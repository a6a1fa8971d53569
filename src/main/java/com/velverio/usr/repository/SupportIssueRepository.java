package com.velverio.usr.repository;

import com.velverio.usr.model.SupportIssue;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * CRUD access by Long id, with no custom queries.
 */
public interface SupportIssueRepository extends JpaRepository<SupportIssue, Long> {
    
}
