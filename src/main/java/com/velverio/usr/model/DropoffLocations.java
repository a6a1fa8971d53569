/*
 * A JPA entity with a generated id and a name for each drop-off location.
 */
package com.velverio.usr.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A drop-off point where users bring recyclables.
 */
@Entity
public class DropoffLocations {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * DropoffPoint refers to a row only by storing this id in its plain locationsId field.
	 */
	private String name;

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
}
