/*
 * A JPA entity for one redemption, holding the user, the merchant, the points spent and the date.
 */
package com.velverio.usr.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Points a user redeemed at a merchant.
 */
@Entity
public class Redeem {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Joined on user_id, so many redemptions can point at one user, and the user loads eagerly by
	 * JPA default.
	 */
	@ManyToOne
	@JoinColumn(name = "user_id")
	private User user;

	private Integer points;

	/**
	 * A java.util.Date, unlike the LocalDateTime used by the point records, so moving values
	 * between them needs a conversion through an Instant and a time zone.
	 */
	private Date redeemDate;

	/**
	 * Joined on merchant_id and loaded eagerly by JPA default for a many-to-one.
	 */
	@ManyToOne
	@JoinColumn(name = "merchant_id")
	private Merchant merchant;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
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

	public Merchant getMerchant() {
		return merchant;
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}
}
