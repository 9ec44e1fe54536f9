/*
 * Holds aggregate ride totals: a ride count, driving time in hours, distance in kilometres and
 * three integer scores. It has the same key, owner key, sync and version bookkeeping as the other
 * entities and makes no repository calls. validate requires the count, both totals and the overall
 * score, while the safety and energy scores may stay null.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RideStatisticsSummary implements Serializable, Entity {
    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = RideStatisticsSummary.class.getName();
    /**
     * -1 marks an instance with no repository key yet, and ownerKey uses the same default. Nothing
     * here reads either value.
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
     * All six values start null. Four of them must be set before validate returns an empty list.
     */
    protected Integer rideCount = null;
    protected Double totalDrivingTimeInHours = null;
    protected Double totalDistanceDrivenInKm = null;
    protected Integer overallScore = null;
    protected Integer safetyScore = null;
    protected Integer energyScore = null;
    public RideStatisticsSummary() {
    }

    /**
     * Assigns each value through its setter with no checks, so nulls are accepted here.
     */
    public RideStatisticsSummary(Integer rideCount, Double totalDrivingTimeInHours, Double totalDistanceDrivenInKm, Integer overallScore, Integer safetyScore, Integer energyScore) {
        this.setRideCount(rideCount);
        this.setTotalDrivingTimeInHours(totalDrivingTimeInHours);
        this.setTotalDistanceDrivenInKm(totalDistanceDrivenInKm);
        this.setOverallScore(overallScore);
        this.setSafetyScore(safetyScore);
        this.setEnergyScore(energyScore);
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
    public Integer getRideCount() {
        return rideCount;
    }
    public Double getTotalDrivingTimeInHours() {
        return totalDrivingTimeInHours;
    }
    public Double getTotalDistanceDrivenInKm() {
        return totalDistanceDrivenInKm;
    }
    public Integer getOverallScore() {
        return overallScore;
    }
    public Integer getSafetyScore() {
        return safetyScore;
    }
    public Integer getEnergyScore() {
        return energyScore;
    }
    public void setRideCount(Integer pRideCount) {
        rideCount = pRideCount;
    }
    public void setTotalDrivingTimeInHours(Double pTotalDrivingTimeInHours) {
        totalDrivingTimeInHours = pTotalDrivingTimeInHours;
    }
    public void setTotalDistanceDrivenInKm(Double pTotalDistanceDrivenInKm) {
        totalDistanceDrivenInKm = pTotalDistanceDrivenInKm;
    }
    public void setOverallScore(Integer pOverallScore) {
        overallScore = pOverallScore;
    }
    public void setSafetyScore(Integer pSafetyScore) {
        safetyScore = pSafetyScore;
    }
    public void setEnergyScore(Integer pEnergyScore) {
        energyScore = pEnergyScore;
    }
    /**
     * Checks four of the six values and logs a warning for each missing one. For example, new
     * RideStatisticsSummary(3, 1.5, 42.0, 80, null, null) yields an empty list, while the
     * no-argument constructor yields four messages.
     */
    public List<String> validate() {
        List<String> errorList = new ArrayList<String>();
        if (rideCount == null) {
            Log.w(LOG_TAG, "Verplicht veld rideCount ontbreekt");
            errorList.add("Verplicht veld rideCount ontbreekt");
        }
        if (totalDrivingTimeInHours == null) {
            Log.w(LOG_TAG, "Verplicht veld totalDrivingTimeInHours ontbreekt");
            errorList.add("Verplicht veld totalDrivingTimeInHours ontbreekt");
        }
        if (totalDistanceDrivenInKm == null) {
            Log.w(LOG_TAG, "Verplicht veld totalDistanceDrivenInKm ontbreekt");
            errorList.add("Verplicht veld totalDistanceDrivenInKm ontbreekt");
        }
        if (overallScore == null) {
            Log.w(LOG_TAG, "Verplicht veld overallScore ontbreekt");
            errorList.add("Verplicht veld overallScore ontbreekt");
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
            return "RideStatisticsSummary";
        }
    }
}
