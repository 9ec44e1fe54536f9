/*
 * These are the accessors that DriverGroup, DriverProfit, DriverSettings and DrivingClassification
 * share: key, owner key, sync status and result code, a version counter, and image URL.
 */
package com.dorvara.greenDriverApp.domain;

public interface Entity {
	public void setKey(long key);
	
	public long getKey();
	
	public void setOwnerKey(long value);
	
	public long getOwnerKey();
	
	public void setSyncStatus(SyncStatus status);
	
	public SyncStatus getSyncStatus();
	
	public void setSyncResultCode(long resultCode);
	
	public long getSyncResultCode();
	
	public void incrementVersion();

	public void setVersion(long value);
	
	public long getVersion();
		
	public void setImageUrl(String value);
	
	public String getImageUrl();
}
