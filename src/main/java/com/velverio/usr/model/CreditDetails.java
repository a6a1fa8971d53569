/*
 * Holds one credit entry: the points earned, when they were earned, a reference label and an image
 * path. The four-argument constructor does all the work. The shorter constructors pass null for
 * the values they lack, so the same defaulting applies to them.
 */
package com.velverio.usr.model;

import java.time.LocalDateTime;

public class CreditDetails {
    private double points;
    private LocalDateTime creditDate;

    private String reference;
    private String refImage;

    public CreditDetails(double points, LocalDateTime creditDate, String reference, String refImage) {
        this.points = points;
        this.creditDate = creditDate;
        // A null reference or image falls back to a fixed literal, so an object built through any
        // constructor never holds null in these two fields. The setters skip this check and can
        // store null.
        this.reference = reference != null ? reference : "T2C Pickup";
        this.refImage = refImage != null ? refImage : "merch/chakraSuthra.png";
    }
    
    public CreditDetails(double points, LocalDateTime creditDate, String reference) {
        this(points, creditDate, reference, null);
    }
    
    public CreditDetails(double points, LocalDateTime creditDate) {
        this(points, creditDate, null, null);
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public LocalDateTime getCreditDate() {
        return creditDate;
    }

    public void setCreditDate(LocalDateTime creditDate) {
        this.creditDate = creditDate;
    }

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getRefImage() {
		return refImage;
	}
	
	public void setRefImage(String refImage) {
		this.refImage = refImage;
	}
}
