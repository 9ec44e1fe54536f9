/*
 * Carries one piece of display information: a title, a subtitle, a details text, a URL and a
 * free-text type. It also holds the same key, owner, sync, version and image URL bookkeeping that
 * the Entity interface requires. The full constructor sends each argument through its setter. None
 * of the five text values is required, so validate always returns an empty list. toString returns
 * the bare class name unless debug logging is on, in which case Gson produces pretty-printed JSON
 * of the instance fields.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InformationElement implements Serializable, Entity
{
    // region Constants

    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = InformationElement.class.getName();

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

    protected String infoTitle = null;
    /**
     * All five text fields start as null and stay null until set; the getters return them
     * unchanged, so callers must handle null for any of them.
     */
    protected String infoSubTitle = null;
    protected String infoDetails = null;
    protected String infoUrl = null;
    /**
     * type is a plain String rather than one of the enums in this package, so any value is
     * accepted.
     */
    protected String type = null;

    // endregion

    // region CTOR's

    public InformationElement()
    {
        super();
    }

    /**
     * The argument order is title, subtitle, details, URL, type. Swapping two of them still
     * compiles, because all five share the String type.
     */
    public InformationElement(final String infoTitle, final String infoSubTitle, final String infoDetails, final String infoUrl, final String type)
    {
        super();

        setInfoTitle(infoTitle);
        setInfoSubTitle(infoSubTitle);
        setInfoDetails(infoDetails);
        setInfoUrl(infoUrl);
        setType(type);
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

    public String getInfoTitle()
    {
        return this.infoTitle;
    }

    public String getInfoSubTitle()
    {
        return this.infoSubTitle;
    }

    public String getInfoDetails()
    {
        return this.infoDetails;
    }

    public String getInfoUrl()
    {
        return this.infoUrl;
    }

    public String getType()
    {
        return this.type;
    }

    // endregion

    // region Setters

    public void setInfoTitle(final String infoTitle)
    {
        this.infoTitle = infoTitle;
    }

    public void setInfoSubTitle(final String infoSubTitle)
    {
        this.infoSubTitle = infoSubTitle;
    }

    public void setInfoDetails(final String infoDetails)
    {
        this.infoDetails = infoDetails;
    }

    public void setInfoUrl(final String infoUrl)
    {
        this.infoUrl = infoUrl;
    }

    public void setType(final String type)
    {
        this.type = type;
    }

    // endregion

    // region Validate()

    public List<String> validate()
    {
        // No field is checked, so the returned list is always empty and nothing is logged.
        final List<String> errors = new ArrayList<String>();

        return errors;
    }

    // endregion

    // region toString()

    @Override
    public String toString()
    {
        String description = "InformationElement";

        // Field values appear in the output only when debug logging is enabled.
        if (Log.mustLogDebug())
        {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            description = gson.toJson(this);
        }

        return description;
    }

    // endregion
}
