/*
 * A JPA entity for a pickup slot, holding its day, its start time, its capacity and the sector it
 * serves.
 */
package com.velverio.usr.model;

import java.time.LocalTime;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A pickup time slot of a sector on a date; max is how many pickups it takes.
 */
@Entity
public class Timeslot {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * TemporalType.DATE stores only the calendar day, so any time of day on the Date is lost when
	 * it is saved.
	 */
	@Temporal(TemporalType.DATE)
	private Date date;

	/**
	 * Mapped to from_time because FROM is an SQL keyword and would break generated queries as a
	 * bare column name.
	 */
	@Column(name = "from_time")
	private LocalTime from;

	/**
	 * A boxed Integer, so a slot may have no stored capacity, and null must be handled before
	 * comparing counts.
	 */
	private Integer max;

	/**
	 * Joined on sector_id, so many slots can share one sector.
	 */
	@ManyToOne
	@JoinColumn(name = "sector_id")
	private Sector sector;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public LocalTime getFrom() {
		return from;
	}

	public void setFrom(LocalTime from) {
		this.from = from;
	}

	public Integer getMax() {
		return max;
	}

	public void setMax(Integer max) {
		this.max = max;
	}

	public Sector getSector() {
		return sector;
	}

	public void setSector(Sector sector) {
		this.sector = sector;
	}
}
