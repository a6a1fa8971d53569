/*
 * A JPA entity that stores a user's named location as text, tied to the user only by a plain
 * userId number.
 */
package com.velverio.usr.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A named location of a user, such as Home or Office.
 */
@Entity
public class SavedLocation {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Not a mapped relation, so deleting a user does not touch these rows through JPA.
	 */
	private Long userId;

	private String name;

	/**
	 * The location is a String, and nothing here checks the shape of its text.
	 */
	private String location;

	/**
	 * The second number is free text with no format check.
	 */
	private String secondNum;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getSecondNum() {
		return secondNum;
	}

	public void setSecondNum(String secondNum) {
		this.secondNum = secondNum;
	}
}
