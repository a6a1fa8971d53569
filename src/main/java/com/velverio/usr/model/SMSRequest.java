/*
 * A plain object, not a JPA entity. Its five string fields become the JSON properties clientRef,
 * number, mask, text and campaignName through its getters.
 */
package com.velverio.usr.model;

/**
 * One message of the body posted to the SMS gateway.
 */
public class SMSRequest {

	private String clientRef;

	/**
	 * The number is a String, so leading zeros and a plus sign survive serialization.
	 */
	private String number;

	private String mask;

	private String text;

	private String campaignName;

	public String getClientRef() {
		return clientRef;
	}

	public void setClientRef(String clientRef) {
		this.clientRef = clientRef;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}
}
