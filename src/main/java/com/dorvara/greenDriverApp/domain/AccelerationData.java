/*
 * Describes a set of acceleration classes: a type from AccelerationDataType, a minimum, a step
 * size and a list of AccelerationClassValue entries. setValues stores the entries. When this
 * object already has a key and an owner key other than -1, it also pushes each entry into the
 * Repository under this object's key. Key and owner key therefore have to be set before the values
 * if the entries are to be saved. validate() leaves the list unchecked.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccelerationData implements Serializable, Entity {

	static final long serialVersionUID = 1L;

	private static final String LOG_TAG = AccelerationData.class.getName();

	// Entity fields
	protected long _key = -1;
	protected long ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;

	private String imageUrl = null;

	/**
	 * Starts as unknown, which validate() rejects, so a default-constructed object stays invalid
	 * until setType is given oneD or twoD.
	 */
	protected AccelerationDataType type = AccelerationDataType.unknown;
	protected Double minimum = null;
	protected Double stepSize = null;

	/**
	 * Null until the first setValues call, which always creates it.
	 */
	protected List<AccelerationClassValue> values = null;


	public AccelerationData() {
		super();
		// default constructor
	}

	public AccelerationData(
			AccelerationDataType type,
			Double minimum,
			Double stepSize,
			List<AccelerationClassValue> values
	) {
		super();
		setType(type);
		setMinimum(minimum);
		setStepSize(stepSize);
		// Runs while key and owner key are still -1, so the constructor only fills the list and
		// never reaches the Repository.
		setValues(values);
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
		version = version + 1;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public long getVersion() {
		return version;
	}

	public AccelerationDataType getType() {
		return type;
	}

	public Double getMinimum() {
		return minimum;
	}

	public Double getStepSize() {
		return stepSize;
	}

	public void setType(AccelerationDataType type) {
		this.type = type;
	}

	public void setMinimum(Double minimum) {
		this.minimum = minimum;
	}

	public void setStepSize(Double stepSize) {
		this.stepSize = stepSize;
	}

	public void setValues(List<AccelerationClassValue> values) {
		// Entries are appended, not replaced: calling with [a] and then [b] leaves [a, b], and
		// passing the same list twice stores each entry twice. A null argument just leaves an
		// empty list.
		if (this.values == null) {
			this.values = new ArrayList<AccelerationClassValue>();
		}
		if (values != null) {
			this.values.addAll(values);
		}

		// Updating database when object has an owner key
		if (values != null && getOwnerKey() > -1 && getKey() > -1) {
			// Updating database entries
			for (AccelerationClassValue value: values) {
				// Each entry is owned by this object's key, not by its owner key; an entry whose
				// key is -1 is inserted, and any other entry is updated.
				value.setOwnerKey(getKey());
				if (value.getKey() == -1) {
					Repository.getInstance().insertAccelerationClassValue(value);
				}
				else {
					Repository.getInstance().updateAccelerationClassValue(value);
				}
			}
		}
	}

	/**
	 * Empty list when type is set and not unknown and minimum and stepSize are set. The values
	 * list is not checked.
	 */
	public List<String> validate() {

		List<String> validationMessages = new ArrayList<String>();

		if (type == null || type == AccelerationDataType.unknown) {
			String message = "Verplicht veld type ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (minimum == null) {
			String message = "Verplicht veld minimum ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (stepSize == null) {
			String message = "Verplicht veld stepSize ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}
		return validationMessages;
	}

	public String toString() {
		String result = "AccelerationData";
		if (Log.mustLogDebug()) {
			Gson gsonPrinter = new GsonBuilder().setPrettyPrinting().create();
			result = gsonPrinter.toJson(this);
		}
		return result;
	}
}
