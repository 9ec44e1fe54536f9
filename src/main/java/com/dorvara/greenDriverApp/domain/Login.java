/*
 * Holds an email and password pair, together with the key, owner, sync, version and image URL
 * bookkeeping the Entity interface requires. Both values are required: validate logs a warning and
 * adds a message for each one that is null. The full constructor assigns through the setters.
 * toString emits the bare class name unless debug logging is enabled, in which case Gson writes
 * every instance field as pretty-printed JSON.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Login implements Serializable, Entity
{
    // region Constants

    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = Login.class.getName();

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

    protected String email = null;
    /**
     * Both fields are plain Strings that start as null; this class applies no format or length
     * check, only the null test in validate.
     */
    protected String password = null;

    // endregion

    // region CTOR's

    public Login()
    {
        super();
    }

    /**
     * Email comes first, then password. Both go through their setters, so the result equals
     * calling setEmail and setPassword on an empty Login.
     */
    public Login(final String email, final String password)
    {
        super();

        setEmail(email);
        setPassword(password);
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

    public String getEmail()
    {
        return this.email;
    }

    public String getPassword()
    {
        return this.password;
    }

    // endregion

    // region Setters

    public void setEmail(final String email)
    {
        this.email = email;
    }

    public void setPassword(final String password)
    {
        this.password = password;
    }

    // endregion

    // region Validate()

    public List<String> validate()
    {
        final List<String> errors = new ArrayList<String>();

		// Only null counts as missing here; for example, new Login(someEmail, null) returns one
		// message, for password, and logs one warning.
		if (this.email == null)
		{
			Log.w(LOG_TAG, "Verplicht veld email ontbreekt");
			errors.add("Verplicht veld email ontbreekt");
		}

		if (this.password == null)
		{
			Log.w(LOG_TAG, "Verplicht veld password ontbreekt");
			errors.add("Verplicht veld password ontbreekt");
		}

        return errors;
    }

    // endregion

    // region toString()

    @Override
    public String toString()
    {
        String description = "Login";

        // Without debug logging the result is just the class name, so no field values appear.
        if (Log.mustLogDebug())
        {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            description = gson.toJson(this);
        }

        return description;
    }

    // endregion
}
