/*
 * Plain holder for one redemption: the points spent, the date, and the brand's name and image.
 * Unlike CreditDetails, the constructor applies no defaults, so any argument can be stored as
 * null.
 */
package com.velverio.usr.model;

import java.util.Date;

public class RedeemDetails {
    /**
     * Boxed Integer, so it may be null, and unboxing a null into an int throws.
     */
    private Integer points;
    private Date redeemDate;
    private String brandName;
    private String brandImage;
	
    public RedeemDetails(Integer points, Date redeemDate, String brandName, String brandImage) {
		this.points = points;
		this.redeemDate = redeemDate;
		this.brandName = brandName;
		this.brandImage = brandImage;
	}
    
    public Integer getPoints() {
		return points;
	}
	public void setPoints(Integer points) {
		this.points = points;
	}
	public Date getRedeemDate() {
		return redeemDate;
	}
	public void setRedeemDate(Date redeemDate) {
		this.redeemDate = redeemDate;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrandImage() {
		return brandImage;
	}
	public void setBrandImage(String brandImage) {
		this.brandImage = brandImage;
	}
}
