/*
 * Holds three nullable scores and a list of Advice records tied to this object's key. getAdvices
 * loads that list from Repository by _key on first read and caches it. setAdvices and
 * addSingleAdvices add to the list, and when ownerKey is above -1 they also insert or update each
 * advice through Repository, with this key as its owner. When a DriverGroup that has an owner
 * receives this object through setClassification, it sets ownerKey to the group's key and stores
 * it.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrivingClassification implements Serializable, Entity {
    static final long serialVersionUID = 1L;
    private static final String LOG_TAG = DrivingClassification.class.getName();

    /**
     * -1 until set. It is the parent key for loading advices and the owner key given to each
     * advice.
     */
    protected long _key = -1;
    protected long ownerKey = -1;

    protected SyncStatus syncStatus = SyncStatus.unSynced;
    protected long syncResultCode = 0;
    protected long version = 0;
    private String imageUrl = null;

    protected Double overallScore = null;
    protected Double safetySCore = null;
    protected Double economyScore = null;
    /**
     * Stays null until read or set; while it is null, getAdvices queries Repository.
     */
    protected List<Advice> advices = null;

    public DrivingClassification(Double overallScore, Double safetySCore, Double economyScore, List<Advice> advices) {
        super();

        // A fresh object has ownerKey -1, so setAdvices here only fills the list and writes
        // nothing. A null advices argument still leaves an empty list, which then stops getAdvices
        // from loading stored advices.
        this.setOverallScore(overallScore);
        this.setSafetySCore(safetySCore);
        this.setEconomyScore(economyScore);
        this.setAdvices(advices);
    }
    public DrivingClassification() {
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

    public Double getOverallScore() {
        return this.overallScore;
    }

    public Double getSafetySCore() {
        return this.safetySCore;
    }

    public Double getEconomyScore() {
        return this.economyScore;
    }

    public List<Advice> getAdvices() {
        if (this.advices != null ) {
            return this.advices;
        }
        // Runs with whatever _key holds, -1 included. A null result is not cached, so the next
        // call queries again.
        this.advices = Repository.getInstance().getAdvicesOnParentKey(this._key);
        return this.advices;
    }
    public void setOverallScore(Double value) {
        this.overallScore  = value;
    }
    public void setSafetySCore(Double value) {
        this.safetySCore  = value;
    }
    public void setEconomyScore(Double value) {
        this.economyScore  = value;
    }
    public void setAdvices(List<Advice> value) {
        // Appends the advices not already held, so passing held ones again adds no duplicates.
        // With an owner, each item takes this key as owner and is inserted when its key is -1,
        // updated otherwise.
        if (this.advices == null && getOwnerKey() > -1) {
            // Loads the stored advices first, so the passed ones merge with them; contains relies
            // on Advice.equals.
            getAdvices();
        }
        if (this.advices == null) {
            this.advices  = new ArrayList<Advice>();
        }
        if (value != null) {
            for (Advice item : value) {
                if (!this.advices.contains(item)) {
                    this.advices.add(item);
                }
            }
        }
        // Writes each passed advice, including ones already held. Example: held [A], passed [A, B]
        // leaves [A, B] and writes both.
        if (value != null && getOwnerKey() > -1) {
            for (Advice item : value) {
                item.setOwnerKey(this.getKey());
                if (item.getKey() == -1) {
                    Repository.getInstance().insertAdvice(item);
                } else {
                    Repository.getInstance().updateAdvice(item);
                }
            }
        }
    }
    public void addSingleAdvices(Advice value) {
        // Calls getAdvices even without an owner, so a first call queries Repository whatever
        // ownerKey is, and a null result is replaced by a new list. There is no contains check, so
        // an advice can be held twice.
        if (getAdvices() == null) {
            this.advices  = new ArrayList<Advice>();
        }
        this.advices.add(value);
        if (getOwnerKey() > -1) {
            value.setOwnerKey(this.getKey());
            if (value.getKey() == -1) {
                Repository.getInstance().insertAdvice(value);
            } else {
                Repository.getInstance().updateAdvice(value);
            }
        }
    }

    /**
     * Only overallScore is required; safetySCore, economyScore and advices are not checked.
     */
    public List<String> validate() {
        List<String> issues = new ArrayList<String>();
        if (this.overallScore == null  ) {
            Log.w(LOG_TAG, "Verplicht veld overallScore ontbreekt");
            issues.add("Verplicht veld overallScore ontbreekt");
        }
        return issues;
    }

    @Override
    public String toString() {
        String content = "DrivingClassification";
        // Gson reads fields directly, so advices appear only when already loaded, and no query is
        // made.
        if(Log.mustLogDebug()){
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            content = gson.toJson(this);
        }
        return content;
    }
}
