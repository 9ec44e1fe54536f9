package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  <p>A driver with personal details, group memberships, badges, invitations, average scores,
 *  vehicle and policyholder information.</p>
 */
public class Driver {
    /**
     * Only email is required. Every other field may stay null, as validate() shows.
     */
    private String uuid = null;
    private String email = null;
    /**
     * Not transient, so a Gson instance with default field handling writes it into the
     * toJsonString output whenever it is set.
     */
    private String password = null;
    private Gender gender = null;
    private String firstname = null;
    private String lastname = null;
    private String lastnamePrefix = null;
    /**
     * Date is mutable and is stored and returned as the same object, so a change made on either
     * side alters this driver.
     */
    private Date dateOfBirth = null;
    private String postalcode = null;
    /**
     * A Boolean wrapper with three states: null means not given, which is distinct from false.
     */
    private Boolean hasPhone = null;
    /**
     * These lists start empty and stay empty when the JSON key is absent, since Gson calls the
     * no-arg constructor. An explicit JSON null or a setter call can still make them null.
     */
    private List<String> groups = new ArrayList<String>();
    private List<String> badges = new ArrayList<String>();
    private List<String> invitations = new ArrayList<String>();
    /**
     * The averages are Long, while the Classification scores are Integer.
     */
    private Long averageOverallScore = null;
    private Long averageEnergyScore = null;
    private Long averageSafetyScore = null;
    private Vehicle vehicle = null;
    private PolicyHolder policyHolder = null;

    public Driver() {}

    /**
     * A null email throws IllegalArgumentException, so no Driver is returned.
     */
    public Driver(String email) {
        setEmail(email);
    }

    /**
     * the driver's unique identifier
     * @param uuid 
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * the driver's unique identifier
     * @return java.lang.String
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * The has* checks for plain fields are package-private. Only hasVehicle and hasPolicyHolder
     * are public.
     */
    boolean hasUuid() {
        return this.uuid != null;
    }
    
    /**
     * the drivers email address
     * @param email 
     */
    public void setEmail(String email) {
        // Runs only through the constructor or a direct call. Gson bypasses it, so validate() is
        // the check for parsed input.
        if (email == null) {
            throw new IllegalArgumentException("Field email is null");
        }
        this.email = email;
    }

    /**
     * the drivers email address
     * @return java.lang.String
     */
    public String getEmail() {
        return email;
    }

    /**
     * the drivers password
     * @param password 
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * the drivers password
     * @return java.lang.String
     */
    public String getPassword() {
        return password;
    }

    boolean hasPassword() {
        return this.password != null;
    }
    
    /**
     * the driver's gender
     * @param gender 
     */
    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * the driver's gender
     * @return com.drarilin.whoosh.exchange.Gender
     */
    public Gender getGender() {
        return gender;
    }

    boolean hasGender() {
        return this.gender != null;
    }
    
    /**
     * the driver's firstname
     * @param firstname 
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * the driver's firstname
     * @return java.lang.String
     */
    public String getFirstname() {
        return firstname;
    }

    boolean hasFirstname() {
        return this.firstname != null;
    }
    
    /**
     * the driver's lastname
     * @param lastname 
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * the driver's lastname
     * @return java.lang.String
     */
    public String getLastname() {
        return lastname;
    }

    boolean hasLastname() {
        return this.lastname != null;
    }
    
    /**
     * the driver's lastname prefix
     * @param lastnamePrefix 
     */
    public void setLastnamePrefix(String lastnamePrefix) {
        this.lastnamePrefix = lastnamePrefix;
    }

    /**
     * the driver's lastname prefix
     * @return java.lang.String
     */
    public String getLastnamePrefix() {
        return lastnamePrefix;
    }

    boolean hasLastnamePrefix() {
        return this.lastnamePrefix != null;
    }
    
    /**
     * the driver's date of birth
     * @param dateOfBirth 
     */
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * the driver's date of birth
     * @return java.util.Date
     */
    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    boolean hasDateOfBirth() {
        return this.dateOfBirth != null;
    }
    
    /**
     * the driver's postalcode
     * @param postalcode 
     */
    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    /**
     * the driver's postalcode
     * @return java.lang.String
     */
    public String getPostalcode() {
        return postalcode;
    }

