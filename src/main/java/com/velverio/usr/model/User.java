/*
 * A JPA entity for one app user: contact details, a profile picture link, a points balance, a
 * status reference, last-online and update times, and a notification token. Getters and setters
 * follow the snake-case field names, so JSON bodies use keys such as user_id, available_points and
 * notif_token, as the tests send them.
 */
package com.velverio.usr.model;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * An app user. Queries name its key user_id; there is no property named id.
 */
@Entity
public class User {

	/**
	 * The database assigns the key through an identity column, so a new User has a null key until
	 * it is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long user_id;

	private String name;

	private String email;

	private String mobile;

	private String pfp_link;

	private Timestamp updated_at;

	/**
	 * An Integer, so it can be null. The utility payment is refused when these points are fewer
	 * than the amount: 499 points cannot pay 500, but 500 points can.
	 */
	private Integer available_points;

	/**
	 * Many users point at one shared UserStatus row through the user_status_id column. Sign-up
	 * stores the row whose text is "inactive".
	 */
	@ManyToOne
	@JoinColumn(name = "user_status_id")
	private UserStatus userStatus;

	private Timestamp last_online;

	/**
	 * An OTP login replaces this with the notif_token sent in the request body.
	 */
	private String notif_token;

	public Long getUser_id() {
		return user_id;
	}

	public void setUser_id(Long user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPfp_link() {
		return pfp_link;
	}

	public void setPfp_link(String pfp_link) {
		this.pfp_link = pfp_link;
	}

	public Timestamp getUpdated_at() {
		return updated_at;
	}

	public void setUpdated_at(Timestamp updated_at) {
		this.updated_at = updated_at;
	}

	public Integer getAvailable_points() {
		return available_points;
	}

	public void setAvailable_points(Integer available_points) {
		this.available_points = available_points;
	}

	public UserStatus getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(UserStatus userStatus) {
		this.userStatus = userStatus;
	}

	public Timestamp getLast_online() {
		return last_online;
	}

	public void setLast_online(Timestamp last_online) {
		this.last_online = last_online;
	}

	public String getNotif_token() {
		return notif_token;
	}

	public void setNotif_token(String notif_token) {
		this.notif_token = notif_token;
	}
}
