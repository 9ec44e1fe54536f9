package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  <p>Accelerometer data</p>
 */
public class AcceleroData {
    /**
     * Stays null after the no-arg constructor or a JSON read without this key. validate() reports
     * it as missing.
     */
    private AcceleroDataType dataType = null;
    /**
     * Starts empty, so an absent JSON key gives an empty list. setValues or an explicit JSON null
     * can still make it null.
     */
    private List<Integer> values = new ArrayList<Integer>();

    public AcceleroData() {}

    public AcceleroData(AcceleroDataType dataType) {
        setDataType(dataType);
    }

    public void setDataType(AcceleroDataType dataType) {
        if (dataType == null) {
            throw new IllegalArgumentException("Field dataType is null");
        }
        this.dataType = dataType;
    }

    public AcceleroDataType getDataType() {
        return dataType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through here.
     */
    public void setValues(List<Integer> values) {
        this.values = values;
    }

    public List<Integer> getValues() {
        return values;
    }

    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        Map<String, String> errors = new HashMap<String, String>();
        if (this.dataType == null) {
            errors.put("dataType", "Missing");
        }

        return errors;
    }

    /**
     * Converts a json representation into a {@link AcceleroData} instance.
     * @param json a json representation of a AcceleroData instance
     * @return a instance of type AcceleroData
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static AcceleroData fromJsonString(String json) {
        // Gson fills fields directly without calling setDataType, so a null dataType gets through.
        // Call validate() afterwards.
        return GsonUtil.createGsonInstance().fromJson(json, AcceleroData.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
