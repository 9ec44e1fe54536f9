/*
 * Records a single sample along a ride: time, position with optional altitude, flags for waypoint
 * and fix, an optional address, and acceleration readings as three axes plus a sum. It carries the
 * same key, owner key, sync and version fields as the other entities. The twelve-argument
 * constructor routes every value through its setter. validate() lists the missing required fields,
 * and toString() yields JSON only when debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PointInTime implements Serializable, Entity
{
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = PointInTime.class.getName();

	/**
	 * Stays -1 until setKey is called; ownerKey starts at -1 in the same way.
	 */
	protected long _key = -1;
	protected long		ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	/**
	 * incrementVersion adds one and setVersion replaces the value, so three increments from 0 give
	 * 3.
	 */
	protected long version = 0;	

	private String imageUrl = null;

	/**
	 * isWayPoint and isFixed default to false while the other data fields default to null, which
	 * is why a freshly constructed point fails validate() only on timestamp, latitude and
	 * longitude.
	 */
	protected Boolean isWayPoint = false;
	protected Date timestamp = null;
	protected Double latitude = null;
	protected Double longitude = null;
	/**
	 * altitude, addressLine, locality and the four acceleration fields are optional, because
	 * validate() never checks them.
	 */
	protected Double altitude = null;
	protected Boolean isFixed = false;
	protected String addressLine = null;
	protected String locality = null;
	/**
	 * accelerationValueSum is stored as given; nothing in this class computes it from the X, Y and
	 * Z values.
	 */
	protected Double accelerationValueSum = null;
	protected Double accelerationValueX = null;
	protected Double accelerationValueY = null;
	protected Double accelerationValueZ = null;

	public PointInTime() {}

	/**
	 * Arguments are assigned in parameter order and null is accepted for any of them. Only nulls
	 * in the five required fields are caught later, by validate().
	 */
	public PointInTime(Boolean isWayPoint, Date timestamp, Double latitude, Double longitude, Double altitude, Boolean isFixed, String addressLine, String locality, Double accelerationValueSum, Double accelerationValueX, Double accelerationValueY, Double accelerationValueZ)
	{
		this.setIsWayPoint(isWayPoint);
		this.setTimestamp(timestamp);
		this.setLatitude(latitude);
		this.setLongitude(longitude);
		this.setAltitude(altitude);
		this.setIsFixed(isFixed);
		this.setAddressLine(addressLine);
		this.setLocality(locality);
		this.setAccelerationValueSum(accelerationValueSum);
		this.setAccelerationValueX(accelerationValueX);
		this.setAccelerationValueY(accelerationValueY);
		this.setAccelerationValueZ(accelerationValueZ);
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

	public Boolean getIsWayPoint()
	{
		return this.isWayPoint;
	}
	
	public Date getTimestamp()
	{
		return this.timestamp;
	}
	
	public Double getLatitude()
	{
		return this.latitude;
	}

	public Double getLongitude()
	{
		return this.longitude;
	}
	
	public Double getAltitude()
	{
		return this.altitude;
	}
	
	public Boolean getIsFixed()
	{
		return this.isFixed;
	}
	
	public String getAddressLine()
	{
		return this.addressLine;
	}
	
	public String getLocality()
	{
		return this.locality;
	}
	
	public Double getAccelerationValueSum()
	{
		return this.accelerationValueSum;
	}
	
	public Double getAccelerationValueX()
	{
		return this.accelerationValueX;
	}
	
	public Double getAccelerationValueY()
	{
		return this.accelerationValueY;
	}
	
	public Double getAccelerationValueZ()
	{
		return this.accelerationValueZ;
	}

	public void setIsWayPoint(Boolean value)
	{
		this.isWayPoint = value;
	}
	
	public void setTimestamp(Date value)
	{
		this.timestamp = value;
	}
	
	public void setLatitude( Double value)
	{
		this.latitude = value;
	}

	public void setLongitude( Double value)
	{
		this.longitude = value;
	}
	
	public void setAltitude(Double value)
	{
		this.altitude = value;
	}
	
	public void setIsFixed(Boolean value)
	{
		this.isFixed = value;
	}
	
	public void setAddressLine(String value)
	{
		this.addressLine = value;
	}
	
	public void setLocality(String value)
	{
		this.locality = value;
	}
	
	public void setAccelerationValueSum(Double value)
	{
		this.accelerationValueSum = value;
	}
	
	public void setAccelerationValueX(Double value)
	{
		this.accelerationValueX = value;
	}
	
	public void setAccelerationValueY(Double value)
	{
		this.accelerationValueY = value;
	}
	
	public void setAccelerationValueZ(Double value)
	{
		this.accelerationValueZ = value;
	}

	/**
	 * Checks isWayPoint, timestamp, latitude, longitude and isFixed in that order; each missing
	 * one logs a warning and adds a message naming it. A default-constructed point therefore
	 * returns three entries, while passing null for isFixed to an otherwise filled constructor
	 * returns one. The list is empty, never null, when all five are set.
	 */
	public List<String> validate()
	{
		List<String> errors = new ArrayList<String>();

		if(this.isWayPoint == null)
		{
			Log.w(PointInTime.LOG_TAG, "Verplicht veld isWayPoint ontbreekt");
			errors.add("Verplicht veld isWayPoint ontbreekt");
		}
		
		if(this.timestamp == null)
		{
			Log.w(PointInTime.LOG_TAG, "Verplicht veld timestamp ontbreekt");
			errors.add("Verplicht veld timestamp ontbreekt");
		}
		
		if(this.latitude == null)
		{
			Log.w(PointInTime.LOG_TAG, "Verplicht veld latitude ontbreekt");
			errors.add("Verplicht veld latitude ontbreekt");
		}
		
		if(this.longitude == null)
		{
			Log.w(PointInTime.LOG_TAG, "Verplicht veld longitude ontbreekt");
			errors.add("Verplicht veld longitude ontbreekt");
		}
		
		if(this.isFixed == null)
		{
			Log.w(PointInTime.LOG_TAG, "Verplicht veld isFixed ontbreekt");
			errors.add("Verplicht veld isFixed ontbreekt");
		}

		return errors;
	}

	@Override
	public String toString()
	{
		String result = "PointInTime";

		// Gson leaves out static fields and null values here, so optional fields that were never
		// set are absent from the dump.
		if(Log.mustLogDebug())
		{
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			result = gson.toJson(this);
		}

		return result;
	}	
}
