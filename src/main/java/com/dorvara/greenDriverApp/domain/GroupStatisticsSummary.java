package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds group counts plus two group lists that are loaded lazily from the Repository and written
 * back through it once an owner is set.
 */
public class GroupStatisticsSummary implements Serializable, Entity
{
    // region Constants

    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = GroupStatisticsSummary.class.getName();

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

    protected Long myGroupCount = null;
    /**
     * Null means not yet loaded; any setter call replaces null with a list, after which the getter
     * no longer queries the Repository.
     */
    protected List<DriverGroup> myGroups = null;
    protected Long allGroupCount = null;
    protected List<DriverGroup> allGroups = null;
    protected Integer newGroupCount = null;
    protected Integer totalMemberCount = null;

    // endregion

    // region CTOR's

    public GroupStatisticsSummary()
    {
        super();
    }

    /**
     * Because setMyGroups and setAllGroups always create lists, even for null arguments, instances
     * built here never lazy-load either list.
     */
    public GroupStatisticsSummary(final Long myGroupCount, final List<DriverGroup> myGroups, final Long allGroupCount, final List<DriverGroup> allGroups, final Integer newGroupCount, final Integer totalMemberCount)
    {
        super();

        setMyGroupCount(myGroupCount);
        setMyGroups(myGroups);
        setAllGroupCount(allGroupCount);
        setAllGroups(allGroups);
        setNewGroupCount(newGroupCount);
        setTotalMemberCount(totalMemberCount);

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

    public Long getMyGroupCount()
    {
        return this.myGroupCount;
    }

    public List<DriverGroup> getMyGroups()
    {
        // Als de objecten niet opgehaald zijn doe dat nu eerst
        if (this.myGroups != null)
        {
            // De objecten zijn reeds opgehaald; geef ze terug
            return this.myGroups;
        }
        else
        {
            // Queried by this entity's own key and cached, so later Repository changes are not
            // seen. A null result leaves the field null, so the next call queries again.
            this.myGroups = Repository.getInstance().getDriverGroupsOnParentKey(this._key);
            return this.myGroups;
        }
    }

    public Long getAllGroupCount()
    {
        return this.allGroupCount;
    }

    public List<DriverGroup> getAllGroups()
    {
        // Als de objecten niet opgehaald zijn doe dat nu eerst
        if (this.allGroups != null)
        {
            // De objecten zijn reeds opgehaald; geef ze terug
            return this.allGroups;
        }
        else
        {
            // Same parent-key query as getMyGroups, so both lists are fetched from the same rows.
            this.allGroups = Repository.getInstance().getDriverGroupsOnParentKey(this._key);
            return this.allGroups;
        }
    }

    public Integer getNewGroupCount()
    {
        return this.newGroupCount;
    }

    public Integer getTotalMemberCount()
    {
        return this.totalMemberCount;
    }

    // endregion

    // region Setters

    public void setMyGroupCount(Long myGroupCount)
    {
        this.myGroupCount = myGroupCount;
    }

    /**
     * Appends to the current list instead of replacing it; passing the same groups twice stores
     * duplicates in memory.
     */
    public void setMyGroups(List<DriverGroup> myGroups)
    {
        if (this.myGroups == null)
        {
            this.myGroups = new ArrayList<DriverGroup>();
        }

        // A null argument leaves the list as it is and writes nothing. Without an owner (ownerKey
        // -1) items stay in memory only, and a later setOwnerKey does not persist them.
        if (myGroups != null)
        {
            this.myGroups.addAll(myGroups);
        }

        // Ga alleen naar de repository als deze Entity een eigenaar heeft
        if (myGroups != null && this.getOwnerKey() > -1)
        {
            // Sla elk object op in de repository; verbindt het object met zijn 'eigenaar'
            for (DriverGroup item : myGroups)
            {
                // Items are linked to this entity's own key, not to its ownerKey, before being
                // inserted or updated.
                item.setOwnerKey(this.getKey());

                // Is het object bekend (update) of gaat het nog naar de database (insert)?

                if (item.getKey() == -1)
                {
                    Repository.getInstance().insertDriverGroup(item);
                }
                else
                {
                    Repository.getInstance().updateDriverGroup(item);
                }
            }
        }
    }

    /**
     * A null item is still added; with an owner set, it then throws NullPointerException at
     * setOwnerKey. Duplicates are not checked.
     */
    public void addSingleMyGroups(DriverGroup myGroups)
    {
        if (this.myGroups == null)
        {
            this.myGroups = new ArrayList<DriverGroup>();
        }

        this.myGroups.add(myGroups);

        // Ga alleen naar de repository als deze Entity een eigenaar heeft
        if (this.getOwnerKey() > -1)
        {
            // Verbind het toegevoegde element met de lokale objectinstantie
            myGroups.setOwnerKey(this.getKey());

            // Sla de toegevoegde instantie op in het repository
            if (myGroups.getKey() == -1)
            {
                // Het object is nieuw; voeg het toe aan de repository
                Repository.getInstance().insertDriverGroup(myGroups);
            }
            else
            {
                // Het object was al opgehaald; update het in de repository
                Repository.getInstance().updateDriverGroup(myGroups);
            }
        }
    }

    public void setAllGroupCount(Long allGroupCount)
    {
        this.allGroupCount = allGroupCount;
    }

    /**
     * Same append-and-persist rules as setMyGroups, applied to allGroups.
     */
    public void setAllGroups(List<DriverGroup> allGroups)
    {
        if (this.allGroups == null)
        {
            this.allGroups = new ArrayList<DriverGroup>();
        }

        if (allGroups != null)
        {
            this.allGroups.addAll(allGroups);
        }

        // Ga alleen naar de repository als deze Entity een eigenaar heeft
        if (allGroups != null && this.getOwnerKey() > -1)
        {
            // Sla elk object op in de repository; verbindt het object met zijn 'eigenaar'
            for (DriverGroup item : allGroups)
            {
                item.setOwnerKey(this.getKey());

                // Is het object bekend (update) of gaat het nog naar de database (insert)?

                if (item.getKey() == -1)
                {
                    Repository.getInstance().insertDriverGroup(item);
                }
                else
                {
                    Repository.getInstance().updateDriverGroup(item);
                }
            }
        }
    }

    /**
     * Same rules as addSingleMyGroups, including the null and duplicate cases.
     */
    public void addSingleAllGroups(DriverGroup allGroups)
    {
        if (this.allGroups == null)
        {
            this.allGroups = new ArrayList<DriverGroup>();
        }

        this.allGroups.add(allGroups);

        // Ga alleen naar de repository als deze Entity een eigenaar heeft
        if (this.getOwnerKey() > -1)
        {
            // Verbind het toegevoegde element met de lokale objectinstantie
            allGroups.setOwnerKey(this.getKey());

            // Sla de toegevoegde instantie op in het repository
            if (allGroups.getKey() == -1)
            {
                // Het object is nieuw; voeg het toe aan de repository
                Repository.getInstance().insertDriverGroup(allGroups);
            }
            else
            {
                // Het object was al opgehaald; update het in de repository
                Repository.getInstance().updateDriverGroup(allGroups);
            }
        }
    }

    public void setNewGroupCount(Integer newGroupCount)
    {
        this.newGroupCount = newGroupCount;
    }

    public void setTotalMemberCount(Integer totalMemberCount)
    {
        this.totalMemberCount = totalMemberCount;
    }

    // endregion

    // region Validate()

    public List<String> validate()
    {
        // Only the four counts are required; the group lists are not checked, and counts need not
        // equal list sizes.
        final List<String> errors = new ArrayList<String>();

		if (this.myGroupCount == null)
		{
			Log.w(LOG_TAG, "Verplicht veld myGroupCount ontbreekt");
			errors.add("Verplicht veld myGroupCount ontbreekt");
		}

		if (this.allGroupCount == null)
		{
			Log.w(LOG_TAG, "Verplicht veld allGroupCount ontbreekt");
			errors.add("Verplicht veld allGroupCount ontbreekt");
		}

		if (this.newGroupCount == null)
		{
			Log.w(LOG_TAG, "Verplicht veld newGroupCount ontbreekt");
			errors.add("Verplicht veld newGroupCount ontbreekt");
		}

		if (this.totalMemberCount == null)
		{
			Log.w(LOG_TAG, "Verplicht veld totalMemberCount ontbreekt");
			errors.add("Verplicht veld totalMemberCount ontbreekt");
		}

        return errors;
    }

    // endregion

    // region toString()

    @Override
    public String toString()
    {
        // Gson reads fields directly, so unloaded lists are omitted and no Repository query runs;
        // JSON is built only under Log.mustLogDebug().
        String description = "GroupStatisticsSummary";

        if (Log.mustLogDebug())
        {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            description = gson.toJson(this);
        }

        return description;
    }

    // endregion
}
