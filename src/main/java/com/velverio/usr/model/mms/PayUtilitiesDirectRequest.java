/*
 * Request body for a direct utility payment, which Jackson turns into two nested JSON objects,
 * "merchant-data" and "utility-data". Each field carries a JsonProperty with a hyphenated key, so
 * the JSON names differ from the Java names. Renaming a Java field leaves its JSON key unchanged.
 * The nested classes are static, so Jackson can create them without an outer instance.
 */
package com.velverio.usr.model.mms;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PayUtilitiesDirectRequest {
	
    @JsonProperty("merchant-data")
    private MerchantData merchantData;

    @JsonProperty("utility-data")
    private UtilityData utilityData;
   
	public MerchantData getMerchantData() {
		return merchantData;
	}

	public void setMerchantData(MerchantData merchantData) {
		this.merchantData = merchantData;
	}

	public UtilityData getUtilityData() {
		return utilityData;
	}

	public void setUtilityData(UtilityData utilityData) {
		this.utilityData = utilityData;
	}

	/**
	 * Carries the merchant's own transaction id and the payer's NIC number; its toString prints
	 * both values.
	 */
	public static class MerchantData {
		
		@JsonProperty("merchant-transaction-id")
		private String merchantTransactionId;

		@JsonProperty("payer-nic-number")
		private String payerNicNumber;

		public String getMerchantTransactionId() {
			return merchantTransactionId;
		}

		public void setMerchantTransactionId(String merchantTransactionId) {
			this.merchantTransactionId = merchantTransactionId;
		}

		public String getPayerNicNumber() {
			return payerNicNumber;
		}

		public void setPayerNicNumber(String payerNicNumber) {
			this.payerNicNumber = payerNicNumber;
		}

		@Override
		public String toString() {
			return "MerchantData{, merchantTransactionId=" + merchantTransactionId + ", payerNicNumber="
					+ payerNicNumber + "}";
		}
	}
	
	/**
	 * Has no toString override, so logging it prints only the default class name and hash.
	 */
	public static class UtilityData {

		@JsonProperty("merchant-outlet-code")
		private String merchantOutletCode;
		
	    @JsonProperty("note")
	    private String note;
	    
	    @JsonProperty("utility-code")
	    private String utilityCode;

	    @JsonProperty("utility-account-number")
	    private String utilityAccountNumber;

	    /**
	     * Primitive double, so a missing "transaction-amount" key is read as 0.0, and the field is
	     * always written rather than left out as null.
	     */
	    @JsonProperty("transaction-amount")
	    private double transactionAmount;
	    
		@JsonProperty("customer-mobile-number")
	    private String customerMobileNumber;

		public String getMerchantOutletCode() {
			return merchantOutletCode;
		}

		public void setMerchantOutletCode(String merchantOutletCode) {
			this.merchantOutletCode = merchantOutletCode;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}

		public String getUtilityCode() {
			return utilityCode;
		}

		public void setUtilityCode(String utilityCode) {
			this.utilityCode = utilityCode;
		}

		public String getUtilityAccountNumber() {
			return utilityAccountNumber;
		}

		public void setUtilityAccountNumber(String utilityAccountNumber) {
			this.utilityAccountNumber = utilityAccountNumber;
		}

		public double getTransactionAmount() {
			return transactionAmount;
		}

		public void setTransactionAmount(double transactionAmount) {
			this.transactionAmount = transactionAmount;
		}

		public String getCustomerMobileNumber() {
			return customerMobileNumber;
		}

		public void setCustomerMobileNumber(String customerMobileNumber) {
			this.customerMobileNumber = customerMobileNumber;
		}
	}
}
