package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  <p>Classification of the driving behaviour of a certain entity.
 *  The classification contains three scores:</p>
 *  
 *  <p><ul>
 *  <li><b>overallScore</b>, the overall driving behaviour score,</li>
 *  <li><b>energyScore</b>, the energy efficiency score of the driving behaviour,</li>
 *  <li><b>safetyScore</b>, the safety score of the driving behaviour.</li>
 *  </ul>
 *  
 *  <p>In addition, some advice is given.</p>
 */
public class Classification {
    /**
     * Required: the constructor and setter reject null, but the no-arg constructor and JSON
     * reading leave it null.
     */
    private Integer overallScore = null;
    /**
     * Optional, unlike overallScore. hasEnergyScore tells an absent score from a set one.
     */
    private Integer energyScore = null;
    private Integer safetyScore = null;
    private List<String> advice = new ArrayList<String>();

    public Classification() {}

    public Classification(Integer overallScore) {
        setOverallScore(overallScore);
    }

    /**
     * The overall driving behaviour score.
     * @param overallScore 
     */
    public void setOverallScore(Integer overallScore) {
        if (overallScore == null) {
            throw new IllegalArgumentException("Field overallScore is null");
        }
        this.overallScore = overallScore;
    }

    /**
     * The overall driving behaviour score.
     * @return java.lang.Integer
     */
    public Integer getOverallScore() {
        return overallScore;
    }

    /**
     * The energy efficiency score. 
     * @param energyScore 
     */
    public void setEnergyScore(Integer energyScore) {
        this.energyScore = energyScore;
    }

    /**
     * The energy efficiency score. 
     * @return java.lang.Integer
     */
    public Integer getEnergyScore() {
        return energyScore;
    }

    /**
     * Package-private, so only code in this package can use it.
     */
    boolean hasEnergyScore() {
        return this.energyScore != null;
    }
    
    /**
     * The safety score.
     * @param safetyScore 
     */
    public void setSafetyScore(Integer safetyScore) {
        this.safetyScore = safetyScore;
    }

    /**
     * The safety score.
     * @return java.lang.Integer
     */
    public Integer getSafetyScore() {
        return safetyScore;
    }

    boolean hasSafetyScore() {
        return this.safetyScore != null;
    }
    
    /**
     * Advice on the driving behaviour.
     * @param advice 
     */
    public void setAdvice(List<String> advice) {
        // Stores the list as given, null included. getAdvice hands out the same live list.
        this.advice = advice;
    }

    /**
     * Advice on the driving behaviour.
     * @return java.util.List<java.lang.String>
     */
    public List<String> getAdvice() {
        return advice;
    }

    /**
     * validates this instance and returns a map consisting validation error messages per invalid field
     * @return Map<String, String> a map of fields and validation errors. An empty map means there are no errors
     */
    public Map<String, String> validate() {
        Map<String, String> errors = new HashMap<String, String>();
        // Only overallScore is checked, so null energy and safety scores pass.
        if (this.overallScore == null) {
            errors.put("overallScore", "Missing");
        }

        return errors;
    }

    /**
     * Converts a json representation into a {@link Classification} instance.
     * @param json a json representation of a Classification instance
     * @return a instance of type Classification
     * @throws com.google.gson.JsonSyntaxException if the JSON representation cannot be read
     */
    public static Classification fromJsonString(String json) {
        // Gson sets fields directly and skips setOverallScore, so a missing score comes back null
        // rather than throwing.
        return GsonUtil.createGsonInstance().fromJson(json, Classification.class);
    }

    /**
     * converts this instance into a json representation
     * @return a json representation of this instance
     */
    public String toJsonString() {
        return GsonUtil.createGsonInstance().toJson(this);
    }
}
