/*
 * Holds six speed and direction correlation factors and a completion flag, with the same key,
 * owner key, sync and version bookkeeping as Ride but no repository access. The constructor only
 * routes values through plain setters, so building an instance does nothing beyond assigning
 * fields. validate reports each missing required value, and toString returns JSON only when debug
 * logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RideCorrelation implements Serializable, Entity {
    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = RideCorrelation.class.getName();
    /**
     * -1 marks an instance with no repository key yet, and ownerKey uses the same default. Nothing
     * in this class reads either value.
     */
    protected long _key = -1L;
    protected long ownerKey = -1L;
    /**
     * The status starts unSynced, the result code at 0 and the version at 0. They change only
     * through their setters and incrementVersion.
     */
    protected SyncStatus syncStatus = SyncStatus.unSynced;
    protected long syncResultCode = 0;
    protected long version = 0;
    private String imageUrl = null;
    /**
     * All six factors start null and all are required by validate, so a default-built instance
     * fails until each one is set.
     */
    protected Double speedXCorrFactor = null;
    protected Double speedYCorrFactor = null;
    protected Double speedZCorrFactor = null;
    protected Double directionXCorrFactor = null;
    protected Double directionYCorrFactor = null;
    protected Double directionZCorrFactor = null;
    /**
     * Defaults to false rather than null, so it passes validate unless it is explicitly set to
     * null.
     */
    protected Boolean correlationComplete = false;
    public RideCorrelation() {
    }

    /**
     * Each setter only assigns, so the call order has no effect. Null for any factor is accepted
     * here and caught only later by validate.
     */
    public RideCorrelation(Double speedXCorrFactor, Double speedYCorrFactor, Double speedZCorrFactor, Double directionXCorrFactor, Double directionYCorrFactor, Double directionZCorrFactor, Boolean correlationComplete) {
        this.setSpeedXCorrFactor(speedXCorrFactor);
        this.setSpeedYCorrFactor(speedYCorrFactor);
        this.setSpeedZCorrFactor(speedZCorrFactor);
        this.setDirectionXCorrFactor(directionXCorrFactor);
        this.setDirectionYCorrFactor(directionYCorrFactor);
        this.setDirectionZCorrFactor(directionZCorrFactor);
        this.setCorrelationComplete(correlationComplete);
    }

    public void setImageUrl(String pUrl){
        imageUrl = pUrl;
    }
    public String getImageUrl(){
        return imageUrl;
    }
    public long getKey() {
        return _key;
    }
    public void setKey(long pKey) { _key = pKey; }
    public long getOwnerKey(){
        return ownerKey;
    }
    public void setOwnerKey(long pOwnerKey){
        ownerKey = pOwnerKey;
    }
    public SyncStatus getSyncStatus(){
        return syncStatus;
    }
    public void setSyncStatus(SyncStatus pSyncStatus){
        syncStatus = pSyncStatus;
    }
    public long getSyncResultCode(){
        return syncResultCode;
    }
    public void setSyncResultCode(long pResultCode){
        syncResultCode = pResultCode;
    }
    /**
     * Adds one, so 0 becomes 1. No setter in this class calls it.
     */
    public void incrementVersion(){
        version++;
    }
    public void setVersion(long pVersion){
        version = pVersion;
    }
    public long getVersion(){
        return version;
    }
    public Double getSpeedXCorrFactor() {
        return speedXCorrFactor;
    }
    public Double getSpeedYCorrFactor() {
        return speedYCorrFactor;
    }
    public Double getSpeedZCorrFactor() {
        return speedZCorrFactor;
    }
    public Double getDirectionXCorrFactor() {
        return directionXCorrFactor;
    }
    public Double getDirectionYCorrFactor() {
        return directionYCorrFactor;
    }
    public Double getDirectionZCorrFactor() {
        return directionZCorrFactor;
    }
    public Boolean getCorrelationComplete() {
        return correlationComplete;
    }
    public void setSpeedXCorrFactor(Double pSpeedXCorrFactor) {
        speedXCorrFactor = pSpeedXCorrFactor;
    }
    public void setSpeedYCorrFactor(Double pSpeedYCorrFactor) {
        speedYCorrFactor = pSpeedYCorrFactor;
    }
    public void setSpeedZCorrFactor(Double pSpeedZCorrFactor) {
        speedZCorrFactor = pSpeedZCorrFactor;
    }
    public void setDirectionXCorrFactor(Double pDirectionXCorrFactor) {
        directionXCorrFactor = pDirectionXCorrFactor;
    }
    public void setDirectionYCorrFactor(Double pDirectionYCorrFactor) {
        directionYCorrFactor = pDirectionYCorrFactor;
    }
    public void setDirectionZCorrFactor(Double pDirectionZCorrFactor) {
        directionZCorrFactor = pDirectionZCorrFactor;
    }
    public void setCorrelationComplete(Boolean pCorrelationComplete) {
        correlationComplete = pCorrelationComplete;
    }
    /**
     * Checks all seven fields independently, adding one message per null and logging each as a
     * warning. For example, new RideCorrelation() gives six messages, one per factor, since
     * correlationComplete starts false. An empty list means every required field is present.
     */
    public List<String> validate() {
        List<String> errorList = new ArrayList<String>();
        if (speedXCorrFactor == null) {
            Log.w(LOG_TAG, "Verplicht veld speedXCorrFactor ontbreekt");
            errorList.add("Verplicht veld speedXCorrFactor ontbreekt");
        }
        if (speedYCorrFactor == null) {
            Log.w(LOG_TAG, "Verplicht veld speedYCorrFactor ontbreekt");
            errorList.add("Verplicht veld speedYCorrFactor ontbreekt");
        }
        if (speedZCorrFactor == null) {
            Log.w(LOG_TAG, "Verplicht veld speedZCorrFactor ontbreekt");
            errorList.add("Verplicht veld speedZCorrFactor ontbreekt");
        }
        if (directionXCorrFactor == null) {
            Log.w(LOG_TAG, "Verplicht veld directionXCorrFactor ontbreekt");
            errorList.add("Verplicht veld directionXCorrFactor ontbreekt");
        }
        if (directionYCorrFactor == null) {
            Log.w(LOG_TAG, "Verplicht veld directionYCorrFactor ontbreekt");
            errorList.add("Verplicht veld directionYCorrFactor ontbreekt");
        }
        if (directionZCorrFactor == null) {
            Log.w(LOG_TAG, "Verplicht veld directionZCorrFactor ontbreekt");
            errorList.add("Verplicht veld directionZCorrFactor ontbreekt");
        }
        if (correlationComplete == null) {
            Log.w(LOG_TAG, "Verplicht veld correlationComplete ontbreekt");
            errorList.add("Verplicht veld correlationComplete ontbreekt");
        }
        return errorList;
    }

    /**
     * Returns pretty JSON of the fields when debug logging is on, otherwise the fixed class name.
     */
    public String toString() {
        if (Log.mustLogDebug())
        {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            return gson.toJson(this);
        }
        else {
            return "RideCorrelation";
        }
    }
}
