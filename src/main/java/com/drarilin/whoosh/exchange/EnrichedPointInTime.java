package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *  <p>A positional moment, enriched with various attributes such as
 * timestamp and validity.</p>
 */
public class EnrichedPointInTime {
    /**
     * timestamp, lat, lon and valid are all required. address is the one optional field.
     */
    private Date timestamp = null;
    private Double lat = null;
    private Double lon = null;
    private Boolean valid = null;
    private String address = null;

    public EnrichedPointInTime() {}

    /**
     * Any null argument throws IllegalArgumentException, and the object is never returned.
     */
    public EnrichedPointInTime(Date timestamp, Double lat, Double lon, Boolean valid) {
        setTimestamp(timestamp);
        setLat(lat);
        setLon(lon);
        setValid(valid);
    }

    /**
     * timestamp of this moment.
     * @param timestamp 
     */
    public void setTimestamp(Date timestamp) {
        if (timestamp == null) {
            throw new IllegalArgumentException("Field timestamp is null");
        }
        this.timestamp = timestamp;
    }

    /**
     * timestamp of this moment.
     * @return java.util.Date
     */
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * the latitude
     * @param lat 
     */
    public void setLat(Double lat) {
        // Only null is rejected. There is no range check on degrees, and NaN passes.
        if (lat == null) {
            throw new IllegalArgumentException("Field lat is null");
        }
        this.lat = lat;
    }

    /**
     * the latitude
     * @return java.lang.Double
     */
    public Double getLat() {
        return lat;
    }

    /**
     * the longitude
     * @param lon 
     */
    public void setLon(Double lon) {
        if (lon == null) {
            throw new IllegalArgumentException("Field lon is null");
        }
        this.lon = lon;
    }

    /**
     * the longitude
     * @return java.lang.Double
     */
    public Double getLon() {
        return lon;
    }

    /**
     * validity of this moment
     * @param valid 
     */
    public void setValid(Boolean valid) {
        // Null is rejected, but false is accepted.
        if (valid == null) {
            throw new IllegalArgumentException("Field valid is null");
        }
        this.valid = valid;
    }

    /**
     * validity of this moment
     * @return java.lang.Boolean
     */
    public Boolean getValid() {
        return valid;
    }

    /**
     * Address of this location.
     * @param address 
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Address of this location.
     * @return java.lang.String
     */
    public String getAddress() {
        return address;
    }

    boolean hasAddress() {
        return this.address != null;
    }
    
    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        Map<String, String> errors = new HashMap<String, String>();
        // Each missing field gets its own entry, so up to four can be reported at once.
        if (this.timestamp == null) {
            errors.put("timestamp", "Missing");
        }
        if (this.lat == null) {
            errors.put("lat", "Missing");
        }
        if (this.lon == null) {
            errors.put("lon", "Missing");
        }
        if (this.valid == null) {
            errors.put("valid", "Missing");
        }

        return errors;
    }

    /**
     * Converts a json representation into a {@link EnrichedPointInTime} instance.
     * @param json a json representation of a EnrichedPointInTime instance
     * @return a instance of type EnrichedPointInTime
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static EnrichedPointInTime fromJsonString(String json) {
        // Gson bypasses the setters, so null required fields are possible here and are found only
        // through validate().
        return GsonUtil.createGsonInstance().fromJson(json, EnrichedPointInTime.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
