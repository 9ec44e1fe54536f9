package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  <p>Generic response for groups</p>
 */
class GroupResponse {
    /**
     * The class is package-private, so only code in this package can use it.
     */
    private Boolean status = null;
    /**
     * Starts empty, and an absent errors key keeps it empty. An explicit null or setErrors(null)
     * replaces it.
     */
    private List<Error> errors = new ArrayList<Error>();
    private Group group = null;

    public GroupResponse() {}

    public GroupResponse(Boolean status) {
        setStatus(status);
    }

    /**
     * operation status
     * @param status 
     */
    public void setStatus(Boolean status) {
        // Rejects null so that a response built in code always has a status. Gson reading does not
        // pass through here.
        if (status == null) {
            throw new IllegalArgumentException("Field status is null");
        }
        this.status = status;
    }

    /**
     * operation status
     * @return java.lang.Boolean
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * the errors that occured
     * @param errors 
     */
    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    /**
     * the errors that occured
     * @return java.util.List<com.drarilin.whoosh.exchange.Error>
     */
    public List<Error> getErrors() {
        return errors;
    }

    /**
     * the resultant group
     * @param group 
     */
    public void setGroup(Group group) {
        this.group = group;
    }

    /**
     * the resultant group
     * @return com.drarilin.whoosh.exchange.Group
     */
    public Group getGroup() {
        return group;
    }

    /**
     * Only a null check. The group's own validate() is not called.
     */
    boolean hasGroup() {
        return this.group != null;
    }
    
    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        Map<String, String> errors = new HashMap<String, String>();
        // Only status is checked, so errors and group may be empty or null.
        if (this.status == null) {
            errors.put("status", "Missing");
        }

        return errors;
    }

    /**
     * Converts a json representation into a {@link GroupResponse} instance.
     * @param json a json representation of a GroupResponse instance
     * @return a instance of type GroupResponse
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static GroupResponse fromJsonString(String json) {
        return GsonUtil.createGsonInstance().fromJson(json, GroupResponse.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
