/*
 * A JPA entity for a driver that holds a phone number, a link to the current status and the last
 * online time, keyed by a generated driver_id.
 */
package com.velverio.usr.model;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A pickup driver. PickUp joins on the driver_id column.
 */
@Entity
public class Driver {

	/**
	 * The field and the column are both named driver_id, and Jackson derives the property name
	 * from getDriver_id, so the JSON property is driver_id rather than id.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "driver_id")
	private Long driver_id;

	private String mobile;

	/**
	 * Joined on driver_status_id, pointing at a shared DriverStatus row rather than storing the
	 * status text.
	 */
	@ManyToOne
	@JoinColumn(name = "driver_status_id")
	private DriverStatus driverStatus;

	private Timestamp last_online;

	public Long getDriver_id() {
		return driver_id;
	}

	public void setDriver_id(Long driver_id) {
		this.driver_id = driver_id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public DriverStatus getDriverStatus() {
		return driverStatus;
	}

	public void setDriverStatus(DriverStatus driverStatus) {
		this.driverStatus = driverStatus;
	}

	public Timestamp getLast_online() {
		return last_online;
	}

	public void setLast_online(Timestamp last_online) {
		this.last_online = last_online;
	}
}
