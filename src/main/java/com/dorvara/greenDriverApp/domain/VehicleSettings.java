/*
 * Holds a smaller vehicle description (plate, CarBrand enum, model string and fuel type) alongside
 * the same key, owner, sync and version fields that Vehicle carries. Values pass through plain
 * setters without checks. validate returns an empty list on every call, and toString emits pretty
 * JSON only while debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleSettings implements Serializable, Entity {
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = VehicleSettings.class.getName();

	// Standaard velden voor elke Entity
	protected long _key = -1;
	protected long ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;
	private String imageUrl = null;
	protected String licensePlate = null;
	/**
	 * Brand is a CarBrand enum that defaults to unknown, whereas Vehicle keeps its brand as free
	 * text.
	 */
	protected CarBrand brand = CarBrand.unknown;
	protected String model = null;
	protected FuelType fuelType = FuelType.unknown;

	public VehicleSettings() {
	}

	/**
	 * Arguments reach the fields unchanged through the setters, so a null brand or fuelType
	 * overwrites its unknown default.
	 */
	public VehicleSettings(String licensePlate, CarBrand brand, String model, FuelType fuelType) {
		setLicensePlate(licensePlate);
		setBrand(brand);
		setModel(model);
		setFuelType(fuelType);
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

	public String getLicensePlate() {
		return licensePlate;
	}
	public CarBrand getBrand() {
		return brand;
	}
	public String getModel() { return model; }
	public FuelType getFuelType() {
		return fuelType;
	}

	public void setLicensePlate(String licensePlate) { this.licensePlate = licensePlate; }
	public void setBrand(CarBrand brand) { this.brand = brand; }
	public void setModel(String model) { this.model = model; }
	public void setFuelType(FuelType fuelType) {
		this.fuelType = fuelType;
	}

	/**
	 * Always an empty new list: no field here is treated as required.
	 */
	public List<String> validate() {
		List<String> errors = new ArrayList<String>();
		return errors;
	}

	/**
	 * The Gson output includes every instance field, nulls aside; with debug logging off, only the
	 * class name is returned.
	 */
	public String toString() {
		String result = null;
		if (Log.mustLogDebug()) {
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			result = gson.toJson(this);
		} else {
			result = "VehicleSettings";
		}
		return result;
	}
}
