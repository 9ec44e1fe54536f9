package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *  <p>A mileage report with an odometer reading and the amount of liters bought.</p>
 */
public class MileageReport {
    /**
     * No field is required, and the only constructor is the implicit no-arg one.
     */
    private String uuid = null;
    /**
     * A mutable Date, stored and returned as the same object.
     */
    private Date created = null;
    /**
     * There is no check here for negative readings.
     */
    private Long odo = null;
    /**
     * Being an Integer, this holds whole liters only. Fractional amounts cannot be stored.
     */
    private Integer liters = null;

    /**
     * the mileage report uuid
     * @param uuid 
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * the mileage report uuid
     * @return java.lang.String
     */
    public String getUuid() {
        return uuid;
    }

    boolean hasUuid() {
        return this.uuid != null;
    }
    
    /**
     * timestamp of this report.
     * @param created 
     */
    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * timestamp of this report.
     * @return java.util.Date
     */
    public Date getCreated() {
        return created;
    }

    boolean hasCreated() {
        return this.created != null;
    }
    
    /**
     * the odometer reading of the mileage report
     * @param odo 
     */
    public void setOdo(Long odo) {
        this.odo = odo;
    }

    /**
     * the odometer reading of the mileage report
     * @return java.lang.Long
     */
    public Long getOdo() {
        return odo;
    }

    boolean hasOdo() {
        return this.odo != null;
    }
    
    /**
     * the amount of liters bought of the mileage report
     * @param liters 
     */
    public void setLiters(Integer liters) {
        this.liters = liters;
    }

    /**
     * the amount of liters bought of the mileage report
     * @return java.lang.Integer
     */
    public Integer getLiters() {
        return liters;
    }

    boolean hasLiters() {
        return this.liters != null;
    }
    
    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        // No field is required, so this always returns an empty map.
        Map<String, String> errors = new HashMap<String, String>();

        return errors;
    }

    /**
     * Converts a json representation into a {@link MileageReport} instance.
     * @param json a json representation of a MileageReport instance
     * @return a instance of type MileageReport
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static MileageReport fromJsonString(String json) {
        // Any field may come back null, since none is required and Gson sets fields directly.
        return GsonUtil.createGsonInstance().fromJson(json, MileageReport.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
