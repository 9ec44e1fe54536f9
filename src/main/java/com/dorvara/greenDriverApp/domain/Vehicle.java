/*
 * Describes one vehicle by plate, brand, model type, build year, weight, new and current value in
 * euro, and fuel type, next to the same key, owner, sync and version fields that Settings carries.
 * The field constructor fills the descriptive fields through plain setters and leaves the
 * bookkeeping fields at their defaults. validate always returns an empty list, and toString emits
 * JSON only while debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Vehicle implements Serializable, Entity {
	/**
	 * Serialization identity: changing it makes Vehicle objects serialized earlier fail to
	 * deserialize.
	 */
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = Vehicle.class.getName();

	// Standaard velden voor elke Entity
	protected long _key = -1;
	protected long ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;
	private String imageUrl = null;
	protected String licensePlate = null;
	protected String brand = null;
	protected String modelType = null;
	/**
	 * Build year and weight are boxed Longs and the two euro values are boxed Doubles, so all of
	 * them stay null until set.
	 */
	protected Long yearBuilt = null;
	protected Long weightInKg = null;
	protected Double newValueInEuro = null;
	protected Double currentValueInEuro = null;
	/**
	 * Unlike the other descriptive fields, fuel type starts at FuelType.unknown rather than null.
	 */
	protected FuelType fuelType = FuelType.unknown;

	public Vehicle() {
	}

	/**
	 * Every argument goes through its setter unchanged, so a null fuelType replaces the unknown
	 * default with null.
	 */
	public Vehicle(String licensePlate, String brand, String modelType, Long yearBuilt, Long weightInKg, Double newValueInEuro, Double currentValueInEuro, FuelType fuelType) {
		setLicensePlate(licensePlate);
		setBrand(brand);
		setModelType(modelType);
		setYearBuilt(yearBuilt);
		setWeightInKg(weightInKg);
		setNewValueInEuro(newValueInEuro);
		setCurrentValueInEuro(currentValueInEuro);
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

	/**
	 * incrementVersion adds one per call, so 0 becomes 1; setVersion replaces the value outright.
	 */
	public void incrementVersion() { this.version++; }
	public void setVersion(long version) { this.version = version; }
	public long getVersion() { return version; }

	public String getLicensePlate() {
		return licensePlate;
	}
	public String getBrand() {
		return brand;
	}
	public String getModelType() {
		return modelType;
	}
	public Long getYearBuilt() {
		return yearBuilt;
	}
	public Long getWeightInKg() {
		return weightInKg;
	}
	public Double getNewValueInEuro() {
		return newValueInEuro;
	}
	public Double getCurrentValueInEuro() {
		return currentValueInEuro;
	}
	public FuelType getFuelType() {
		return fuelType;
	}

	public void setLicensePlate(String licensePlate) { this.licensePlate = licensePlate; }
	public void setBrand(String brand) { this.brand = brand; }
	public void setModelType(String modelType) {
		this.modelType = modelType;
	}
	public void setYearBuilt(Long yearBuilt) {
		this.yearBuilt = yearBuilt;
	}
	public void setWeightInKg(Long weightInKg) { this.weightInKg = weightInKg; }
	public void setNewValueInEuro(Double newValueInEuro) {
		this.newValueInEuro = newValueInEuro;
	}
	public void setCurrentValueInEuro(Double currentValueInEuro) {
		this.currentValueInEuro = currentValueInEuro;
	}
	public void setFuelType(FuelType fuelType) { this.fuelType = fuelType; }

	/**
	 * Returns a new empty list on every call, so every Vehicle passes and callers may add to the
	 * list freely.
	 */
	public List<String> validate() {
		List<String> errors = new ArrayList<String>();
		return errors;
	}

	/**
	 * With debug logging on, a fresh Gson pretty-prints all instance fields; otherwise only the
	 * word Vehicle is returned.
	 */
	public String toString() {
		String result = null;
		if (Log.mustLogDebug()) {
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			result = gson.toJson(this);
		} else {
			result = "Vehicle";
		}
		return result;
	}
}
