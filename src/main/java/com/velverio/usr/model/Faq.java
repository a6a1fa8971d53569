/*
 * A JPA entity for one question and its answer, with the time it was added and a visibility flag.
 */
package com.velverio.usr.model;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A frequently asked question; only visible ones are shown to users.
 */
@Entity
public class Faq {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String question;

	private String answer;

	/**
	 * LocalDateTime without a zone, stored as written.
	 */
	private LocalDateTime addedDate;

	/**
	 * A Boolean rather than a boolean, so a row can hold null. Boolean.TRUE.equals(visible) treats
	 * null as hidden, while unboxing null throws NullPointerException.
	 */
	private Boolean visible;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public LocalDateTime getAddedDate() {
		return addedDate;
	}

	public void setAddedDate(LocalDateTime addedDate) {
		this.addedDate = addedDate;
	}

	public Boolean getVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}
}
