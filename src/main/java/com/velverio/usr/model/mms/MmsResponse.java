/*
 * Plain JSON holder for a success flag and a message. /ttc/mms/utilities also returns it for
 * failures that never reach the main server.
 */
package com.velverio.usr.model.mms;

/**
 * The main server's answer to a utility payment.
 */
public class MmsResponse {

	private boolean successful;

	private String message;

	public boolean isSuccessful() {
		return successful;
	}

	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
