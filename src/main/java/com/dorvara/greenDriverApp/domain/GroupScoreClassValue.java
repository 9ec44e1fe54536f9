/*
 * Holds one score class for a group: a numeric range from minimum to maximum with an offset, an
 * overall, safety and energy score, and three Boolean flags paired with those scores. It also
 * carries the persistence bookkeeping the Entity interface asks for: database key, owner key, sync
 * status and result code, version and an image URL. The full constructor routes every value
 * through the matching setter. validate reports required values that are still null. toString
 * emits a pretty-printed JSON dump only when debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupScoreClassValue implements Serializable, Entity
{
    // region Constants

    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = GroupScoreClassValue.class.getName();

    // endregion

    // region Fields: keys

    protected long _key = -1; // -1 --> bestaat niet; > 0 --> database key
    protected long ownerKey = -1; // Entity is aan geen object gebonden; heeft dus geen eigenaar
    /**
     * New instances start unSynced with result code 0 and version 0; in this class only the
     * setters below and incrementVersion change these values.
     */
    protected SyncStatus syncStatus = SyncStatus.unSynced;
    protected long syncResultCode = 0;
    protected long version = 0;

    // endregion
    
    // region Fields: Object holden
    
	private String imageUrl = null;

    // endregion

    // region Fields: JSON-properties

    protected Long offset = null;
    /**
     * Both bounds are boxed and start as null; validate only checks that each is present, not how
     * the two relate.
     */
    protected Double minimum = null;
    protected Double maximum = null;
    protected Long overallScore = null;
    /**
     * The three flags start as false rather than null, and validate does not check them; a flag is
     * null only if a caller passes null to its setter or to the constructor.
     */
    protected Boolean isDriverOverallScoreClass = false;
    /**
     * safetyScore and energyScore are optional: unlike overallScore they start null and validate
     * does not check them.
     */
    protected Long safetyScore = null;
    protected Boolean isDriverSafetyScoreClass = false;
    protected Long energyScore = null;
    protected Boolean isDriverEnergyScoreClass = false;

    // endregion

    // region CTOR's

    public GroupScoreClassValue()
    {
        super();
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order, each through its setter, so a
     * null argument overwrites the default; for example, passing null for
     * isDriverOverallScoreClass leaves that flag null instead of false.
     */
    public GroupScoreClassValue(final Long offset, final Double minimum, final Double maximum, final Long overallScore, final Boolean isDriverOverallScoreClass, final Long safetyScore, final Boolean isDriverSafetyScoreClass, final Long energyScore, final Boolean isDriverEnergyScoreClass)
    {
        super();

        setOffset(offset);
        setMinimum(minimum);
        setMaximum(maximum);
        setOverallScore(overallScore);
        setIsDriverOverallScoreClass(isDriverOverallScoreClass);
        setSafetyScore(safetyScore);
        setIsDriverSafetyScoreClass(isDriverSafetyScoreClass);
        setEnergyScore(energyScore);
        setIsDriverEnergyScoreClass(isDriverEnergyScoreClass);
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

    /**
     * Returns -1 until setKey assigns a database key.
     */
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

    /**
     * Adds one to the version counter; after setVersion(4), one call makes getVersion return 5.
     */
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

    public Long getOffset()
    {
        return this.offset;
    }

    public Double getMinimum()
    {
        return this.minimum;
    }

    public Double getMaximum()
    {
        return this.maximum;
    }

    public Long getOverallScore()
    {
        return this.overallScore;
    }

    public Boolean getIsDriverOverallScoreClass() { return this.isDriverOverallScoreClass; }

    public Long getSafetyScore()
    {
        return this.safetyScore;
    }

    public Boolean getIsDriverSafetyScoreClass() { return this.isDriverSafetyScoreClass; }

    public Long getEnergyScore()
    {
        return this.energyScore;
    }

    public Boolean getIsDriverEnergyScoreClass() { return this.isDriverEnergyScoreClass; }

    // endregion

    // region Setters

    public void setOffset(final Long offset)
    {
        this.offset = offset;
    }

    public void setMinimum(final Double minimum)
    {
        this.minimum = minimum;
    }

    public void setMaximum(final Double maximum)
    {
        this.maximum = maximum;
    }

    public void setOverallScore(final Long overallScore)
    {
        this.overallScore = overallScore;
    }

    public void setIsDriverOverallScoreClass(final Boolean isDriverOverallScoreClass)
    {
        this.isDriverOverallScoreClass = isDriverOverallScoreClass;
    }

    public void setSafetyScore(final Long safetyScore)
    {
        this.safetyScore = safetyScore;
    }

    public void setIsDriverSafetyScoreClass(final Boolean isDriverSafetyScoreClass)
    {
        this.isDriverSafetyScoreClass = isDriverSafetyScoreClass;
    }

    public void setEnergyScore(final Long energyScore)
    {
        this.energyScore = energyScore;
    }

    public void setIsDriverEnergyScoreClass(final Boolean isDriverEnergyScoreClass)
    {
        this.isDriverEnergyScoreClass = isDriverEnergyScoreClass;
    }

    // endregion

    // region Validate()

    public List<String> validate()
    {
        // Each missing required value adds one message and logs one warning, in the fixed order
        // offset, minimum, maximum, overallScore. An instance missing only minimum and
        // overallScore returns a two-element list. An empty list means all four are present.
        final List<String> errors = new ArrayList<String>();

		if (this.offset == null)
		{
			Log.w(LOG_TAG, "Verplicht veld offset ontbreekt");
			errors.add("Verplicht veld offset ontbreekt");
		}

		if (this.minimum == null)
		{
			Log.w(LOG_TAG, "Verplicht veld minimum ontbreekt");
			errors.add("Verplicht veld minimum ontbreekt");
		}

		if (this.maximum == null)
		{
			Log.w(LOG_TAG, "Verplicht veld maximum ontbreekt");
			errors.add("Verplicht veld maximum ontbreekt");
		}

		if (this.overallScore == null)
		{
			Log.w(LOG_TAG, "Verplicht veld overallScore ontbreekt");
			errors.add("Verplicht veld overallScore ontbreekt");
		}

        return errors;
    }

    // endregion

    // region toString()

    @Override
    public String toString()
    {
        // Without debug logging the plain class name is returned, so no field values reach the
        // output.
        String description = "GroupScoreClassValue";

        if (Log.mustLogDebug())
        {
            // Gson reads the instance fields reflectively, including the key, sync bookkeeping and
            // imageUrl; static fields such as serialVersionUID and LOG_TAG are left out.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            description = gson.toJson(this);
        }

        return description;
    }

    // endregion
}
