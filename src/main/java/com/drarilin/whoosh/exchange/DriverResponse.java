package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *  <p>A response that contains the driver object.</p>
 */
public class DriverResponse extends GenericResponse {
    /**
     * Required: the no-arg constructor leaves it null until it is set.
     */
    private Boolean status = null;
    private Driver driver = null;

    public DriverResponse() {}

    public DriverResponse(Boolean status) {
        setStatus(status);
    }

    /**
     * The response status.
     * @param status 
     */
    public void setStatus(Boolean status) {
        // Rejects null so that a response built in code always carries a status. JSON reading does
        // not pass through here.
        if (status == null) {
            throw new IllegalArgumentException("Field status is null");
        }
        this.status = status;
    }

    /**
     * The response status.
     * @return java.lang.Boolean
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * The driver object.
     * @param driver 
     */
    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    /**
     * The driver object.
     * @return com.drarilin.whoosh.exchange.Driver
     */
    public Driver getDriver() {
        return driver;
    }

    /**
     * checks whether this instance has a valid <i>driver</i>
     * @return 
     */
    public boolean hasDriver() {
        // Only a null check. The driver's own validate() is not called.
        return this.driver != null;
    }

    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        Map<String, String> errors = new HashMap<String, String>();
        // Only status is checked, so a response without a driver passes.
        if (this.status == null) {
            errors.put("status", "Missing");
        }

        return errors;
    }

    /**
     * Converts a json representation into a {@link DriverResponse} instance.
     * @param json a json representation of a DriverResponse instance
     * @return a instance of type DriverResponse
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static DriverResponse fromJsonString(String json) {
        // Gson fills fields reflectively, so a body without status yields a null status. Call
        // validate() to catch it.
        return GsonUtil.createGsonInstance().fromJson(json, DriverResponse.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
