/*
 * Holds one driver group's details and keeps two kinds of linked records in step with Repository.
 * The first is one DrivingClassification, found through classificationKey. The second is a list of
 * GroupScoreClassValue items, found by this group's own key. Both are loaded lazily by their
 * getters and cached in fields. Their setters write to Repository only when ownerKey is above -1,
 * so setOwnerKey (and setKey, whose value becomes the children's owner) must come first for
 * changes to be stored; without an owner they only change memory. equals and hashCode rest on uid
 * alone.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverGroup implements Serializable, Entity {
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = DriverGroup.class.getName();
	
	/**
	 * -1 is the unset value. getScoreClasses passes this key to Repository as the parent key, and
	 * the setters give it to children as their ownerKey.
	 */
	protected long _key = -1;	
	/**
	 * This gates each Repository write below: only a value above -1 makes the setters insert or
	 * update linked records.
	 */
	protected long ownerKey = -1;	
	
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	protected long version = 0;
	private String imageUrl = null;
	
	protected String uid = null;
	protected String name = null;
	protected String description = null;
	protected Integer numberOfMembers = null;
	protected Double overallScore = null;
	/**
	 * This is the cache for the classification; while it is null, getClassification loads it via
	 * classificationKey.
	 */
	protected DrivingClassification classification = null;
	/**
	 * -1 means no stored classification is known, so getClassification returns null instead of
	 * querying.
	 */
	protected long classificationKey = -1;
	protected GroupCategory groupCategory = GroupCategory.unknown;
	protected Boolean isJoinable = false;
	protected Boolean isPublic = false;
	protected List<GroupScoreClassValue> scoreClasses = null;
	protected Boolean isNew = false;
	
	public DriverGroup(String uid, String name, String description,
			Integer numberOfMembers, Double overallScore,
			DrivingClassification classification, GroupCategory groupCategory,
			Boolean isJoinable, Boolean isPublic,
			List<GroupScoreClassValue> scoreClasses, Boolean isNew) {
		super();
		
		// On an object built here ownerKey is still -1, so setClassification and setScoreClasses
		// only fill fields and write nothing. A null scoreClasses argument still leaves an empty
		// list, which later stops getScoreClasses from loading stored items.
		this.setUid(uid);
		this.setName(name);
		this.setDescription(description);
		this.setNumberOfMembers(numberOfMembers);
		this.setOverallScore(overallScore);
		this.setClassification(classification);
		this.setGroupCategory(groupCategory);
		this.setIsJoinable(isJoinable);
		this.setIsPublic(isPublic);
		this.setScoreClasses(scoreClasses);
		this.setIsNew(isNew);
	}
	/**
	 * Leaves scoreClasses and classification null. getScoreClasses then loads by _key on first
	 * read, and getClassification does so once classificationKey is set.
	 */
	public DriverGroup() {
	}
	
	@Override
	public void setImageUrl(String value) {
		this.imageUrl = value;
	}

	@Override
	public String getImageUrl() {
		return this.imageUrl;
	}
	
	@Override
	public long getKey() {
		return this._key;
	}
	
	@Override
	public void setKey(long value) {
		this._key = value;
	}	
	
	@Override
	public long getOwnerKey() {
		return ownerKey;
	}
	
	@Override
	public void setOwnerKey(long value) {
		this.ownerKey  = value;
	}
	
	@Override
	public SyncStatus getSyncStatus() {
		return syncStatus;
	}
	
	@Override
	public void setSyncStatus(SyncStatus value) {
		this.syncStatus = value;
	}
	
	@Override
	public long getSyncResultCode() {
		return syncResultCode;
	}
	
	@Override
	public void setSyncResultCode(long value) {
		this.syncResultCode = value;
	}
	
	@Override
	public void incrementVersion() {
		this.version++;
	}
	
	@Override
	public void setVersion(long value) {
		this.version = value;
	}
	@Override
	public long getVersion() {
		return version;
	}
	
	public String getUid() {
		return this.uid;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	public Integer getNumberOfMembers() {
		return this.numberOfMembers;
	}
	
	public Double getOverallScore() {
		return this.overallScore;
	}
	
	public DrivingClassification getClassification() {
		if (this.classification != null ) {
			return this.classification;
		}
		// Example: with classification null and classificationKey 12, the record with key 12 is
		// loaded and cached. If Repository returns null, the next call queries again.
		if (this.classificationKey != -1) {
			this.classification = Repository.getInstance().getDrivingClassificationOnKey(this.classificationKey);
			return this.classification;
		}		
		return null;
	}

	public long getClassificationKey() {
		return this.classificationKey;
	}

	public GroupCategory getGroupCategory() {
		return this.groupCategory;
	}
	
	public Boolean getIsJoinable() {
		return this.isJoinable;
	}
	
	public Boolean getIsPublic() {
		return this.isPublic;
	}
	
	public List<GroupScoreClassValue> getScoreClasses() {
		if (this.scoreClasses != null ) {
			return this.scoreClasses;
		}
		// Runs with whatever _key holds, -1 included. A null result is not cached, so the next
		// call queries again.
		this.scoreClasses = Repository.getInstance().getGroupScoreClassValuesOnParentKey(this._key);
		return this.scoreClasses;
	}
	public Boolean getIsNew() {
		return this.isNew;
	}
	
	public void setUid(String value) {
		this.uid  = value;
	}
	public void setName(String value) {
		this.name  = value;
	}
	public void setDescription(String value) {
		this.description  = value;
	}
	public void setNumberOfMembers(Integer value) {
		this.numberOfMembers  = value;
	}
	public void setOverallScore(Double value) {
		this.overallScore  = value;
	}
	public void setClassification(DrivingClassification value) {
		// Writes only when this group has an owner. The classification is then owned by this
		// group's key. It is inserted when no classificationKey is recorded yet or its own key is
		// -1, and updated otherwise, and its key is remembered. A null value clears the cache but
		// keeps classificationKey.
		if (value != null && getOwnerKey() > -1) {
			value.setOwnerKey(this.getKey());
			if (this.classificationKey == -1 || value.getKey() == -1) {
				Repository.getInstance().insertDrivingClassification(value);
			} else {
				Repository.getInstance().updateDrivingClassification(value);
			}	
			// The key is read after the Repository call, so whatever key the value holds at that
			// point becomes classificationKey.
			this.classificationKey = value.getKey();
		}
		this.classification  = value;
	}
	public void setClassificationKey(long value) {
		this.classificationKey  = value;
	}
	public void setGroupCategory(GroupCategory value) {
		this.groupCategory  = value;
	}	
	public void setIsJoinable(Boolean value) {
		this.isJoinable  = value;
	}
	public void setIsPublic(Boolean value) {
		this.isPublic  = value;
	}
	public void setScoreClasses(List<GroupScoreClassValue> value) {
		// Appends the items not already held to the current list, so passing held ones again
		// adds no duplicates. With an owner, each item is re-owned by this group, inserted
		// when its key is -1 and updated otherwise.
		if (this.scoreClasses == null && getOwnerKey() > -1) {
			getScoreClasses();
		}
		if (this.scoreClasses == null) {
			this.scoreClasses  = new ArrayList<GroupScoreClassValue>();
		}
		if (value != null) {
			for (GroupScoreClassValue item : value) {
				if (!this.scoreClasses.contains(item)) {
					this.scoreClasses.add(item);
				}
			}
		}
		// Runs over the whole passed list, not just the newly appended items. Example: held [A],
		// passed [A, B] gives the list [A, B], and both A and B are written.
		if (value != null && getOwnerKey() > -1) {
			for (GroupScoreClassValue item : value) {
				item.setOwnerKey(this.getKey());
				if (item.getKey() == -1) {
					Repository.getInstance().insertGroupScoreClassValue(item);
				} else {
					Repository.getInstance().updateGroupScoreClassValue(item);
				}	
			}
		}
	}
	/**
	 * Unlike setScoreClasses, this adds with no contains check, so the same item can be held
	 * twice. With an owner, the item is inserted when its key is -1 and updated otherwise.
	 */
	public void addSingleScoreClasses(GroupScoreClassValue value) {
		if (this.scoreClasses == null && getOwnerKey() > -1) {
			getScoreClasses();
		}
		if (this.scoreClasses == null) {
			this.scoreClasses  = new ArrayList<GroupScoreClassValue>();
		}
		this.scoreClasses.add(value);
		if (getOwnerKey() > -1) {
			value.setOwnerKey(this.getKey());
			if (value.getKey() == -1) {
				Repository.getInstance().insertGroupScoreClassValue(value);
			} else {
				Repository.getInstance().updateGroupScoreClassValue(value);
			}	
		}
	}
	public void setIsNew(Boolean value) {
		this.isNew  = value;
	}		

	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
        DriverGroup other = (DriverGroup) obj;
        // Two groups are equal only when both uids are non-null and match; a group with a null uid
        // equals only itself.
        if (uid != null && other.getUid() != null) {
            return getUid().equals(other.getUid());
        }
        return false;
	}
	
	@Override
	public int hashCode() {
	    // Mixes only uid, matching equals: a null uid gives 31, otherwise 31 + uid.hashCode().
	    final int prime = 31;
	    int result = 1;
	    result = prime * result + ((uid == null) ? 0 : uid.hashCode());
	    return result;
	}	
	
	/**
	 * Returns one message per missing required field, each also logged as a warning; an empty list
	 * means the group passed.
	 */
	public List<String> validate() {
		List<String> issues = new ArrayList<String>();
		if (this.numberOfMembers == null  ) {
			Log.w(LOG_TAG, "Verplicht veld numberOfMembers ontbreekt");
			issues.add("Verplicht veld numberOfMembers ontbreekt");		
		}
		// A null groupCategory is not reported, only the unknown default.
		if (this.groupCategory != null && this.groupCategory == GroupCategory.unknown) {
			Log.w(LOG_TAG, "Verplicht veld groupCategory ontbreekt");
			issues.add("Verplicht veld groupCategory ontbreekt");		
		}
		// These Boolean fields start false, so only an explicit null fails.
		if (this.isJoinable == null  ) {
			Log.w(LOG_TAG, "Verplicht veld isJoinable ontbreekt");
			issues.add("Verplicht veld isJoinable ontbreekt");		
		}
		if (this.isPublic == null  ) {
			Log.w(LOG_TAG, "Verplicht veld isPublic ontbreekt");
			issues.add("Verplicht veld isPublic ontbreekt");		
		}
		if (this.isNew == null  ) {
			Log.w(LOG_TAG, "Verplicht veld isNew ontbreekt");
			issues.add("Verplicht veld isNew ontbreekt");		
		}
		return issues;
	}

	@Override
	public String toString() {
		String content = "DriverGroup";
		// Gson reads fields directly rather than through getters, so classification and score
		// classes appear only if already cached and nothing is fetched. Without debug logging,
		// only the class name is returned.
		if(Log.mustLogDebug()){
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			content = gson.toJson(this);
		}
		return content;
	}	
}
