/*
 * Holds a driver's personal profile (email address, name parts, date of birth, gender, postal code
 * and province) with the Entity key, owner, sync, version and image fields. Its accessors only
 * read or assign fields, and it makes no Repository calls. validate checks the required profile
 * fields, and toString gives JSON only under debug logging.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DriverSettings implements Serializable, Entity {
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = DriverSettings.class.getName();

	protected long _key = -1;
	protected long ownerKey = -1;

	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;
	private String imageUrl = null;
	
	protected String emailAddress = null;
	protected String firstName = null;
	protected String lastNamePrefix = null;
	protected String lastName = null;
	/**
	 * The setter stores the caller's Date object itself, so later changes made to that object show
	 * up here.
	 */
	protected Date dateOfBirth = null;
	/**
	 * These enums start at unknown rather than null. validate treats an unknown gender as missing
	 * but never checks province.
	 */
	protected Gender gender = Gender.unknown;
	protected String postalCode = null;
	protected Province province = Province.unknown;
	
	public DriverSettings(String emailAddress, String firstName,
			String lastNamePrefix, String lastName, Date dateOfBirth,
			Gender gender, String postalCode, Province province) {
		super();
		
		// Arguments are assigned unchanged, so passing null for gender or province replaces the
		// unknown default with null.
		this.setEmailAddress(emailAddress);
		this.setFirstName(firstName);
		this.setLastNamePrefix(lastNamePrefix);
		this.setLastName(lastName);
		this.setDateOfBirth(dateOfBirth);
		this.setGender(gender);
		this.setPostalCode(postalCode);
		this.setProvince(province);
	}
	public DriverSettings() {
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
	
	public String getEmailAddress() {
		return this.emailAddress;
	}
	
	public String getFirstName() {
		return this.firstName;
	}
	
	public String getLastNamePrefix() {
		return this.lastNamePrefix;
	}
	
	public String getLastName() {
		return this.lastName;
	}
	
	public Date getDateOfBirth() {
		return this.dateOfBirth;
	}
	
	public Gender getGender() {
		return this.gender;
	}
	
	public String getPostalCode() {
		return this.postalCode;
	}
	
	public Province getProvince() {
		return this.province;
	}
	public void setEmailAddress(String value) {
		this.emailAddress  = value;
	}
	public void setFirstName(String value) {
		this.firstName  = value;
	}
	public void setLastNamePrefix(String value) {
		this.lastNamePrefix  = value;
	}
	public void setLastName(String value) {
		this.lastName  = value;
	}
	public void setDateOfBirth(Date value) {
		this.dateOfBirth  = value;
	}
	public void setGender(Gender value) {
		this.gender  = value;
	}
	public void setPostalCode(String value) {
		this.postalCode  = value;
	}
	public void setProvince(Province value) {
		this.province  = value;
	}	
	
	/**
	 * Returns one message for each of emailAddress, postalCode and gender that is missing, each
	 * also logged; an empty list means the profile passed.
	 */
	public List<String> validate() {
		List<String> issues = new ArrayList<String>();
		if (this.emailAddress == null  ) {
			Log.w(LOG_TAG, "Verplicht veld emailAddress ontbreekt");
			issues.add("Verplicht veld emailAddress ontbreekt");		
		}
		// A null gender passes this check; only the unknown value is reported.
		if (this.gender != null && this.gender == Gender.unknown) {
			Log.w(LOG_TAG, "Verplicht veld gender ontbreekt");
			issues.add("Verplicht veld gender ontbreekt");		
		}
		if (this.postalCode == null  ) {
			Log.w(LOG_TAG, "Verplicht veld postalCode ontbreekt");
			issues.add("Verplicht veld postalCode ontbreekt");		
		}
		return issues;
	}

	@Override
	public String toString() {
		String content = "DriverSettings";
		// Gson leaves out null fields by default, so an incomplete profile prints fewer keys, and
		// dateOfBirth is written in Gson's default date format.
		if(Log.mustLogDebug()){
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			content = gson.toJson(this);
		}
		return content;
	}	
}
