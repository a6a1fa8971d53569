/*
 * A JPA entity that records one award of points at a machine: who received them, how many, when
 * and at which machine.
 */
package com.velverio.usr.model;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Points a user earned at a machine.
 */
@Entity
public class MachinePoint {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * A plain Long, not a mapped relation, so the user must be loaded separately.
	 */
	private Long userId;

	/**
	 * A boxed Integer that may be null, so totals must guard against unboxing null.
	 */
	private Integer points;

	private LocalDateTime dateTime;

	/**
	 * A Machine id kept as a number, with no mapped relation.
	 */
	private Long machineId;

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

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public LocalDateTime getDateTime() {
		return dateTime;
	}

	public void setDateTime(LocalDateTime dateTime) {
		this.dateTime = dateTime;
	}

	public Long getMachineId() {
		return machineId;
	}

	public void setMachineId(Long machineId) {
		this.machineId = machineId;
	}
}
