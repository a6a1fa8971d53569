/*
 * Repository for user statuses, looked up by their status text.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.UserStatus;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserStatusRepository extends JpaRepository<UserStatus, Long> {

	/**
	 * Returns null when no status matches; several matches make the call fail.
	 */
	UserStatus findByStatus(String status);

}
