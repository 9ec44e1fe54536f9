/*
 * Holds one recorded ride: its trip data and its child records, which are the start, end and way
 * points, the attention points, the acceleration data and a driving classification. Children are
 * read and written through the Repository singleton. Each single child is kept both as a cached
 * object and as a key. Its getter returns the cached object, otherwise loads it by key, while the
 * list getters load children by this ride's own key as parent. Child setters write to the
 * repository only once the owner key is 0 or more, so children set before then stay in memory
 * only.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ride implements Serializable, Entity {
    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = Ride.class.getName();
    /**
     * -1 marks a ride with no repository key yet. The child setters hand this value to each child
     * as its owner key, and getWayPoints and getAttentionPoints query children with it as the
     * parent key.
     */
    protected long _key = -1L;
    /**
     * Acts as the persistence gate: every child setter and addSingleWayPoints reach the repository
     * only when this is greater than -1, so the default keeps all children purely in memory.
     */
    protected long ownerKey = -1L;
    /**
     * Sync bookkeeping. The status starts unSynced, the result code at 0 and the version at 0, and
     * nothing in this class changes them except their own setters and incrementVersion.
     */
    protected SyncStatus syncStatus = SyncStatus.unSynced;
    protected long syncResultCode = 0;
    protected long version = 0;
    private String imageUrl = null;
    protected java.util.Date lastModified = null;
    protected String uid = null;
    protected Boolean isActive = false;
    protected java.util.Date startDate = null;
    protected String startAddress = null;
    protected java.util.Date endDate = null;
    protected String endAddress = null;
    protected Double score = null;
    /**
     * Object and key move together only when setStartPoint persists. setStartPointKey changes the
     * key without touching a cached object, and getStartPoint prefers the cached object over the
     * key.
     */
    protected PointInTime startPoint = null;
    protected long startPointKey = -1L;
    /**
     * Null means not loaded yet. Once any setter or addSingleWayPoints has run, this is a list,
     * even if empty, and getWayPoints will not query the repository again.
     */
    protected List<PointInTime> wayPoints = null;
    protected PointInTime endPoint = null;
    protected long endPointKey = -1L;
    protected List<AttentionPoint> attentionPoints = null;
    protected AccelerationData accelerationData = null;
    protected long accelerationDataKey = -1L;
    protected Double distanceInMeters = null;
    protected Double durationInMinutes = null;
    protected Double avgSpeedInKmHour = null;
    protected DrivingClassification classification = null;
    protected long classificationKey = -1L;
    public Ride() {
    }

    /**
     * Runs the setters in turn while the owner key is still -1, so no child setter reaches the
     * repository and the child key fields stay -1. Null lists still leave empty lists in wayPoints
     * and attentionPoints, so a ride built with null way points returns an empty list from
     * getWayPoints instead of loading.
     */
    public Ride(java.util.Date lastModified, String uid, Boolean isActive, java.util.Date startDate, String startAddress, java.util.Date endDate, String endAddress, Double score, PointInTime startPoint, List<PointInTime> wayPoints, PointInTime endPoint, List<AttentionPoint> attentionPoints, AccelerationData accelerationData, Double distanceInMeters, Double durationInMinutes, Double avgSpeedInKmHour, DrivingClassification classification) {
        this.setLastModified(lastModified);
        this.setUid(uid);
        this.setIsActive(isActive);
        this.setStartDate(startDate);
        this.setStartAddress(startAddress);
        this.setEndDate(endDate);
        this.setEndAddress(endAddress);
        this.setScore(score);
        this.setStartPoint(startPoint);
        this.setWayPoints(wayPoints);
        this.setEndPoint(endPoint);
        this.setAttentionPoints(attentionPoints);
        this.setAccelerationData(accelerationData);
        this.setDistanceInMeters(distanceInMeters);
        this.setDurationInMinutes(durationInMinutes);
        this.setAvgSpeedInKmHour(avgSpeedInKmHour);
        this.setClassification(classification);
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
     * Adds one, so a fresh ride goes from 0 to 1. No setter in this class calls it.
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
    public java.util.Date getLastModified() {
        return lastModified;
    }
    public String getUid() {
        return uid;
    }
    public Boolean getIsActive() {
        return isActive;
    }
    public java.util.Date getStartDate() {
        return startDate;
    }
    public String getStartAddress() {
        return startAddress;
    }
    public java.util.Date getEndDate() {
        return endDate;
    }
    public String getEndAddress() {
        return endAddress;
    }
    public Double getScore() {
        return score;
    }
    /**
     * Returns the cached point, else loads it by startPointKey and caches it, else returns null
     * when the key is -1. If the load returns null, the field stays null and the next call queries
     * again.
     */
    public PointInTime getStartPoint() {
        if(startPoint != null) {
            return startPoint;
        }
        else if(startPointKey != -1L) {
            startPoint = Repository.getInstance().getPointInTimeOnKey(startPointKey);
            return startPoint;
        }
        return null;
    }
    public long getStartPointKey(){
        return startPointKey;
    }
    /**
     * Unlike the single-child getters there is no key check. A null list is loaded with this
     * ride's key as parent even while that key is still -1, and the result is cached.
     */
    public List<PointInTime> getWayPoints() {
        if(wayPoints != null)
        {
            return wayPoints;
        }
        wayPoints = Repository.getInstance().getPointInTimesOnParentKey(_key);

        return wayPoints;
    }
    public PointInTime getEndPoint() {
        if(endPoint != null) {
            return endPoint;
        }
        else if(endPointKey != -1L) {
            endPoint = Repository.getInstance().getPointInTimeOnKey(endPointKey);
            return endPoint;
        }
        return null;
    }
    public long getEndPointKey(){
        return endPointKey;
    }
    /**
     * Follows the same rules as getWayPoints, loading attention points by this ride's key whenever
     * the list is null.
     */
    public List<AttentionPoint> getAttentionPoints() {
        if(attentionPoints != null) {
            return attentionPoints;
        }
        attentionPoints = Repository.getInstance().getAttentionPointsOnParentKey(_key);
        return attentionPoints;
    }
    /**
     * Uses the same cache, then key, then null order as getStartPoint, here for acceleration data.
     */
    public AccelerationData getAccelerationData() {
        if(accelerationData != null) {
            return accelerationData;
        }
        else if(accelerationDataKey != -1L) {
            accelerationData = Repository.getInstance().getAccelerationDataOnKey(accelerationDataKey);
            return accelerationData;
        }
        return null;
    }
    public long getAccelerationDataKey(){
        return accelerationDataKey;
    }
    public Double getDistanceInMeters() {
        return distanceInMeters;
    }
    public Double getDurationInMinutes() {
        return durationInMinutes;
    }
    public Double getAvgSpeedInKmHour() {
        return avgSpeedInKmHour;
    }
    /**
     * Uses the same cache, then key, then null order as getStartPoint, here for the
     * classification.
     */
    public DrivingClassification getClassification() {
        if(classification != null) {
            return classification;
        }
        else if(classificationKey != -1L) {
            classification = Repository.getInstance().getDrivingClassificationOnKey(classificationKey);
            return classification;
        }
        return null;
    }
    public long getClassificationKey(){
        return classificationKey;
    }
    public void setLastModified(java.util.Date pLastModified) {
        lastModified = pLastModified;
    }
    public void setUid(String pUid) {
        uid = pUid;
    }
    public void setIsActive(Boolean pIsActive) {
        isActive = pIsActive;
    }
    public void setStartDate(java.util.Date pStartDate) {
        startDate = pStartDate;
    }
    public void setStartAddress(String pStartAddress) {
        startAddress = pStartAddress;
    }
    public void setEndDate(java.util.Date pEndDate) {
        endDate = pEndDate;
    }
    public void setEndAddress(String pEndAddress) {
        endAddress = pEndAddress;
    }
    public void setScore(Double pScore) {
        score = pScore;
    }
    public void setStartPoint(PointInTime pStartPoint) {
        if(pStartPoint != null && getOwnerKey() > -1L) {
            // The child's owner key is set to this ride's key, not to this ride's owner key.
            pStartPoint.setOwnerKey(getKey());
            // Insert or update is chosen by the child's own key.
            if(pStartPoint.getKey() == -1L) {
                Repository.getInstance().insertPointInTime(pStartPoint);
            }
            else {
                Repository.getInstance().updatePointInTime(pStartPoint);
            }
            // The key is read back from the child after the repository call, so it takes whatever
            // key the child carries afterwards.
            startPointKey = pStartPoint.getKey();
        }
        // When not persisting, the key field is left unchanged. For example, setStartPoint(null)
        // after a point with key 7 was stored clears the object, and the next getStartPoint
        // reloads point 7.
        startPoint = pStartPoint;
    }
    public void setStartPointKey(long pKey){
        startPointKey = pKey;
    }
    /**
     * Appends rather than replaces. With [a, b] already held, setWayPoints([c]) leaves [a, b, c],
     * and only c is written to the repository. A null argument leaves the list as it was, but
     * non-null.
     */
    public void setWayPoints(List<PointInTime> pWayPoints) {
        if(wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        if(pWayPoints != null) {
            wayPoints.addAll(pWayPoints);
        }
        if(pWayPoints != null && getOwnerKey() > -1L) {
            // As in the point setters, insert or update here depends on each item's own
            // key.
            for (PointInTime item : pWayPoints) {
                item.setOwnerKey(getKey());
                if(item.getKey() == -1L) {
                    Repository.getInstance().insertPointInTime(item);
                }
                else {
                    Repository.getInstance().updatePointInTime(item);
                }
            }
        }
    }
    /**
     * Appends one point and, when persisting, sets its owner key and inserts or updates it. In
     * that case the point must be non-null, because setOwnerKey is called on it.
     */
    public void addSingleWayPoints(PointInTime WayPoint) {
        if(wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        wayPoints.add(WayPoint);
        if(getOwnerKey() > -1L) {
            WayPoint.setOwnerKey(getKey());
            if(WayPoint.getKey() == -1L) {
                Repository.getInstance().insertPointInTime(WayPoint);
            }
            else {
                Repository.getInstance().updatePointInTime(WayPoint);
            }
        }
    }
    public void setEndPoint(PointInTime pEndPoint) {
        if(pEndPoint != null && getOwnerKey() > -1L) {
            pEndPoint.setOwnerKey(getKey());
            // Same rule as setStartPoint: the child's own key picks insert or update.
            if(pEndPoint.getKey() == -1L) {
                Repository.getInstance().insertPointInTime(pEndPoint);
            }
            else {
                Repository.getInstance().updatePointInTime(pEndPoint);
            }
            endPointKey = pEndPoint.getKey();
        }
        endPoint = pEndPoint;
    }
    public void setEndPointKey(long pKey){
        endPointKey = pKey;
    }
    /**
     * Same append-then-persist rules as setWayPoints, using the attention point insert and update
     * calls.
     */
    public void setAttentionPoints(List<AttentionPoint> pAttentionPoints) {
        if(attentionPoints == null) {
            attentionPoints = new ArrayList<>();
        }
        if(pAttentionPoints != null) {
            attentionPoints.addAll(pAttentionPoints);
        }
        if(pAttentionPoints != null && getOwnerKey() > -1L) {
            for (AttentionPoint item : pAttentionPoints) {
                item.setOwnerKey(getKey());
                if(item.getKey() == -1L) {
                    Repository.getInstance().insertAttentionPoint(item);
                }
                else {
                    Repository.getInstance().updateAttentionPoint(item);
                }
            }
        }
    }
    /**
     * Same flow as setStartPoint; accelerationDataKey changes only when the data is persisted.
     */
    public void setAccelerationData(AccelerationData pAccelerationData) {
        if(pAccelerationData != null && getOwnerKey() > -1L) {
            pAccelerationData.setOwnerKey(getKey());
            // Insert or update is chosen by the child's own key.
            if(pAccelerationData.getKey() == -1L) {
                Repository.getInstance().insertAccelerationData(pAccelerationData);
            }
            else {
                Repository.getInstance().updateAccelerationData(pAccelerationData);
            }
            accelerationDataKey = pAccelerationData.getKey();
        }
        accelerationData = pAccelerationData;
    }
    public void setAccelerationDataKey(long pKey){
        accelerationDataKey = pKey;
    }
    public void setDistanceInMeters(Double pDistanceInMeters) {
        distanceInMeters = pDistanceInMeters;
    }
    public void setDurationInMinutes(Double pDurationInMinutes) {
        durationInMinutes = pDurationInMinutes;
    }
    public void setAvgSpeedInKmHour(Double pAvgSpeedInKmHour) {
        avgSpeedInKmHour = pAvgSpeedInKmHour;
    }
    /**
     * Same flow as setStartPoint; classificationKey changes only when the classification is
     * persisted.
     */
    public void setClassification(DrivingClassification pClassification) {
        if(pClassification != null && getOwnerKey() > -1L) {
            pClassification.setOwnerKey(getKey());
            // Insert or update is chosen by the child's own key.
            if(pClassification.getKey() == -1L) {
                Repository.getInstance().insertDrivingClassification(pClassification);
            }
            else {
                Repository.getInstance().updateDrivingClassification(pClassification);
            }
            classificationKey = pClassification.getKey();
        }
        classification = pClassification;
    }
    public void setClassificationKey(long pKey){
        classificationKey = pKey;
    }
    /**
     * Only isActive is required. Because it defaults to false, its message appears only after
     * setIsActive(null), so a ride with every other field null still gives an empty list. Each
     * message is also logged as a warning.
     */
    public List<String> validate() {
        List<String> errorList = new ArrayList<String>();
        if (isActive == null) {
            Log.w(LOG_TAG, "Verplicht veld isActive ontbreekt");
            errorList.add("Verplicht veld isActive ontbreekt");
        }
        return errorList;
    }

    /**
     * Returns pretty JSON only when debug logging is on, otherwise the fixed class name. Gson
     * reads the fields directly rather than the lazy getters, so children that have not been
     * loaded are missing from the output.
     */
    public String toString() {
        if (Log.mustLogDebug())
        {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            return gson.toJson(this);
        }
        else {
            return "Ride";
        }
    }
}
