/*
 * Holds a policy record of identifiers, dates, mileage text and rate and discount figures, all
 * optional, with JSON conversion through GsonUtil. Nine fields have package-private has-checks.
 * registeredDistance, score and discount have plain getters and setters only, declared at the end
 * of the class. validate checks nothing, so every instance passes.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Policy
{


    private Long id = null;
    private String number = null;
    private String license = null;
    private Date startdate = null;
    /**
     * startdate and enddate are independent; nothing here checks that enddate falls after
     * startdate.
     */
    private Date enddate = null;
    private Date created = null;
    /**
     * Held as a String, unlike the numeric distance field; no parsing happens in this class.
     */
    private String mileage = null;
    /**
     * premiumRate and maxDiscount are whole numbers, whereas score and discount below hold
     * fractional Double values; no relation between them is computed here.
     */
    private Integer premiumRate = null;
    private Integer maxDiscount = null;
    
    /**
     * These three fields have no has-methods, so check them against null directly before unboxing,
     * because unboxing a null Integer or Double throws NullPointerException.
     */
    private Integer registeredDistance = null;
    private Double score = null;
    private Double discount = null;

    public Policy() {}


    public void setId(Long id)
    {

        this.id = id;
    }


    public Long getId()
    {
        return id;
    }

    boolean hasId()
    {
        return id != null;
    }

    public void setNumber(String number)
    {

        this.number = number;
    }


    public String getNumber()
    {
        return number;
    }

    boolean hasNumber()
    {
        return number != null;
    }

    public void setLicense(String license)
    {

        this.license = license;
    }


    public String getLicense()
    {
        return license;
    }

    boolean hasLicense()
    {
        return license != null;
    }

    public void setStartdate(Date startdate)
    {

        this.startdate = startdate;
    }


    public Date getStartdate()
    {
        return startdate;
    }

    boolean hasStartdate()
    {
        return startdate != null;
    }

    public void setEnddate(Date enddate)
    {

        this.enddate = enddate;
    }


    public Date getEnddate()
    {
        return enddate;
    }

    boolean hasEnddate()
    {
        return enddate != null;
    }

    public void setCreated(Date created)
    {

        this.created = created;
    }


    public Date getCreated()
    {
        return created;
    }

    boolean hasCreated()
    {
        return created != null;
    }

    public void setMileage(String mileage)
    {

        this.mileage = mileage;
    }


    public String getMileage()
    {
        return mileage;
    }

    boolean hasMileage()
    {
        return mileage != null;
    }

    public void setPremiumRate(Integer premiumRate)
    {

        this.premiumRate = premiumRate;
    }


    public Integer getPremiumRate()
    {
        return premiumRate;
    }

    boolean hasPremiumRate()
    {
        return premiumRate != null;
    }

    public void setMaxDiscount(Integer maxDiscount)
    {

        this.maxDiscount = maxDiscount;
    }


    public Integer getMaxDiscount()
    {
        return maxDiscount;
    }

    boolean hasMaxDiscount()
    {
        return maxDiscount != null;
    }

    /**
     * Returns a fresh empty map every time, since no field is treated as required.
     */
    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();


        return errors;
    }


    public static Policy fromJsonString(String json)
    {

        Policy result = GsonUtil.createGsonInstance().fromJson(json, 
                Policy.class);


        return result;
    }


    /**
     * Uses the Gson instance from GsonUtil, so the output format, including how the Date fields
     * are written, follows that factory's settings.
     */
    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

	public Integer getRegisteredDistance() {
		return registeredDistance;
	}

	public void setRegisteredDistance(Integer registeredDistance) {
		this.registeredDistance = registeredDistance;
	}

	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

}
