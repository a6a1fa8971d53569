/*
 * A JPA entity for one support request, holding the user id, a free description, the time it was
 * added and the kind of issue.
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
 * A support request of a user.
 */
@Entity
public class Support {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * A plain Long, not a mapped relation, so the user is looked up separately.
	 */
	private Long userId;

	private String description;

	/**
	 * LocalDateTime without a zone, stored as written.
	 */
	private LocalDateTime addedDate;

	/**
	 * Joined on support_issue_id, pointing at a shared SupportIssue row, and loaded eagerly by JPA
	 * default.
	 */
	@ManyToOne
	@JoinColumn(name = "support_issue_id")
	private SupportIssue supportIssue;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public LocalDateTime getAddedDate() {
		return addedDate;
	}

	public void setAddedDate(LocalDateTime addedDate) {
		this.addedDate = addedDate;
	}

	public SupportIssue getSupportIssue() {
		return supportIssue;
	}

	public void setSupportIssue(SupportIssue supportIssue) {
		this.supportIssue = supportIssue;
	}
}
