/*
 * A JPA entity for a named service area whose shape is kept as text.
 */
package com.velverio.usr.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A service area. type is polygon, rectangle or polyline, and sector holds the shape as JSON text.
 */
@Entity
public class Sector {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String name;

	/**
	 * The type is free text, and nothing here limits it to the three kinds, so readers must handle
	 * other values.
	 */
	private String type;

	/**
	 * The TEXT column type lifts the 255-character default that JPA gives a String column, which
	 * the JSON of a polygon with many points would exceed.
	 */
	@Column(columnDefinition = "TEXT")
	private String sector;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}
}
