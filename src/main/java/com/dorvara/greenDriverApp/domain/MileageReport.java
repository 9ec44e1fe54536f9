/*
 * Holds one odometer and fuel reading along with the bookkeeping fields every entity here carries:
 * a local key, an owner key, a sync status with its result code, and a version counter. The
 * four-argument constructor fills the data fields through the setters. validate() reports the
 * missing required fields as a list of messages. toString() gives either the bare class name or a
 * pretty-printed JSON dump, depending on the debug flag.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MileageReport implements Serializable, Entity
{
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = MileageReport.class.getName();

	/**
	 * Starts at -1 and, like ownerKey, keeps that value until setKey or setOwnerKey is called.
	 */
	protected long _key = -1;
	protected long		ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	/**
	 * Counts edits: two incrementVersion calls on a new report give 2, while setVersion overwrites
	 * the count outright.
	 */
	protected long version = 0;	

	private String imageUrl = null;

	protected String uid = null;
	protected Date timestamp = null;
	protected Long mileageInKm = null;
	protected Double litersTanked = null;

	public MileageReport() {}

	public MileageReport(String uid, Date timestamp, Long mileageInKm, Double litersTanked)
	{
		this.setUid(uid);
		this.setTimestamp(timestamp);
		this.setMileageInKm(mileageInKm);
		this.setLitersTanked(litersTanked);
	}

	public void setImageUrl(String url) { this.imageUrl = url; }
	public String getImageUrl() { return this.imageUrl; }

	public long getKey() 
	{ 
		return this._key; 
	}
	public void setKey(long key) 
	{ 
		this._key = key; 
	}

	public long getOwnerKey() 
	{ 
		return this.ownerKey; 
	}
	public void setOwnerKey(long ownerKey) 
	{ 
		this.ownerKey = ownerKey; 
	}

	public SyncStatus getSyncStatus()
	{
		return this.syncStatus;
	}
	public void setSyncStatus(SyncStatus status)
	{
		this.syncStatus = status;
	}
	
	public long getSyncResultCode()
	{
		return this.syncResultCode;
	}
	public void setSyncResultCode(long code)
	{
		this.syncResultCode = code;
	}	

	public void incrementVersion()
	{
		this.version += 1;
	}
	
	public void setVersion(long v)
	{
		this.version = v;		
	}
	
	@Override
	public long getVersion()
	{
		return this.version;
	}	
	
	public String getUid()
	{
		return this.uid;
	}

	public Date getTimestamp()
	{
		return this.timestamp;
	}
	
	public Long getMileageInKm()
	{
		return this.mileageInKm;
	}
	
	public Double getLitersTanked()
	{
		return this.litersTanked;
	}	

	public void setUid(String value)
	{
		this.uid = value;
	}
	
	public void setTimestamp(Date value)
	{
		this.timestamp = value;
	}
	
	public void setMileageInKm(Long value)
	{
		this.mileageInKm = value;
	}
	
	public void setLitersTanked(Double value)
	{
		this.litersTanked = value;
	}	

	/**
	 * Checks only timestamp and mileageInKm, so uid and litersTanked may stay null. Each missing
	 * field logs a warning and adds the same message, in that order. A report from the no-argument
	 * constructor yields two entries, and a complete one yields an empty list, never null.
	 */
	public List<String> validate()
	{
		List<String> errors = new ArrayList<String>();

		if(this.timestamp == null)
		{
			Log.w(MileageReport.LOG_TAG, "Verplicht veld timestamp ontbreekt");
			errors.add("Verplicht veld timestamp ontbreekt");
		}
		
		if(this.mileageInKm == null)
		{
			Log.w(MileageReport.LOG_TAG, "Verplicht veld mileageInKm ontbreekt");
			errors.add("Verplicht veld mileageInKm ontbreekt");
		}

		return errors;
	}

	/**
	 * Gson skips static fields such as LOG_TAG and, as configured here, omits null fields, so an
	 * unset imageUrl does not appear in the JSON.
	 */
	@Override
	public String toString()
	{
		String result = "MileageReport";

		if(Log.mustLogDebug())
		{
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			result = gson.toJson(this);
		}

		return result;
	}	
}
