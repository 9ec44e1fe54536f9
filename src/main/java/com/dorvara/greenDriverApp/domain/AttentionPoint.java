/*
 * Records a location worth attention: when and where it was seen, optional altitude and address
 * details, acceleration readings as a sum and per axis, and how often it occurred. It also keeps
 * the Entity key, owner, sync and version fields. The twelve-argument constructor passes every
 * value through its setter, so any argument, isFixed included, may end up null. validate()
 * requires only timestamp, position, isFixed and the occurrence count, and toString() gives pretty
 * JSON only under debug logging.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttentionPoint implements Serializable, Entity {

	static final long serialVersionUID = 1L;

	private static final String LOG_TAG = AttentionPoint.class.getName();

	// Entity fields
	protected long _key = -1;
	/**
	 * Key and owner key start at -1 and sync status at unSynced; only their setters change them.
	 */
	protected long ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;

	private String imageUrl = null;

	protected Date timestamp = null;
	protected Double latitude = null;
	protected Double longitude = null;
	protected Double altitude = null;
	/**
	 * The only data field with a non-null default, so a default-constructed point passes the
	 * isFixed check. The full constructor overwrites it, and passing null there makes validate()
	 * report it.
	 */
	protected Boolean isFixed = false;
	protected String addressLine = null;
	protected String locality = null;
	/**
	 * The sum and the three axis values are stored as given; nothing here computes the sum from X,
	 * Y and Z or checks that they agree.
	 */
	protected Double accelerationValueSum = null;
	protected Double accelerationValueX = null;
	protected Double accelerationValueY = null;
	protected Double accelerationValueZ = null;
	/**
	 * Required by validate(), yet nothing here increments it or checks that it is positive;
	 * callers keep the count.
	 */
	protected Long numberOfOccurrences = null;


	public AttentionPoint() {
		super();
		// default constructor
	}

	public AttentionPoint(
			Date timestamp,
			Double latitude,
			Double longitude,
			Double altitude,
			Boolean isFixed,
			String addressLine,
			String locality,
			Double accelerationValueSum,
			Double accelerationValueX,
			Double accelerationValueY,
			Double accelerationValueZ,
			Long numberOfOccurrences
	) {
		super();
		setTimestamp(timestamp);
		setLatitude(latitude);
		setLongitude(longitude);
		setAltitude(altitude);
		setIsFixed(isFixed);
		setAddressLine(addressLine);
		setLocality(locality);
		setAccelerationValueSum(accelerationValueSum);
		setAccelerationValueX(accelerationValueX);
		setAccelerationValueY(accelerationValueY);
		setAccelerationValueZ(accelerationValueZ);
		setNumberOfOccurrences(numberOfOccurrences);
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/***************************************************************
	 * Entity implementation
	 *****************************************************************/

	public long getKey() {
		return _key;
	}

	public void setKey(long key) {
		_key = key;
	}

	public long getOwnerKey() {
		return ownerKey;
	}

	public void setOwnerKey(long ownerKey) {
		this.ownerKey = ownerKey;
	}

	public SyncStatus getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(SyncStatus status) {
		syncStatus = status;
	}

	public long getSyncResultCode() {
		return syncResultCode;
	}

	public void setSyncResultCode(long syncRc) {
		syncResultCode = syncRc;
	}

	/**
	 * Raises version by one per call, for example from 0 to 1 on the first change; setVersion can
	 * set it to any value.
	 */
	public void incrementVersion() {
		version = version + 1;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public long getVersion() {
		return version;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Double getAltitude() {
		return altitude;
	}

	public Boolean getIsFixed() {
		return isFixed;
	}

	public String getAddressLine() {
		return addressLine;
	}

	public String getLocality() {
		return locality;
	}

	public Double getAccelerationValueSum() {
		return accelerationValueSum;
	}

	public Double getAccelerationValueX() {
		return accelerationValueX;
	}

	public Double getAccelerationValueY() {
		return accelerationValueY;
	}

	public Double getAccelerationValueZ() {
		return accelerationValueZ;
	}

	public Long getNumberOfOccurrences() {
		return numberOfOccurrences;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setAltitude(Double altitude) {
		this.altitude = altitude;
	}

	public void setIsFixed(Boolean isFixed) {
		this.isFixed = isFixed;
	}

	public void setAddressLine(String addressLine) {
		this.addressLine = addressLine;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public void setAccelerationValueSum(Double accelerationValueSum) {
		this.accelerationValueSum = accelerationValueSum;
	}

	public void setAccelerationValueX(Double accelerationValueX) {
		this.accelerationValueX = accelerationValueX;
	}

	public void setAccelerationValueY(Double accelerationValueY) {
		this.accelerationValueY = accelerationValueY;
	}

	public void setAccelerationValueZ(Double accelerationValueZ) {
		this.accelerationValueZ = accelerationValueZ;
	}

	public void setNumberOfOccurrences(Long numberOfOccurrences) {
		this.numberOfOccurrences = numberOfOccurrences;
	}

	public List<String> validate() {

		List<String> validationMessages = new ArrayList<String>();

		// Altitude, addressLine, locality, the sum and the three axis values are optional and
		// never reported.
		if (timestamp == null) {
			String message = "Verplicht veld timestamp ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (latitude == null) {
			String message = "Verplicht veld latitude ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (longitude == null) {
			String message = "Verplicht veld longitude ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		// Only fails when isFixed was explicitly set to null, since the field defaults to false.
		if (isFixed == null) {
			String message = "Verplicht veld isFixed ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (numberOfOccurrences == null) {
			String message = "Verplicht veld numberOfOccurrences ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		return validationMessages;
	}

	public String toString() {
		String result = "AttentionPoint";
		// A default point prints only isFixed as false plus the Entity fields, which are never
		// null at their defaults; Gson leaves out the null data fields.
		if (Log.mustLogDebug()) {
			Gson gsonPrinter = new GsonBuilder().setPrettyPrinting().create();
			result = gsonPrinter.toJson(this);
		}
		return result;
	}
}
