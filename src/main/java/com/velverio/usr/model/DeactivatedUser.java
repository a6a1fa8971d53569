/*
 * A JPA entity that links one user to one deactivation reason, with the time of deactivation. Both
 * links are many-to-one, so one user or one reason can appear in many rows.
 */
package com.velverio.usr.model;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A temporary deactivation of a user, with its reason.
 */
@Entity
public class DeactivatedUser {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Joined on user_id. A many-to-one loads eagerly by JPA default, so reading a row also loads
	 * the user.
	 */
	@ManyToOne
	@JoinColumn(name = "user_id")
	private User user;

	/**
	 * Joined on reason_id, pointing at a shared DeactivatedReason row instead of copying its text.
	 */
	@ManyToOne
	@JoinColumn(name = "reason_id")
	private DeactivatedReason reason;

	/**
	 * LocalDateTime carries no time zone, so readers must know which clock wrote it.
	 */
	private LocalDateTime deactivatedDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public DeactivatedReason getReason() {
		return reason;
	}

	public void setReason(DeactivatedReason reason) {
		this.reason = reason;
	}

	public LocalDateTime getDeactivatedDate() {
		return deactivatedDate;
	}

	public void setDeactivatedDate(LocalDateTime deactivatedDate) {
		this.deactivatedDate = deactivatedDate;
	}
}
