/*
 * Describes a timestamped position: timestamp, lat, lon and a valid flag are required, and address
 * is optional. The four-argument constructor routes every value through its setter, so any null
 * among them throws IllegalArgumentException before the object is usable. The no-arg constructor
 * instead leaves all four null, and validate is the way to find which ones are missing.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PointInTime
{


    private Date timestamp = null;
    /**
     * Whole-number coordinates held as Long; this class applies no scaling or range check to them.
     */
    private Long lat = null;
    private Long lon = null;
    private Boolean valid = null;
    private String address = null;

    public PointInTime() {}

    /**
     * The setters run in the order timestamp, lat, lon, valid, so if both timestamp and lat are
     * null the exception names timestamp.
     */
    public PointInTime(Date timestamp, Long lat, Long lon, Boolean valid)
    {
        setTimestamp(timestamp);
        setLat(lat);
        setLon(lon);
        setValid(valid);
    }


    public void setTimestamp(Date timestamp)
    {

        if (timestamp == null) {
            throw new IllegalArgumentException("Field timestamp is null");
        };


        this.timestamp = timestamp;
    }


    public Date getTimestamp()
    {
        return timestamp;
    }

    public void setLat(Long lat)
    {

        if (lat == null) {
            throw new IllegalArgumentException("Field lat is null");
        };


        this.lat = lat;
    }


    public Long getLat()
    {
        return lat;
    }

    public void setLon(Long lon)
    {

        if (lon == null) {
            throw new IllegalArgumentException("Field lon is null");
        };


        this.lon = lon;
    }


    public Long getLon()
    {
        return lon;
    }

    public void setValid(Boolean valid)
    {

        if (valid == null) {
            throw new IllegalArgumentException("Field valid is null");
        };


        this.valid = valid;
    }


    public Boolean getValid()
    {
        return valid;
    }

    public void setAddress(String address)
    {

        this.address = address;
    }


    public String getAddress()
    {
        return address;
    }

    boolean hasAddress()
    {
        return address != null;
    }

    /**
     * Each required field is checked on its own. For a no-arg instance the map holds four entries
     * (timestamp, lat, lon and valid), each mapped to "Missing", while a null address adds
     * nothing.
     */
    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();

        if (timestamp == null) {
            errors.put("timestamp", "Missing");
        };

        if (lat == null) {
            errors.put("lat", "Missing");
        };

        if (lon == null) {
            errors.put("lon", "Missing");
        };

        if (valid == null) {
            errors.put("valid", "Missing");
        };

        return errors;
    }


    public static PointInTime fromJsonString(String json)
    {

        PointInTime result = GsonUtil.createGsonInstance().fromJson(json, 
                PointInTime.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
