/*
 * Holds one advice text together with the key, owner key, sync status, sync result code and
 * version of its Entity implementation. The text is set through the one-argument constructor or
 * setAdvice. validate() reports the text when it is null, and toString() prints pretty JSON only
 * when debug logging is enabled, otherwise just the class name.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Advice implements Serializable, Entity {

	static final long serialVersionUID = 1L;

	private static final String LOG_TAG = Advice.class.getName();

	// Entity fields
	protected long _key = -1;
	/**
	 * Key and owner key start at -1 and change only through their setters; nothing in this class
	 * assigns them otherwise.
	 */
	protected long ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;

	private String imageUrl = null;

	protected String advice = null;

	public Advice() {
		super();
		// default constructor
	}

	public Advice(
			String advice
	) {
		super();
		setAdvice(advice);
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

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public List<String> validate() {

		List<String> validationMessages = new ArrayList<String>();

		// Only a null advice is reported and an empty string passes, so the result is either empty
		// or holds exactly one message.
		if (advice == null) {
			String message = "Verplicht veld advice ontbreekt";
			Log.w(LOG_TAG, message);
			validationMessages.add(message);
		}

		return validationMessages;
	}

	public String toString() {
		String result = "Advice";
		if (Log.mustLogDebug()) {
			Gson gsonPrinter = new GsonBuilder().setPrettyPrinting().create();
			result = gsonPrinter.toJson(this);
		}
		return result;
	}
}
