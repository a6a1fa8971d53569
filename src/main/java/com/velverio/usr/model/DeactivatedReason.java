/*
 * A JPA entity that pairs a database-generated id with the reason text; DeactivatedUser refers to
 * it through its reason_id column.
 */
package com.velverio.usr.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A reason a user can give for deactivating the account.
 */
@Entity
public class DeactivatedReason {

	/**
	 * IDENTITY leaves the id null until the insert, when the database assigns it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String reason;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
