/*
 * Holds one record of app state: four required Boolean flags and seven optional timestamps of last
 * synchronisation or badge calculation, plus the key, owner key, sync status, result code, version
 * and image URL that Vehicle and VehicleSettings also carry. Values enter through the all-fields
 * constructor or the setters, which store them without any checks. validate then reports each
 * required flag that is null. toString renders the fields as JSON only while debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Settings implements Serializable, Entity {
	/**
	 * Serialization identity: changing it makes Settings objects serialized earlier fail to
	 * deserialize.
	 */
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = Settings.class.getName();

	// Standaard velden voor elke Entity
	protected long _key = -1;
	/**
	 * Both this and _key above start at -1 and keep that value until setOwnerKey or setKey assigns
	 * one.
	 */
	protected long ownerKey = -1;
	/**
	 * New instances start as unSynced; setSyncStatus is the only way to move them to another
	 * SyncStatus value.
	 */
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	/**
	 * Starts at 0 and incrementVersion adds one per call, so two calls give 2; setVersion
	 * overwrites it directly.
	 */
	protected long version = 0;
	/**
	 * Private, unlike the fields around it, so subclasses reach it only through getImageUrl and
	 * setImageUrl.
	 */
	private String imageUrl = null;
	// Verplichte velden
	protected Boolean firstStart = false;
	/**
	 * These boxed Booleans default to false, but the setters and the constructor accept null, and
	 * a null here is exactly what validate reports.
	 */
	protected Boolean loginCompleted = false;
	protected Boolean rideActive = false;
	protected Boolean passwordChangeInProgress = false;
	// Optionele velden
	protected Date driverLastSynchronized = null;
	/**
	 * These timestamps, like driverLastSynchronized above, stay null until set, and validate never
	 * checks them.
	 */
	protected Date ridesLastSynchronized = null;
	protected Date mileageReportslastSynchronized = null;
	protected Date allGroupsLastSynchronized = null;
	protected Date myGroupsLastSynchronized = null;
	protected Date invitationsLastSynchronized = null;
	protected Date badgesLastCalculated = null;
	
	public Settings() {
	}
	
	/**
	 * Routes every argument through its setter, so nothing is checked here. Key, owner key, sync
	 * fields, version and imageUrl keep their defaults.
	 */
	public Settings(Boolean firstStart, Boolean loginCompleted, Boolean rideActive, Boolean passwordChangeInProgress, Date driverLastSynchronized, Date ridesLastSynchronized, Date mileageReportslastSynchronized, Date allGroupsLastSynchronized, Date myGroupsLastSynchronized, Date invitationsLastSynchronized, Date badgesLastCalculated) {
		setFirstStart(firstStart); 
		setLoginCompleted(loginCompleted); 
		setRideActive(rideActive); 
		setPasswordChangeInProgress(passwordChangeInProgress); 
		setDriverLastSynchronized(driverLastSynchronized);
		setRidesLastSynchronized(ridesLastSynchronized);
		setMileageReportslastSynchronized(mileageReportslastSynchronized);
		setAllGroupsLastSynchronized(allGroupsLastSynchronized);
		setMyGroupsLastSynchronized(myGroupsLastSynchronized);
		setInvitationsLastSynchronized(invitationsLastSynchronized);
		setBadgesLastCalculated(badgesLastCalculated);
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public long getKey() { return _key; }
	public void setKey(long key) { _key = key; }

	public long getOwnerKey() { return ownerKey; }
	public void setOwnerKey(long ownerKey) { this.ownerKey = ownerKey; }

	public SyncStatus getSyncStatus() { return syncStatus; }
	public void setSyncStatus(SyncStatus status) { syncStatus = status; }

	public long getSyncResultCode() { return syncResultCode; }
	public void setSyncResultCode(long code) { syncResultCode = code; }
	
	public void incrementVersion() { this.version++; }
	public void setVersion(long version) { this.version = version; }
	public long getVersion() { return version; }
	
	public Boolean getFirstStart() { return firstStart; }
	public Boolean getLoginCompleted() { return loginCompleted; }
	public Boolean getRideActive() { return rideActive; }
	public Boolean getPasswordChangeInProgress() { return passwordChangeInProgress; }
	public Date getDriverLastSynchronized() { return driverLastSynchronized; }
	public Date getRidesLastSynchronized() { return ridesLastSynchronized; }
	public Date getMileageReportslastSynchronized() { return mileageReportslastSynchronized; }
	public Date getAllGroupsLastSynchronized() { return allGroupsLastSynchronized; }
	public Date getMyGroupsLastSynchronized() { return myGroupsLastSynchronized; }
	public Date getInvitationsLastSynchronized() { return invitationsLastSynchronized; }
	public Date getBadgesLastCalculated() { return badgesLastCalculated; }

	/**
	 * Each setter stores the given reference unchanged, null included.
	 */
	public void setFirstStart(Boolean firstStart) { this.firstStart = firstStart; }
	public void setLoginCompleted(Boolean loginCompleted) { this.loginCompleted = loginCompleted; }
	public void setRideActive(Boolean rideActive) { this.rideActive = rideActive; }
	public void setPasswordChangeInProgress(Boolean passwordChangeInProgress) { this.passwordChangeInProgress = passwordChangeInProgress; }
	public void setDriverLastSynchronized(Date driverLastSynchronized) { this.driverLastSynchronized = driverLastSynchronized; }
	public void setRidesLastSynchronized(Date ridesLastSynchronized) { this.ridesLastSynchronized = ridesLastSynchronized; }
	public void setMileageReportslastSynchronized(Date mileageReportslastSynchronized) { this.mileageReportslastSynchronized = mileageReportslastSynchronized; }
	public void setAllGroupsLastSynchronized(Date allGroupsLastSynchronized) { this.allGroupsLastSynchronized = allGroupsLastSynchronized; }
	public void setMyGroupsLastSynchronized(Date myGroupsLastSynchronized) { this.myGroupsLastSynchronized = myGroupsLastSynchronized; }
	public void setInvitationsLastSynchronized(Date invitationsLastSynchronized) { this.invitationsLastSynchronized = invitationsLastSynchronized; }
	public void setBadgesLastCalculated(Date badgesLastCalculated) { this.badgesLastCalculated = badgesLastCalculated; }
	
	/**
	 * Checks the four flags in a fixed order and, for each null one, logs a warning and adds the
	 * same message. With loginCompleted and rideActive null, the list holds two messages in that
	 * order. An empty list means every required flag is set.
	 */
	public List<String> validate() {
		List<String> errors = new ArrayList<String>();

		// Verplichte velden
		if (firstStart == null) {
			Log.w(LOG_TAG, "Verplicht veld firstStart ontbreekt");
			errors.add("Verplicht veld firstStart ontbreekt");
		}
		if (loginCompleted == null) {
			Log.w(LOG_TAG, "Verplicht veld loginCompleted ontbreekt");
			errors.add("Verplicht veld loginCompleted ontbreekt");
		}
		if (rideActive == null) {
			Log.w(LOG_TAG, "Verplicht veld rideActive ontbreekt");
			errors.add("Verplicht veld rideActive ontbreekt");
		}
		if (passwordChangeInProgress == null) {
			Log.w(LOG_TAG, "Verplicht veld passwordChangeInProgress ontbreekt");
			errors.add("Verplicht veld passwordChangeInProgress ontbreekt");
		}
		return errors;
	}

	/**
	 * Builds a new pretty-printing Gson on every call, which serializes the instance fields and
	 * skips the static LOG_TAG and serialVersionUID. With debug logging off it returns the literal
	 * class name instead.
	 */
	public String toString() {
		String result = null;
		if (Log.mustLogDebug()) {
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			result = gson.toJson(this);
		} else {
			result = "Settings";
		}
		return result;
	}
}
