/*
 * Holds one driver's profile, insurance figures and mileage counters, and links the driver to a
 * vehicle, a classification, groups, rides, mileage reports and invitations through the Repository
 * singleton. Related objects are tracked by key, where -1 means none, and are loaded lazily on the
 * first get and then cached in their field. The relation setters write to the Repository only
 * while ownerKey is above -1, stamping each child with this driver's key as owner and choosing
 * insert or update from the keys. validate reports missing required fields, and toString emits
 * pretty-printed JSON only while debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Driver implements Serializable, Entity {

	/**
	 * Java serialization compares this value on read, so changing it makes previously serialized
	 * drivers fail to deserialize.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * Fully qualified class name, used as the tag for each warning that validate logs.
	 */
	private static final String LOG_TAG = Driver.class.getName();

	// Properties of Entity interface

	protected long _key = -1;
	/**
	 * While this stays -1, every relation setter skips its Repository write and only updates the
	 * in-memory field, so set it before attaching children that must be stored.
	 */
	protected long ownerKey = -1;
	protected SyncStatus syncStatus = SyncStatus.unSynced;
	protected long syncResultCode = 0;
	/**
	 * Starts at 0 and changes only through incrementVersion (plus one) or setVersion.
	 */
	protected long version = 0;
	private String imageUrl = null;

	// End properties of Entity interface

	protected String uid = null;
	protected String emailAddress = null;
	protected String password = null;
	protected String firstName = null;
	protected String lastNamePrefix = null;
	protected String lastName = null;
	protected Date dateOfBirth = null;
	protected String residenceAddress = null;
	protected String residenceProvinces = null;
	protected String postalCode = null;
	/**
	 * The default unknown is rejected by validate, so a new driver fails validation until a gender
	 * is set.
	 */
	protected Gender gender = Gender.unknown;
	/**
	 * Defaults to false, like hasPhone, so validate flags these two only when they are explicitly
	 * set to null.
	 */
	protected Boolean hasInsurance = false;
	protected String insurancePolicyUid = null;
	protected Integer insurancePremiumPerYearInCents = null;
	protected Integer insuranceMaximumDiscountInCents = null;
	protected Integer insuranceCurrentDiscountInCents = null;
	protected Date insuranceStartDate = null;
	protected Date insuranceEndDate = null;
	/**
	 * Held as a String, not a number, unlike the other insurance figures.
	 */
	protected String insuranceKMPerYearInKm = null;
	protected Boolean hasPhone = false;
	protected Double kmDrivenForInterval = null;
	protected Double kmRecordedForInterval = null;
	/**
	 * Cache for the vehicle that vehicleKey points to; vehicleKey -1 means there is nothing to
	 * load.
	 */
	protected Vehicle vehicle = null;
	protected long vehicleKey = -1;
	/**
	 * Null means not loaded yet; the first getGroups fills it from the Repository.
	 */
	protected List<DriverGroup> groups = null;
	protected List<Badge> badges = null;
	protected DrivingClassification classification = null;
	protected long classificationKey = -1;
	protected List<Ride> rides = null;
    protected List<MileageReport> mileageReports = null;
	protected List<Invitation> invitations = null;

	@Override
	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}
	@Override
	public String getImageUrl(){
		return imageUrl;
	}
	@Override
	public long getKey() {
		return _key;
	}

	@Override
	public void setKey(long key) {
		this._key = key;
	}


	@Override
	public long getOwnerKey() {
		return ownerKey;
	}

	@Override
	public void setOwnerKey(long ownerKey) {
		this.ownerKey = ownerKey;
	}

	@Override
	public SyncStatus getSyncStatus() {
		return syncStatus;
	}

	@Override
	public void setSyncStatus(SyncStatus syncStatus) {
		this.syncStatus = syncStatus;
	}

	@Override
	public long getSyncResultCode() {
		return syncResultCode;
	}

	@Override
	public void setSyncResultCode(long syncResultCode) {
		this.syncResultCode = syncResultCode;
	}

	/**
	 * Setters in this class do not call this, so a change does not bump the version by itself.
	 */
	@Override
	public void incrementVersion() {
		version++;
	}

	@Override
	public void setVersion(long version) {
		this.version = version;
	}

	@Override
	public long getVersion() {
		return version;
	}

	// End Entity interface

	public String getUid() {
		return uid;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public String getPassword() {
		return password;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastNamePrefix() {
		return lastNamePrefix;
	}

	public String getLastName() {
		return lastName;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public String getResidenceAddress() {
		return residenceAddress;
	}

	public String getResidenceProvinces() {
		return residenceProvinces;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public Gender getGender() {
		return gender;
	}

	public Boolean getHasInsurance() {
		return hasInsurance;
	}

	public String getInsurancePolicyUid() {
		return insurancePolicyUid;
	}

	public Integer getInsurancePremiumPerYearInCents() {
		return insurancePremiumPerYearInCents;
	}

	public Integer getInsuranceMaximumDiscountInCents() {
		return insuranceMaximumDiscountInCents;
	}

	public Integer getInsuranceCurrentDiscountInCents() {
		return insuranceCurrentDiscountInCents;
	}

	public Date getInsuranceStartDate() {
		return insuranceStartDate;
	}

	public Date getInsuranceEndDate() {
		return insuranceEndDate;
	}

	public String getInsuranceKMPerYearInKm() {
		return insuranceKMPerYearInKm;
	}

	public Boolean getHasPhone() {
		return hasPhone;
	}

	public Double getKmDrivenForInterval() {
		return kmDrivenForInterval;
	}

	public Double getKmRecordedForInterval() {
		return kmRecordedForInterval;
	}

	/**
	 * Returns the cached vehicle, or else loads it by vehicleKey and caches it. With vehicleKey -1
	 * it returns null without a Repository call. A null load result is not remembered, so the next
	 * call queries again.
	 */
	public Vehicle getVehicle() {

		if (this.vehicle != null) {
			return this.vehicle;
		} else {
			if (vehicleKey != -1) {
				this.vehicle = Repository.getInstance().getVehicleOnKey(
						vehicleKey);
				return this.vehicle;
			}
		}
		return null;
	}

	public long getVehicleKey() {

		return vehicleKey;
	}

	/**
	 * Unlike getVehicle, there is no -1 guard: the Repository is queried with _key even for an
	 * unsaved driver. The returned list is the cached field itself, so changes a caller makes to
	 * it show up in later calls.
	 */
	public List<DriverGroup> getGroups() {

		if (this.groups != null) {
			return this.groups;
		} else {
			this.groups = Repository.getInstance()
					.getDriverGroupsOnParentKey(_key);
			return this.groups;
		}
	}

	public DrivingClassification getClassification() {

		if (this.classification != null) {
			return this.classification;
		} else {
			if (classificationKey != -1) {
				this.classification = Repository.getInstance()
						.getDrivingClassificationOnKey(classificationKey);
				return this.classification;
			}
		}
		return null;
	}

	public long getClassificationKey() {

		return classificationKey;
	}

	/**
	 * Same lazy pattern as getGroups. This class has no rides setter, so within it the field is
	 * filled only by this load.
	 */
	public List<Ride> getRides() {

		if (this.rides != null) {
			return this.rides;
		} else {
			this.rides = Repository.getInstance().getRidesOnParentKey(_key);
			return this.rides;
		}
	}

	/**
	 * Same lazy load-and-cache pattern as getGroups, keyed on _key.
	 */
	public List<MileageReport> getMileageReports() {
        if (this.mileageReports != null) {
            return this.mileageReports;
        } else {
            this.mileageReports = Repository.getInstance().getMileageReportsOnParentKey(_key);
            return this.mileageReports;
        }
    }

	public List<Invitation> getInvitations() {
		if (this.invitations != null) {
			return this.invitations;
		} else {
			this.invitations = Repository.getInstance().getInvitationsOnParentKey(_key);
			return this.invitations;
		}
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastNamePrefix(String lastNamePrefix) {
		this.lastNamePrefix = lastNamePrefix;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setResidenceAddress(String residenceAddress) {
		this.residenceAddress = residenceAddress;
	}

	public void setResidenceProvinces(String residenceProvinces) {
		this.residenceProvinces = residenceProvinces;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void setHasInsurance(Boolean hasInsurance) {
		this.hasInsurance = hasInsurance;
	}

	public void setInsurancePolicyUid(String insurancePolicyUid) {
		this.insurancePolicyUid = insurancePolicyUid;
	}

	public void setInsurancePremiumPerYearInCents(
			Integer insurancePremiumPerYearInCents) {
		this.insurancePremiumPerYearInCents = insurancePremiumPerYearInCents;
	}

	public void setInsuranceMaximumDiscountInCents(
			Integer insuranceMaximumDiscountInCents) {
		this.insuranceMaximumDiscountInCents = insuranceMaximumDiscountInCents;
	}

	public void setInsuranceCurrentDiscountInCents(
			Integer insuranceCurrentDiscountInCents) {
		this.insuranceCurrentDiscountInCents = insuranceCurrentDiscountInCents;
	}

	public void setInsuranceStartDate(Date insuranceStartDate) {
		this.insuranceStartDate = insuranceStartDate;
	}

	public void setInsuranceEndDate(Date insuranceEndDate) {
		this.insuranceEndDate = insuranceEndDate;
	}

	public void setInsuranceKMPerYearInKm(String insuranceKMPerYearInKm) {
		this.insuranceKMPerYearInKm = insuranceKMPerYearInKm;
	}

	public void setHasPhone(Boolean hasPhone) {
		this.hasPhone = hasPhone;
	}

	public void setKmDrivenForInterval(Double kmDrivenForInterval) {
		this.kmDrivenForInterval = kmDrivenForInterval;
	}

	public void setKmRecordedForInterval(Double kmRecordedForInterval) {
		this.kmRecordedForInterval = kmRecordedForInterval;
	}

	/**
	 * The write is gated on this driver's owner key, but the vehicle is given this driver's own
	 * key as its owner. The vehicle is inserted when the driver's vehicleKey or the vehicle's own
	 * key is -1, and updated otherwise.
	 */
	public void setVehicle(Vehicle vehicle) {

		// A null vehicle skips the write but still clears the cache below. vehicleKey is kept, so
		// the next getVehicle reloads the old vehicle by that key.
		if (vehicle != null && getOwnerKey() > -1) {
			vehicle.setOwnerKey(getKey());

			// Inserts when either key is -1, so a driver with no stored vehicle link triggers an
			// insert even if the passed vehicle already has a key.
			if (vehicleKey == -1 || vehicle.getKey() == -1) {
				Repository.getInstance().insertVehicle(vehicle);
			} else {
				Repository.getInstance().updateVehicle(vehicle);
			}
			// Copies the key the vehicle holds after the Repository call, so the link stays
			// recoverable through getVehicle after the cache is cleared.
			vehicleKey = vehicle.getKey();
		}
		this.vehicle = vehicle;
	}

	public void setVehicleKey(long id) {
		this.vehicleKey = id;
	}

	/**
	 * Appends to the held list rather than replacing it: with three cached groups, passing two
	 * leaves five. A null list only makes sure an empty list exists. When the held list was null,
	 * it is created empty here, so a later getGroups returns just the appended items and does not
	 * query the Repository.
	 */
	public void setGroups(List<DriverGroup> groups) {

		if (this.groups == null) {
			this.groups = new ArrayList<DriverGroup>();
		}

		if (groups != null)
			this.groups.addAll(groups);

		// Items are added to the cache even when ownerKey is -1, but then they stay in memory only
		// and their own owner key is left untouched.
		if (groups != null && getOwnerKey() > -1) {
			for (DriverGroup item : groups) {
				item.setOwnerKey(getKey());

				if (item.getKey() == -1) {
					Repository.getInstance().insertDriverGroup(item);
				} else {
					Repository.getInstance().updateDriverGroup(item);
				}
			}
		}
	}

	/**
	 * Single-item form of setGroups. A null argument is added to the list and, once ownerKey is
	 * above -1, throws a NullPointerException on setOwnerKey.
	 */
	public void addSingleGroups(DriverGroup groups) {

		if (this.groups == null) {
			this.groups = new ArrayList<DriverGroup>();
		}
		this.groups.add(groups);

		if (getOwnerKey() > -1) {

			groups.setOwnerKey(getKey());

			if (groups.getKey() == -1) {
				Repository.getInstance().insertDriverGroup(groups);
			} else {
				Repository.getInstance().updateDriverGroup(groups);
			}
		}
	}

	/**
	 * Mirrors setVehicle: it inserts when classificationKey or the classification's key is -1, and
	 * classificationKey then takes the classification's key.
	 */
	public void setClassification(DrivingClassification classification) {

		// As in setVehicle, a null classification clears only the cache. classificationKey stays,
		// so getClassification reloads the old classification by key.
		if (classification != null && getOwnerKey() > -1) {
			classification.setOwnerKey(getKey());

			if (classificationKey == -1 || classification.getKey() == -1) {
				Repository.getInstance().insertDrivingClassification(
						classification);
			} else {
				Repository.getInstance()
						.updateDrivingClassification(classification);
			}
			classificationKey = classification.getKey();
		}
		this.classification = classification;
	}

	public void setClassificationKey(long id) {
		this.classificationKey = id;
	}

    /**
     * Same append-then-persist rules as setGroups, applied to mileage reports, including the empty
     * list that stops the later lazy load.
     */
    public void setMileageReports(List<MileageReport> mileageReports)
    {
        if (this.mileageReports == null)
        {
            this.mileageReports = new ArrayList<MileageReport>();
        }

        if (mileageReports != null)
            this.mileageReports.addAll(mileageReports);

        if(mileageReports!= null && getOwnerKey() > -1)
        {
            for (MileageReport item : mileageReports) {

                item.setOwnerKey(getKey());

                if (item.getKey() == -1) {
                    Repository.getInstance().insertMileageReport(item);
                } else {
                    Repository.getInstance().updateMileageReport(item);
                }
            }
        }
    }

    /**
     * Single-item form of setMileageReports, with the same null behaviour as addSingleGroups.
     */
    public void addSingleMileageReports(MileageReport mileageReports)
    {
        if (this.mileageReports == null)
        {
            this.mileageReports = new ArrayList<MileageReport>();
        }
        this.mileageReports.add(mileageReports);

        if (getOwnerKey() > -1)
        {
            mileageReports.setOwnerKey(getKey());

            if (mileageReports.getKey() == -1) {
                Repository.getInstance().insertMileageReport(mileageReports);
            } else {
                Repository.getInstance().updateMileageReport(mileageReports);
            }
        }
    }

	/**
	 * Same append-then-persist rules as setGroups, applied to invitations.
	 */
	public void setInvitations(List<Invitation> invitations)
	{
		if (this.invitations == null)
		{
			this.invitations = new ArrayList<Invitation>();
		}

		if (invitations != null)
		this.invitations.addAll(invitations);
		
		if(invitations!= null && getOwnerKey() > -1)
		{
			for (Invitation item : invitations) {

				item.setOwnerKey(getKey());
				
				if (item.getKey() == -1) {
					Repository.getInstance().insertInvitation(item);
				} else {
					Repository.getInstance().updateInvitation(item);
				}
			}
		}
	}
	
	/**
	 * Single-item form of setInvitations; the item is cached first and stored only while ownerKey
	 * is above -1.
	 */
	public void addSingleInvitations(Invitation invitations)
	{
		if (this.invitations == null)
		{
			this.invitations = new ArrayList<Invitation>();
		}
		this.invitations.add(invitations);
		
		if (getOwnerKey() > -1)
		{
				invitations.setOwnerKey(getKey());
	
				if (invitations.getKey() == -1) {
					Repository.getInstance().insertInvitation(invitations);
				} else {
					Repository.getInstance().updateInvitation(invitations);
				}
		}
	}
	


	/**
	 * Collects one message per missing required field and logs each one as a warning as it is
	 * added; an empty list means the driver is valid. Only the eight fields below are checked, and
	 * only for null, not for empty strings. Example: a new driver with just the email address and
	 * password set fails on postalCode, gender, kmDrivenForInterval and kmRecordedForInterval,
	 * because the two Booleans default to false.
	 */
	public List<String> validate() {

		List<String> errorList = new ArrayList<String>();

		if (emailAddress == null) {
			Log.w(LOG_TAG, "Verplicht veld emailAddress ontbreekt");
			errorList.add("Verplicht veld emailAddress ontbreekt");
		}

		if (password == null) {
			Log.w(LOG_TAG, "Verplicht veld password ontbreekt");
			errorList.add("Verplicht veld password ontbreekt");
		}

		if (postalCode == null) {
			Log.w(LOG_TAG, "Verplicht veld postalCode ontbreekt");
			errorList.add("Verplicht veld postalCode ontbreekt");
		}

		// A null gender passes; only the default unknown value is reported.
		if (gender != null && gender == Gender.unknown) {
			Log.w(LOG_TAG, "Verplicht veld gender ontbreekt");
			errorList.add("Verplicht veld gender ontbreekt");
		}

		if (hasInsurance == null) {
			Log.w(LOG_TAG, "Verplicht veld hasInsurance ontbreekt");
			errorList.add("Verplicht veld hasInsurance ontbreekt");
		}

		if (hasPhone == null) {
			Log.w(LOG_TAG, "Verplicht veld hasPhone ontbreekt");
			errorList.add("Verplicht veld hasPhone ontbreekt");
		}

		if (kmDrivenForInterval == null) {
			Log.w(LOG_TAG, "Verplicht veld kmDrivenForInterval ontbreekt");
			errorList.add("Verplicht veld kmDrivenForInterval ontbreekt");
		}

		if (kmRecordedForInterval == null) {
			Log.w(LOG_TAG, "Verplicht veld kmRecordedForInterval ontbreekt");
			errorList.add("Verplicht veld kmRecordedForInterval ontbreekt");
		}

		return errorList;

	}

	/**
	 * Gson reads fields by reflection, so no Repository load is triggered and relations still null
	 * are left out of the JSON. Outside debug logging it returns the fixed text Driver.
	 */
	@Override
	public String toString() {
		if (Log.mustLogDebug()) {
			Gson gson = new GsonBuilder().setPrettyPrinting().create();

			return gson.toJson(this);
		} else
			return "Driver";
	}

	/**
	 * Starts null and is not checked by validate; the same holds for insuranceScore and
	 * insuranceDiscount below.
	 */
	protected Integer insuranceRegisteredDistance;

	public Integer getInsuranceRegisteredDistance() {
		return insuranceRegisteredDistance;
	}

	public void setInsuranceRegisteredDistance(Integer insuranceRegisteredDistance) {
		this.insuranceRegisteredDistance = insuranceRegisteredDistance;
	}

	protected Double insuranceScore;

	public Double getInsuranceScore() {
		return insuranceScore;
	}

	/**
	 * Stored as given, with no range check; null is accepted.
	 */
	public void setInsuranceScore(Double score) {
		this.insuranceScore = score;
	}

	protected Double insuranceDiscount;

	public Double getInsuranceDiscount() {
		return insuranceDiscount;
	}

	public void setInsuranceDiscount(Double discount) {
		this.insuranceDiscount = discount;
	}
}