    boolean hasPostalcode() {
        return this.postalcode != null;
    }
    
    /**
     * does the driver has a phone available
     * @param hasPhone 
     */
    public void setHasPhone(Boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    /**
     * does the driver has a phone available
     * @return java.lang.Boolean
     */
    public Boolean getHasPhone() {
        return hasPhone;
    }

    boolean hasHasPhone() {
        return this.hasPhone != null;
    }
    
    /**
     * The group uuids to which a driver belongs.
     * @param groups 
     */
    public void setGroups(List<String> groups) {
        // Stores the caller's list itself, with no copy made, and accepts null.
        this.groups = groups;
    }

    /**
     * The group uuids to which a driver belongs.
     * @return java.util.List<java.lang.String>
     */
    public List<String> getGroups() {
        return groups;
    }

    /**
     * The badge uuids that this driver has awarded
     * @param badges 
     */
    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    /**
     * The badge uuids that this driver has awarded
     * @return java.util.List<java.lang.String>
     */
    public List<String> getBadges() {
        return badges;
    }

    /**
     * The groups uuids that are currently inviting this driver
     * @param invitations 
     */
    public void setInvitations(List<String> invitations) {
        this.invitations = invitations;
    }

    /**
     * The groups uuids that are currently inviting this driver
     * @return java.util.List<java.lang.String>
     */
    public List<String> getInvitations() {
        return invitations;
    }

    /**
     * The average overall score
     * @param averageOverallScore 
     */
    public void setAverageOverallScore(Long averageOverallScore) {
        this.averageOverallScore = averageOverallScore;
    }

    /**
     * The average overall score
     * @return java.lang.Long
     */
    public Long getAverageOverallScore() {
        return averageOverallScore;
    }

    boolean hasAverageOverallScore() {
        return this.averageOverallScore != null;
    }
    
    /**
     * The average energy score
     * @param averageEnergyScore 
     */
    public void setAverageEnergyScore(Long averageEnergyScore) {
        this.averageEnergyScore = averageEnergyScore;
    }

    /**
     * The average energy score
     * @return java.lang.Long
     */
    public Long getAverageEnergyScore() {
        return averageEnergyScore;
    }

    boolean hasAverageEnergyScore() {
        return this.averageEnergyScore != null;
    }
    
    /**
     * The average safety score
     * @param averageSafetyScore 
     */
    public void setAverageSafetyScore(Long averageSafetyScore) {
        this.averageSafetyScore = averageSafetyScore;
    }

    /**
     * The average safety score
     * @return java.lang.Long
     */
    public Long getAverageSafetyScore() {
        return averageSafetyScore;
    }

    boolean hasAverageSafetyScore() {
        return this.averageSafetyScore != null;
    }
    
    /**
     * The vehicle that this driver drives.
     * @param vehicle 
     */
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * The vehicle that this driver drives.
     * @return com.drarilin.whoosh.exchange.Vehicle
     */
    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * checks whether this instance has a valid <i>vehicle</i>
     * @return 
     */
    public boolean hasVehicle() {
        // Only a null check. The vehicle's own fields are not inspected.
        return this.vehicle != null;
    }

    /**
     * The policyholder information of this driver.
     * @param policyHolder 
     */
    public void setPolicyHolder(PolicyHolder policyHolder) {
        this.policyHolder = policyHolder;
    }

    /**
     * The policyholder information of this driver.
     * @return com.drarilin.whoosh.exchange.PolicyHolder
     */
    public PolicyHolder getPolicyHolder() {
        return policyHolder;
    }

    /**
     * checks whether this instance has a valid <i>policyHolder</i>
     * @return 
     */
    public boolean hasPolicyHolder() {
        return this.policyHolder != null;
    }

    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        Map<String, String> errors = new HashMap<String, String>();
        // email is the only required field, so the map holds at most one entry.
        if (this.email == null) {
            errors.put("email", "Missing");
        }

        return errors;
    }

    /**
     * Converts a json representation into a {@link Driver} instance.
     * @param json a json representation of a Driver instance
     * @return a instance of type Driver
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static Driver fromJsonString(String json) {
        // Returns null when json is null or empty, which is Gson's behaviour for an empty
        // document.
        return GsonUtil.createGsonInstance().fromJson(json, Driver.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
