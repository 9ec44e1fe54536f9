package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  <p>A response with a list of groups, which may include an aggregated classification.</p>
 */
public class GroupsResponse {
    /**
     * Only status is required. All other fields are optional.
     */
    private Boolean status = null;
    private List<Error> errors = new ArrayList<Error>();
    /**
     * groups and errors start empty and stay empty when absent from the JSON. The setters accept
     * null.
     */
    private List<Group> groups = new ArrayList<Group>();
    /**
     * Set on its own. Nothing here derives it from the groups list.
     */
    private Classification classification = null;
    /**
     * start and end are independent. Nothing checks that start comes before end, and either may be
     * null.
     */
    private Date start = null;
    private Date end = null;
    /**
     * This is a Long, while each Group's numberOfMembers is an Integer. Nothing here sums them.
     */
    private Long totalNumberOfMembers = null;

    public GroupsResponse() {}

    public GroupsResponse(Boolean status) {
        setStatus(status);
    }

    /**
     * The response status.
     * @param status 
     */
    public void setStatus(Boolean status) {
        // Rejects null so that code-built responses carry a status. Gson reading skips this
        // setter.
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
     * The errors that occured.
     * @param errors 
     */
    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    /**
     * The errors that occured.
     * @return java.util.List<com.drarilin.whoosh.exchange.Error>
     */
    public List<Error> getErrors() {
        return errors;
    }

    /**
     * The resultant groups.
     * @param groups 
     */
    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * The resultant groups.
     * @return java.util.List<com.drarilin.whoosh.exchange.Group>
     */
    public List<Group> getGroups() {
        return groups;
    }

    /**
     * The aggregated classification.
     * @param classification 
     */
    public void setClassification(Classification classification) {
        this.classification = classification;
    }

    /**
     * The aggregated classification.
     * @return com.drarilin.whoosh.exchange.Classification
     */
    public Classification getClassification() {
        return classification;
    }

    /**
     * checks whether this instance has a valid <i>classification</i>
     * @return 
     */
    public boolean hasClassification() {
        return this.classification != null;
    }

    /**
     * The start date of the period of the classification.
     * @param start 
     */
    public void setStart(Date start) {
        this.start = start;
    }

    /**
     * The start date of the period of the classification.
     * @return java.util.Date
     */
    public Date getStart() {
        return start;
    }

    /**
     * Package-private. hasClassification is the only public has* check here.
     */
    boolean hasStart() {
        return this.start != null;
    }
    
    /**
     * The end date of the period of the classification.
     * @param end 
     */
    public void setEnd(Date end) {
        this.end = end;
    }

    /**
     * The end date of the period of the classification.
     * @return java.util.Date
     */
    public Date getEnd() {
        return end;
    }

    boolean hasEnd() {
        return this.end != null;
    }
    
    /**
     * The aggregated number of members of the groups.
     * @param totalNumberOfMembers 
     */
    public void setTotalNumberOfMembers(Long totalNumberOfMembers) {
        this.totalNumberOfMembers = totalNumberOfMembers;
    }

    /**
     * The aggregated number of members of the groups.
     * @return java.lang.Long
     */
    public Long getTotalNumberOfMembers() {
        return totalNumberOfMembers;
    }

    boolean hasTotalNumberOfMembers() {
        return this.totalNumberOfMembers != null;
    }
    
    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        Map<String, String> errors = new HashMap<String, String>();
        // Only status is checked, so an empty groups list passes.
        if (this.status == null) {
            errors.put("status", "Missing");
        }

        return errors;
    }

    /**
     * Converts a json representation into a {@link GroupsResponse} instance.
     * @param json a json representation of a GroupsResponse instance
     * @return a instance of type GroupsResponse
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static GroupsResponse fromJsonString(String json) {
        // A missing status in the JSON yields null here instead of an exception. Check validate().
        return GsonUtil.createGsonInstance().fromJson(json, GroupsResponse.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
