/*
 * Holds seven nullable Double figures for a driver's yearly savings and saved amounts, plus the
 * key, owner, sync, version and image fields that Entity requires. Each getter and setter only
 * returns or assigns a field. Nothing here calls Repository or derives one figure from another.
 * validate reports which required figures are missing, and toString prints the fields as JSON only
 * when debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverProfit implements Serializable, Entity {
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = DriverProfit.class.getName();

	/**
	 * -1 marks a key or owner that has not been set yet, the same default the other Entity classes
	 * here use.
	 */
	protected long _key = -1;
	protected long ownerKey = -1;
	
	/**
	 * New objects start unSynced with result code 0 and version 0. Only the setters and
	 * incrementVersion change these.
	 */
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;
	private String imageUrl = null;
	
	protected Double insuranceBaseSavingsPerYear = null;
	protected Double fuelSavingsPerYear = null;
	protected Double phoneSavingsPerYear = null;
	protected Double insuranceSavingsPerYear = null;
	/**
	 * Stored exactly as passed; it is not computed from the other savings fields here.
	 */
	protected Double totalSavingsPerYear = null;
	protected Double carbondioxideSavedPerYear = null;
	protected Double nitrogenSavedPerYear = null;
	
	public DriverProfit(Double insuranceBaseSavingsPerYear,
			Double fuelSavingsPerYear, Double phoneSavingsPerYear,
			Double insuranceSavingsPerYear, Double totalSavingsPerYear,
			Double carbondioxideSavedPerYear, Double nitrogenSavedPerYear) {
		// Each argument goes straight into its field, so null arguments leave those figures null
		// and validate reports the required ones.
		super();

		this.setInsuranceBaseSavingsPerYear(insuranceBaseSavingsPerYear);
		this.setFuelSavingsPerYear(fuelSavingsPerYear);
		this.setPhoneSavingsPerYear(phoneSavingsPerYear);
		this.setInsuranceSavingsPerYear(insuranceSavingsPerYear);
		this.setTotalSavingsPerYear(totalSavingsPerYear);
		this.setCarbondioxideSavedPerYear(carbondioxideSavedPerYear);
		this.setNitrogenSavedPerYear(nitrogenSavedPerYear);
	}
	public DriverProfit() {
	}
		
	@Override
	public void setImageUrl(String value) {
		this.imageUrl = value;
	}

	@Override
	public String getImageUrl() {
		return this.imageUrl;
	}
	
	@Override
	public long getKey() {
		return this._key;
	}
	
	@Override
	public void setKey(long value) {
		this._key = value;
	}	
	
	@Override
	public long getOwnerKey() {
		return ownerKey;
	}
	
	@Override
	public void setOwnerKey(long value) {
		this.ownerKey  = value;
	}
	
	@Override
	public SyncStatus getSyncStatus() {
		return syncStatus;
	}
	
	@Override
	public void setSyncStatus(SyncStatus value) {
		this.syncStatus = value;
	}
	
	@Override
	public long getSyncResultCode() {
		return syncResultCode;
	}
	
	@Override
	public void setSyncResultCode(long value) {
		this.syncResultCode = value;
	}
	
	@Override
	public void incrementVersion() {
		this.version++;
	}
	
	@Override
	public void setVersion(long value) {
		this.version = value;
	}
	@Override
	public long getVersion() {
		return version;
	}
	
	public Double getInsuranceBaseSavingsPerYear() {
		return this.insuranceBaseSavingsPerYear;
	}
	
	public Double getFuelSavingsPerYear() {
		return this.fuelSavingsPerYear;
	}
	
	public Double getPhoneSavingsPerYear() {
		return this.phoneSavingsPerYear;
	}
	
	public Double getInsuranceSavingsPerYear() {
		return this.insuranceSavingsPerYear;
	}
	
	public Double getTotalSavingsPerYear() {
		return this.totalSavingsPerYear;
	}
	
	public Double getCarbondioxideSavedPerYear() {
		return this.carbondioxideSavedPerYear;
	}
	
	public Double getNitrogenSavedPerYear() {
		return this.nitrogenSavedPerYear;
	}
	public void setInsuranceBaseSavingsPerYear(Double value) {
		this.insuranceBaseSavingsPerYear  = value;
	}
	public void setFuelSavingsPerYear(Double value) {
		this.fuelSavingsPerYear  = value;
	}
	public void setPhoneSavingsPerYear(Double value) {
		this.phoneSavingsPerYear  = value;
	}
	public void setInsuranceSavingsPerYear(Double value) {
		this.insuranceSavingsPerYear  = value;
	}
	public void setTotalSavingsPerYear(Double value) {
		this.totalSavingsPerYear  = value;
	}
	public void setCarbondioxideSavedPerYear(Double value) {
		this.carbondioxideSavedPerYear  = value;
	}
	public void setNitrogenSavedPerYear(Double value) {
		this.nitrogenSavedPerYear  = value;
	}	
	
	/**
	 * Only insuranceBaseSavingsPerYear, fuelSavingsPerYear and totalSavingsPerYear are required;
	 * the other four may stay null. Each missing one adds a message to the returned list and logs
	 * a warning.
	 */
	public List<String> validate() {
		List<String> issues = new ArrayList<String>();
		if (this.insuranceBaseSavingsPerYear == null  ) {
			Log.w(LOG_TAG, "Verplicht veld insuranceBaseSavingsPerYear ontbreekt");
			issues.add("Verplicht veld insuranceBaseSavingsPerYear ontbreekt");		
		}
		if (this.fuelSavingsPerYear == null  ) {
			Log.w(LOG_TAG, "Verplicht veld fuelSavingsPerYear ontbreekt");
			issues.add("Verplicht veld fuelSavingsPerYear ontbreekt");		
		}
		if (this.totalSavingsPerYear == null  ) {
			Log.w(LOG_TAG, "Verplicht veld totalSavingsPerYear ontbreekt");
			issues.add("Verplicht veld totalSavingsPerYear ontbreekt");		
		}
		return issues;
	}

	@Override
	public String toString() {
		String content = "DriverProfit";
		// Without debug logging, only the class name is returned. With it, Gson builds
		// pretty-printed JSON of the instance fields, including the Entity bookkeeping ones. Null
		// fields are left out, as Gson does by default.
		if(Log.mustLogDebug()){
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			content = gson.toJson(this);
		}
		return content;
	}	
}
