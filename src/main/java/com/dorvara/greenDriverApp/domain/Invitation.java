/*
 * Represents an invitation tied to a group by its id, with a pending flag. It also carries the
 * shared key, owner, sync, version and image URL bookkeeping of the Entity interface. The full
 * constructor routes both values through their setters. validate requires both values to be
 * non-null. toString switches to a pretty-printed Gson dump only under debug logging.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Invitation implements Serializable, Entity
{
    // region Constants

    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = Invitation.class.getName();

    // endregion

    // region Fields: keys

    protected long _key = -1; // -1 --> bestaat niet; > 0 --> database key
    protected long ownerKey = -1; // Entity is aan geen object gebonden; heeft dus geen eigenaar
    protected SyncStatus syncStatus = SyncStatus.unSynced;
    protected long syncResultCode = 0;
    protected long version = 0;

    // endregion
    
    // region Fields: Object holden
    
	private String imageUrl = null;

    // endregion

    // region Fields: JSON-properties

    protected Long groupId = null;
    /**
     * Starts as false rather than null, so a default-constructed Invitation fails validate only on
     * groupId.
     */
    protected Boolean isPending = false;

    // endregion

    // region CTOR's

    public Invitation()
    {
        super();
    }

    /**
     * Passing null for isPending replaces the false default with null, which validate then reports
     * as missing.
     */
    public Invitation(final Long groupId, final Boolean isPending)
    {
        super();

        setGroupId(groupId);
        setIsPending(isPending);
    }

    // endregion

    // region Getters/setters for persistence
    
	@Override
	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}
	
	@Override
	public String getImageUrl()
	{
		return this.imageUrl;
	}

    @Override
    public long getKey()
    {
        return _key;
    }

    @Override
    public void setKey(long key)
    {
        _key = key;
    }

    @Override
    public long getOwnerKey()
    {
        return ownerKey;
    }

    @Override
    public void setOwnerKey(long ownerKey)
    {
        this.ownerKey = ownerKey;
    }

    @Override
    public SyncStatus getSyncStatus()
    {
        return syncStatus;
    }

    @Override
    public void setSyncStatus(SyncStatus status)
    {
        syncStatus = status;
    }

    @Override
    public long getSyncResultCode()
    {
        return syncResultCode;
    }

    @Override
    public void setSyncResultCode(long code)
    {
        syncResultCode = code;
    }

    @Override
    public void incrementVersion()
    {
        version++;
    }

    @Override
    public void setVersion(long version)
    {
        this.version = version;
    }

    @Override
    public long getVersion()
    {
        return version;
    }

    // endregion

    // region Literals

    public Long getGroupId()
    {
        return this.groupId;
    }

    public Boolean getIsPending()
    {
        return this.isPending;
    }

    // endregion

    // region Setters

    public void setGroupId(final Long groupId)
    {
        this.groupId = groupId;
    }

    public void setIsPending(final Boolean isPending)
    {
        this.isPending = isPending;
    }

    // endregion

    // region Validate()

    public List<String> validate()
    {
        final List<String> errors = new ArrayList<String>();

		// The checks run groupId first, then isPending, and both the returned list and the warning
		// log follow that order; for example, new Invitation(null, null) yields two messages with
		// groupId first.
		if (this.groupId == null)
		{
			Log.w(LOG_TAG, "Verplicht veld groupId ontbreekt");
			errors.add("Verplicht veld groupId ontbreekt");
		}

		if (this.isPending == null)
		{
			Log.w(LOG_TAG, "Verplicht veld isPending ontbreekt");
			errors.add("Verplicht veld isPending ontbreekt");
		}

        return errors;
    }

    // endregion

    // region toString()

    @Override
    public String toString()
    {
        String description = "Invitation";

        // Without debug logging the result is just the class name, so no field values are exposed.
        if (Log.mustLogDebug())
        {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            description = gson.toJson(this);
        }

        return description;
    }

    // endregion
}
