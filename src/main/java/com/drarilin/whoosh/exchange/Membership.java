package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  <p>A membership of one or more groups, bounded by a period of time.</p>
 */
public class Membership {
    /**
     * No field is required. All may stay null or empty.
     */
    private List<String> groupUuids = new ArrayList<String>();
    /**
     * The dates are stored and returned as the same mutable objects. Nothing checks start against
     * end.
     */
    private Date start = null;
    private Date end = null;

    /**
     * The group uuids to which a driver wishes to be a member.
     * @param groupUuids 
     */
    public void setGroupUuids(List<String> groupUuids) {
        // Stores the caller's list itself and accepts null.
        this.groupUuids = groupUuids;
    }

    /**
     * The group uuids to which a driver wishes to be a member.
     * @return java.util.List<java.lang.String>
     */
    public List<String> getGroupUuids() {
        return groupUuids;
    }

    /**
     * The start date of membership for a group.
     * @param start 
     */
    public void setStart(Date start) {
        this.start = start;
    }

    /**
     * The start date of membership for a group.
     * @return java.util.Date
     */
    public Date getStart() {
        return start;
    }

    boolean hasStart() {
        return this.start != null;
    }
    
    /**
     * The end date of membership for a group.
     * @param end 
     */
    public void setEnd(Date end) {
        this.end = end;
    }

    /**
     * The end date of membership for a group.
     * @return java.util.Date
     */
    public Date getEnd() {
        return end;
    }

    boolean hasEnd() {
        return this.end != null;
    }
    
    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        // No field is required, so this map is always empty.
        Map<String, String> errors = new HashMap<String, String>();

        return errors;
    }

    /**
     * Converts a json representation into a {@link Membership} instance.
     * @param json a json representation of a Membership instance
     * @return a instance of type Membership
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static Membership fromJsonString(String json) {
        // Gson uses the implicit no-arg constructor, so groupUuids stays an empty list when the
        // key is absent.
        return GsonUtil.createGsonInstance().fromJson(json, Membership.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
