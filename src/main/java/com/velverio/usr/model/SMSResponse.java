/*
 * A plain object, never persisted, that carries an outcome flag, a header and a message, and
 * optional lists of users and deactivation records.
 */
package com.velverio.usr.model;

import java.util.List;

/**
 * The answer of the OTP, user and support jobs.
 */
public class SMSResponse {

	/**
	 * A primitive boolean, so it is false until set; Jackson exposes it as status through
	 * isStatus.
	 */
	private boolean status;

	private String header;

	private String message;

	/**
	 * Both lists stay null unless set, and Jackson writes null by default, so clients see null
	 * rather than an empty list.
	 */
	private List<User> user;

	private List<DeactivatedUser> deactivatedUser;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<User> getUser() {
		return user;
	}

	public void setUser(List<User> user) {
		this.user = user;
	}

	public List<DeactivatedUser> getDeactivatedUser() {
		return deactivatedUser;
	}

	public void setDeactivatedUser(List<DeactivatedUser> deactivatedUser) {
		this.deactivatedUser = deactivatedUser;
	}
}
