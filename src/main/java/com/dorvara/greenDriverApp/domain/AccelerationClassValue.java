/*
 * Holds one class entry with an offset, a minimum and a maximum bound and a Long value, plus the
 * key, owner key, sync status, sync result code and version that its Entity implementation
 * exposes. AccelerationData keeps these entries in its values list. Once AccelerationData has its
 * own key, it sets each entry's owner key to that key and inserts or updates the entry through the
 * Repository. validate() checks the four data fields only, and toString() prints JSON only under
 * debug logging.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccelerationClassValue implements Serializable, Entity {

	static final long serialVersionUID = 1L;

	private static final String LOG_TAG = AccelerationClassValue.class.getName();

	// Entity fields
	protected long _key = -1;
	/**
	 * Key and owner key start at -1; AccelerationData.setValues treats an entry key of -1 as not
	 * yet stored and inserts it, and updates an entry with any other key.
	 */
	protected long ownerKey = -1;
	/**
	 * New objects start unSynced with result code 0 and version 0.
	 */
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;

	private String imageUrl = null;

	protected Long offset = null;
	protected Double minimum = null;
	protected Double maximum = null;
	protected Long value = null;


	public AccelerationClassValue() {
		super();
		// default constructor
	}

	public AccelerationClassValue(
			Long offset,
			Double minimum,
			Double maximum,
			Long value
	) {
		super();
		setOffset(offset);
		setMinimum(minimum);
		setMaximum(maximum);
		setValue(value);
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

	public void incrementVersion() {
		// Adds one per call, so a fresh object at 0 reads 1 after one call; setVersion overwrites
		// the value instead.
		version = version + 1;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public long getVersion() {
		return version;
	}

	public Long getOffset() {
		return offset;
	}

	public Double getMinimum() {
		return minimum;
	}

	public Double getMaximum() {
		return maximum;
	}

	public Long getValue() {
		return value;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setMinimum(Double minimum) {
		this.minimum = minimum;
	}

	public void setMaximum(Double maximum) {
		this.maximum = maximum;
	}

	public void setValue(Long value) {
		this.value = value;
	}

	public List<String> validate() {

		List<String> validationMessages = new ArrayList<String>();

		// Only offset, minimum, maximum and value are checked; the Entity fields are not, and
		// minimum is never compared with maximum.
		if (offset == null) {
			String message = "Verplicht veld offset ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (minimum == null) {
			String message = "Verplicht veld minimum ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (maximum == null) {
			String message = "Verplicht veld maximum ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (value == null) {
			String message = "Verplicht veld value ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		return validationMessages;
	}

	public String toString() {
		String result = "AccelerationClassValue";
		if (Log.mustLogDebug()) {
			Gson gsonPrinter = new GsonBuilder().setPrettyPrinting().create();
			result = gsonPrinter.toJson(this);
		}
		return result;
	}
}
