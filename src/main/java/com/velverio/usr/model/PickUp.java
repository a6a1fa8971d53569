/*
 * JPA entity for the pick_up table, with one row per home-point pick-up, keyed by the home point's
 * id rather than a generated id. It links to a driver, an item list and a status row. Repository
 * queries filter on that status's text and sum the points column.
 */
package com.velverio.usr.model;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "pick_up")
public class PickUp {

	/**
	 * The caller sets it to its HomePoint.hp_id; repository queries join this key to it.
	 */
	@Id
	@Column(name = "hp_id")
	private Long hp_id;

	@ManyToOne
	@JoinColumn(name = "driver_id", referencedColumnName = "driver_id")
	private Driver driver;

	/**
	 * Boxed, so a row can hold no points; SQL SUM skips the null values.
	 */
	private Integer points;

	private Timestamp pickup_time;

	@ManyToOne
	@JoinColumn(name = "item_list", referencedColumnName = "id")
	private ItemList itemList;

	/**
	 * The text of this status (for example "completed", "eta" or "cancelled") decides which
	 * PickUpRepository listing returns the row.
	 */
	@ManyToOne
	@JoinColumn(name = "pickup_status_id", referencedColumnName = "id")
	private PickupStatus pickupStatus;
	
	/**
	 * Raw bytes stored as they are. The getter and setter hand over the same array reference, so
	 * changing that array changes this entity.
	 */
	private byte[] sign;
	
	public Long getHp_id() {
		return hp_id;
	}

	public void setHp_id(Long hp_id) {
		this.hp_id = hp_id;
	}

	public Driver getDriver() {
		return driver;
	}

	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public Timestamp getPickup_time() {
		return pickup_time;
	}

	public void setPickup_time(Timestamp pickup_time) {
		this.pickup_time = pickup_time;
	}

	public PickupStatus getPickupStatus() {
		return pickupStatus;
	}

	public void setPickupStatus(PickupStatus pickupStatus) {
		this.pickupStatus = pickupStatus;
	}

	public ItemList getItemList() {
		return itemList;
	}

	public void setItemList(ItemList itemList) {
		this.itemList = itemList;
	}
	
	public byte[] getSign() {
		return sign;
	}

	public void setSign(byte[] sign) {
		this.sign = sign;
	}
}
