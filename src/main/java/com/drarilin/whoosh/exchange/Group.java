package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  <p>A group of drivers, with its score distributions and classification.</p>
 */
public class Group {
    /**
     * name, publicGroup, joinable and category are required. The rest may stay null or empty.
     */
    private String uuid = null;
    private String name = null;
    private String description = null;
    private Boolean publicGroup = null;
    private String imageUrl = null;
    /**
     * Optional. Nothing here checks it for zero or negative values.
     */
    private Integer numberOfMembers = null;
    private Boolean joinable = null;
    private GroupCategory category = null;
    /**
     * The three distributions start empty and are stored as given. Nothing checks their length or
     * that they match each other.
     */
    private List<Integer> overallDistribution = new ArrayList<Integer>();
    private List<Integer> safetyDistribution = new ArrayList<Integer>();
    private List<Integer> energyDistribution = new ArrayList<Integer>();
    private Classification classification = null;

    public Group() {}

    /**
     * Fails on the first null argument, in the order name, publicGroup, joinable, category.
     */
    public Group(String name, Boolean publicGroup, Boolean joinable, GroupCategory category) {
        setName(name);
        setPublicGroup(publicGroup);
        setJoinable(joinable);
        setCategory(category);
    }

    /**
     * the group's unique identifier
     * @param uuid 
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * the group's unique identifier
     * @return java.lang.String
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Package-private like the other plain has* checks. hasClassification is public.
     */
    boolean hasUuid() {
        return this.uuid != null;
    }
    
    /**
     * the group name
     * @param name 
     */
    public void setName(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Field name is null");
        }
        this.name = name;
    }

    /**
     * the group name
     * @return java.lang.String
     */
    public String getName() {
        return name;
    }

    /**
     * the group description
     * @param description 
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * the group description
     * @return java.lang.String
     */
    public String getDescription() {
        return description;
    }

    boolean hasDescription() {
        return this.description != null;
    }
    
    /**
     * whether this group is visible for other members and drivers
     * @param publicGroup 
     */
    public void setPublicGroup(Boolean publicGroup) {
        // A Boolean wrapper, but null is rejected, so only true or false is ever stored through
        // here.
        if (publicGroup == null) {
            throw new IllegalArgumentException("Field publicGroup is null");
        }
        this.publicGroup = publicGroup;
    }

    /**
     * whether this group is visible for other members and drivers
     * @return java.lang.Boolean
     */
    public Boolean getPublicGroup() {
        return publicGroup;
    }

    /**
     * an image URL that represents this group
     * @param imageUrl 
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * an image URL that represents this group
     * @return java.lang.String
     */
    public String getImageUrl() {
        return imageUrl;
    }

    boolean hasImageUrl() {
        return this.imageUrl != null;
    }
    
    /**
     * the number of members in this group
     * @param numberOfMembers 
     */
    public void setNumberOfMembers(Integer numberOfMembers) {
        this.numberOfMembers = numberOfMembers;
    }

    /**
     * the number of members in this group
     * @return java.lang.Integer
     */
    public Integer getNumberOfMembers() {
        return numberOfMembers;
    }

    boolean hasNumberOfMembers() {
        return this.numberOfMembers != null;
    }
    
    /**
     * whether this group is joinable by other members and drivers
     * @param joinable 
     */
    public void setJoinable(Boolean joinable) {
        if (joinable == null) {
            throw new IllegalArgumentException("Field joinable is null");
        }
        this.joinable = joinable;
    }

    /**
     * whether this group is joinable by other members and drivers
     * @return java.lang.Boolean
     */
    public Boolean getJoinable() {
        return joinable;
    }

    /**
     * the category of this group
     * @param category 
     */
    public void setCategory(GroupCategory category) {
        if (category == null) {
            throw new IllegalArgumentException("Field category is null");
        }
        this.category = category;
    }

    /**
     * the category of this group
     * @return com.drarilin.whoosh.exchange.GroupCategory
     */
    public GroupCategory getCategory() {
        return category;
    }

    /**
     * The distribution of the overall score.
     * @param overallDistribution 
     */
    public void setOverallDistribution(List<Integer> overallDistribution) {
        // Stores the caller's list itself, so later edits by the caller show up here.
        this.overallDistribution = overallDistribution;
    }

    /**
     * The distribution of the overall score.
     * @return java.util.List<java.lang.Integer>
     */
    public List<Integer> getOverallDistribution() {
        return overallDistribution;
    }

    /**
     * The distribution of the safety score.
     * @param safetyDistribution 
     */
    public void setSafetyDistribution(List<Integer> safetyDistribution) {
        this.safetyDistribution = safetyDistribution;
    }

    /**
     * The distribution of the safety score.
     * @return java.util.List<java.lang.Integer>
     */
    public List<Integer> getSafetyDistribution() {
        return safetyDistribution;
    }

    /**
     * The distribution of the energy score.
     * @param energyDistribution 
     */
    public void setEnergyDistribution(List<Integer> energyDistribution) {
        this.energyDistribution = energyDistribution;
    }

    /**
     * The distribution of the energy score.
     * @return java.util.List<java.lang.Integer>
     */
    public List<Integer> getEnergyDistribution() {
        return energyDistribution;
    }

    /**
     * The classification for this particular group. Described
     * in {@link Classification}.
     * @param classification 
     */
    public void setClassification(Classification classification) {
        this.classification = classification;
    }

    /**
     * The classification for this particular group. Described
     * in {@link Classification}.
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
        // Only a null check. The classification's own validate() is not called.
        return this.classification != null;
    }

    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        Map<String, String> errors = new HashMap<String, String>();
        // Mirrors the four null-rejecting setters, with each failure reported under its field
        // name.
        if (this.name == null) {
            errors.put("name", "Missing");
        }
        if (this.publicGroup == null) {
            errors.put("publicGroup", "Missing");
        }
        if (this.joinable == null) {
            errors.put("joinable", "Missing");
        }
        if (this.category == null) {
            errors.put("category", "Missing");
        }

        return errors;
    }

    /**
     * Converts a json representation into a {@link Group} instance.
     * @param json a json representation of a Group instance
     * @return a instance of type Group
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static Group fromJsonString(String json) {
        // Gson fills fields directly, so the four required fields can arrive null. validate()
        // finds them.
        return GsonUtil.createGsonInstance().fromJson(json, Group.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
