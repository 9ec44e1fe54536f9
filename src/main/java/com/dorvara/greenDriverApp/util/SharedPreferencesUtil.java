/*
 * Stores and reads single values in SharedPreferences, using each name both as the preference file
 * name and as the key inside it, so every value lives in its own file. The write path chooses the
 * put method from the value's runtime type, and a value can only be read back with the getter for
 * that same type.
 */
package com.dorvara.greenDriverApp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	private Context mContext;
	public SharedPreferencesUtil(Context context){
		this.mContext = context;
	}

	/**
	 * Based on the input object type, this function will store value to the preference by its name
	 */
	public void saveSharedPreference(String prefValue, Object objectValue) {
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences app_sync_preferences = mContext.getSharedPreferences(prefValue, 0);
		SharedPreferences.Editor editor = app_sync_preferences.edit();
		if(objectValue instanceof Boolean){
			editor.putBoolean(prefValue, (Boolean) objectValue);
		}else if(objectValue instanceof String){
			editor.putString(prefValue, (String) objectValue);
		}else if(objectValue instanceof Long){
			editor.putLong(prefValue, (Long) objectValue);
		}else if(objectValue instanceof Integer){
			editor.putInt(prefValue, (Integer) objectValue); 
		}
		// commit writes synchronously and its result is not checked. For null, or any type other
		// than Boolean, String, Long or Integer, nothing is put, but commit still runs.
		editor.commit();
	}
	
	/**
	 * Each preference type has its own getter, since values can only be read with a type-specific accessor.
	 */
	public Boolean getBooleanSharedPreference(String prefValue) {
		SharedPreferences app_sync_preferences = mContext.getSharedPreferences(prefValue, 0);
		// A missing key yields false. A key stored with another type makes SharedPreferences throw
		// ClassCastException.
		Boolean retrievedBooleanValue =
			app_sync_preferences.getBoolean(prefValue, false);
		return retrievedBooleanValue;
	}
	
	 public Integer getIntegerSharedPreference(String prefValue) {
	    SharedPreferences app_sync_preferences = mContext.getSharedPreferences(prefValue, 0);
	    // A missing key yields 0, so a stored 0 and an absent value look the same.
	    Integer retrievedIntegerValue =
	      app_sync_preferences.getInt(prefValue, 0);
	    return retrievedIntegerValue;
	  }

	  public Long getLongSharedPreference(String prefValue) {
		  SharedPreferences app_sync_preferences =
				  mContext.getSharedPreferences(prefValue, 0);
		  // A missing key yields 0L.
		  Long retrievedLongValue =
				  app_sync_preferences.getLong(prefValue, 0L);
		  return retrievedLongValue;
	  }
	  
	  public String getStringSharedPreference(String prefValue) {
		  SharedPreferences app_sync_preferences =
				  mContext.getSharedPreferences(prefValue, 0);
		  // A missing key yields null, unlike the other getters, which return a zero or false
		  // default.
		  return app_sync_preferences.getString(prefValue, null);

	  }
	  
}
