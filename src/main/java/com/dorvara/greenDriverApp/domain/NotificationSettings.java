/*
 * Holds a user's five on/off preferences, three for notifications and two for automatic ride start
 * and stop detection, alongside the key, owner key, sync status, result code and version fields
 * shared with the other entities. Values come in through the setters or the five-argument
 * constructor. validate() lists any flag that is null, and toString() returns a JSON dump only
 * when debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotificationSettings implements Serializable, Entity
{
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = NotificationSettings.class.getName();

	/**
	 * Stays -1 until setKey assigns a key; ownerKey below follows the same rule.
	 */
	protected long _key = -1;
	protected long		ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	/**
	 * Starts at 0, is raised by one per incrementVersion call and is replaced by setVersion.
	 */
	protected long version = 0;	

	private String imageUrl = null;

	/**
	 * All five flags are boxed Booleans defaulting to false, so an object from the no-argument
	 * constructor is already valid; only an explicit null makes it fail validate().
	 */
	protected Boolean notifyNewBadge = false;
	protected Boolean notifyNewGroup = false;
	protected Boolean notifyNewAttentionPoint = false;
	protected Boolean autoDetectRideStart = false;
	protected Boolean autoDetectRideStop = false;

	public NotificationSettings() {}

	/**
	 * Null is accepted for any argument here and is caught later by validate(), not by the
	 * constructor.
	 */
	public NotificationSettings(Boolean notifyNewBadge, Boolean notifyNewGroup, Boolean notifyNewAttentionPoint, Boolean autoDetectRideStart, Boolean autoDetectRideStop)
	{
		this.setNotifyNewBadge(notifyNewBadge);
		this.setNotifyNewGroup(notifyNewGroup);
		this.setNotifyNewAttentionPoint(notifyNewAttentionPoint);
		this.setAutoDetectRideStart(autoDetectRideStart);
		this.setAutoDetectRideStop(autoDetectRideStop);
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
	
	public Boolean getNotifyNewBadge()
	{
		return this.notifyNewBadge;
	}
	
	public Boolean getNotifyNewGroup()
	{
		return this.notifyNewGroup;
	}
	
	public Boolean getNotifyNewAttentionPoint()
	{
		return this.notifyNewAttentionPoint;
	}
	
	public Boolean getAutoDetectRideStart()
	{
		return this.autoDetectRideStart;
	}
	
	public Boolean getAutoDetectRideStop()
	{
		return this.autoDetectRideStop;
	}	

	public void setNotifyNewBadge(Boolean value)
	{
		this.notifyNewBadge = value;
	}
	
	public void setNotifyNewGroup(Boolean value)
	{
		this.notifyNewGroup = value;
	}
	
	public void setNotifyNewAttentionPoint(Boolean value)
	{
		this.notifyNewAttentionPoint = value;
	}
	
	public void setAutoDetectRideStart(Boolean value)
	{
		this.autoDetectRideStart = value;
	}
	
	public void setAutoDetectRideStop(Boolean value)
	{
		this.autoDetectRideStop = value;
	}	

	/**
	 * Checks the flags in declaration order, logging a warning and adding one message per null
	 * flag. For example, nulls for notifyNewGroup and autoDetectRideStop give a two-entry list
	 * with notifyNewGroup first. An object with every flag set returns an empty list.
	 */
	public List<String> validate()
	{
		List<String> errors = new ArrayList<String>();

		if(this.notifyNewBadge == null)
		{
			Log.w(NotificationSettings.LOG_TAG, "Verplicht veld notifyNewBadge ontbreekt");
			errors.add("Verplicht veld notifyNewBadge ontbreekt");
		}
		
		if(this.notifyNewGroup == null)
		{
			Log.w(NotificationSettings.LOG_TAG, "Verplicht veld notifyNewGroup ontbreekt");
			errors.add("Verplicht veld notifyNewGroup ontbreekt");
		}
		
		if(this.notifyNewAttentionPoint == null)
		{
			Log.w(NotificationSettings.LOG_TAG, "Verplicht veld notifyNewAttentionPoint ontbreekt");
			errors.add("Verplicht veld notifyNewAttentionPoint ontbreekt");
		}
		
		if(this.autoDetectRideStart == null)
		{
			Log.w(NotificationSettings.LOG_TAG, "Verplicht veld autoDetectRideStart ontbreekt");
			errors.add("Verplicht veld autoDetectRideStart ontbreekt");
		}
		
		if(this.autoDetectRideStop == null)
		{
			Log.w(NotificationSettings.LOG_TAG, "Verplicht veld autoDetectRideStop ontbreekt");
			errors.add("Verplicht veld autoDetectRideStop ontbreekt");
		}

		return errors;
	}

	@Override
	public String toString()
	{
		String result = "NotificationSettings";

		// When the flag is off, the result stays the plain class name and no JSON is built.
		if(Log.mustLogDebug())
		{
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			result = gson.toJson(this);
		}

		return result;
	}	
}
