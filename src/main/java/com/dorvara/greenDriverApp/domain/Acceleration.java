/*
 * Holds one acceleration sample: a timestamp, a latitude/longitude position and X, Y and Z
 * acceleration values, all nullable wrappers that start as null. Values arrive through the full
 * constructor, which passes each argument through its setter, or through the setters after the
 * no-argument constructor. validate() then reports each missing field, and toString() renders the
 * object as pretty JSON only when debug logging is on. Unlike the other domain classes here, it
 * carries no key, owner or sync state.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Acceleration implements Serializable {

	/**
	 * Fixed serialization id; changing it makes instances serialized under the old id unreadable
	 * by Java deserialization.
	 */
	static final long serialVersionUID = 1L;

	private static final String LOG_TAG = Acceleration.class.getName();

	/**
	 * Optional and outside both constructors and validate(); it still appears in the debug JSON
	 * when set.
	 */
	private String imageUrl = null;

	protected Date timestamp = null;
	protected Double latitude = null;
	protected Double longitude = null;
	protected Double accelerationValueX = null;
	protected Double accelerationValueY = null;
	protected Double accelerationValueZ = null;

	public Acceleration() {
		super();
		// default constructor
	}

	public Acceleration(Date timestamp, Double latitude, Double longitude, Double accelerationValueX,
			Double accelerationValueY, Double accelerationValueZ) {
		super();
		setTimestamp(timestamp);
		setLatitude(latitude);
		setLongitude(longitude);
		setAccelerationValueX(accelerationValueX);
		setAccelerationValueY(accelerationValueY);
		setAccelerationValueZ(accelerationValueZ);
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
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

	public Double getAccelerationValueX() {
		return accelerationValueX;
	}

	public Double getAccelerationValueY() {
		return accelerationValueY;
	}

	public Double getAccelerationValueZ() {
		return accelerationValueZ;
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

	public void setAccelerationValueX(Double accelerationValueX) {
		this.accelerationValueX = accelerationValueX;
	}

	public void setAccelerationValueY(Double accelerationValueY) {
		this.accelerationValueY = accelerationValueY;
	}

	public void setAccelerationValueZ(Double accelerationValueZ) {
		this.accelerationValueZ = accelerationValueZ;
	}

	public List<String> validate() {

		List<String> validationMessages = new ArrayList<String>();

		// Each check is independent, each failure is logged through Log.w and added to the list.
		// An object missing all six fields yields six messages in field order, and a fully set
		// object yields an empty list rather than null.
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

		if (accelerationValueX == null) {
			String message = "Verplicht veld accelerationValueX ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (accelerationValueY == null) {
			String message = "Verplicht veld accelerationValueY ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		if (accelerationValueZ == null) {
			String message = "Verplicht veld accelerationValueZ ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		return validationMessages;
	}

	public String toString() {
		String result = "Acceleration";
		// Gson skips static fields and, by default, null fields, so a fresh object prints as {}
		// and LOG_TAG and serialVersionUID never appear.
		if (Log.mustLogDebug()) {
			Gson gsonPrinter = new GsonBuilder().setPrettyPrinting().create();
			result = gsonPrinter.toJson(this);
		}
		return result;
	}
}
