/*
 * Translates between the app's locally stored domain objects (driver, vehicle, ride, mileage
 * report, driver group) and the exchange objects that are sent to and received from a remote
 * service. Outbound methods build a fresh exchange object. For drivers and rides they also read
 * related rows (badges, points, acceleration data) from the shared Repository singleton. Inbound
 * "convertAndSave" methods come in pairs: the one-argument form looks up an existing local record
 * (by uid, or the single stored driver or vehicle) or creates a blank one, then hands it to the
 * two-argument form. That form copies the fields, marks the record in sync and persists it. Insert
 * versus update is chosen from a negative key, and the local driver is always key 1, which is also
 * the owner key of the records stored here.
 */
package com.dorvara.greenDriverApp.logic;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AccelerationData;
import com.dorvara.greenDriverApp.domain.AccelerationDataType;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.BadgeType;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.DrivingClassification;
import com.dorvara.greenDriverApp.domain.Gender;
import com.dorvara.greenDriverApp.domain.GroupCategory;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.SyncStatus;
import com.dorvara.greenDriverApp.domain.Vehicle;
import com.dorvara.greenDriverApp.util.Log;
import com.drarilin.whoosh.exchange.AcceleroData;
import com.drarilin.whoosh.exchange.AcceleroDataType;
import com.drarilin.whoosh.exchange.Driver;
import com.drarilin.whoosh.exchange.EnrichedPointInTime;
import com.drarilin.whoosh.exchange.FuelType;
import com.drarilin.whoosh.exchange.Group;
import com.drarilin.whoosh.exchange.Membership;
import com.drarilin.whoosh.exchange.MileageReport;
import com.drarilin.whoosh.exchange.PointInTime;
import com.drarilin.whoosh.exchange.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversion converts Domain classes to Exchange classes and back.
 */
@SuppressWarnings("javadoc")
public class Conversion {

    /**
     * LOG_TAG defines the string name of this class
     */
    protected static final String LOG_TAG = Conversion.class.getName();

    /**
     * Converts an internal Driver to an Exchange Driver
     *
     * @param internalDriver The internal Driver
     * @return the convered Exchange Driver
     */
    public static Driver convertDriverToExchange(
            final com.dorvara.greenDriverApp.domain.Driver internalDriver) {
        // Every public and private converter that takes an object rejects null with
        // IllegalArgumentException before touching any field.
        if (internalDriver == null) {
            throw new IllegalArgumentException(
                    "Null parameter internalDriver");
        }

        final Driver excDriver = new Driver();
        excDriver.setEmail(internalDriver.getEmailAddress());
        excDriver.setFirstname(internalDriver.getFirstName());
        excDriver.setLastnamePrefix(internalDriver.getLastNamePrefix());
        excDriver.setLastname(internalDriver.getLastName());
        excDriver.setDateOfBirth(internalDriver.getDateOfBirth());
        // Gender is mapped constant by constant; a null or unmatched internal gender becomes the
        // exchange UNKNOWN.
        excDriver.setGender(Conversion.convertGender(internalDriver
                .getGender()));
        excDriver.setPostalcode(internalDriver.getPostalCode());

        // The vehicle is optional: without one the exchange driver's vehicle is simply not set.
        final Vehicle vehicle = internalDriver.getVehicle();
        if (vehicle != null) {
            excDriver.setVehicle(Conversion
                    .convertVehicleToExchange(vehicle));
        }

        // Groups and invitations are never sent with the driver; both are explicitly null.
        excDriver.setGroups(null);
        excDriver.setInvitations(null);

        // Badges come from the Repository, not from internalDriver, so the result depends on what
        // is stored locally at call time.
        final List<Badge> badges = Repository.getInstance().getAllBadges();
        if (badges == null || badges.size() == 0) {
            Log.i(Conversion.LOG_TAG, "No badges owned");
            excDriver.setBadges(null);
        } else {
            Log.i(Conversion.LOG_TAG, badges.size() + " badges owned");
            final List<String> excBadges = new ArrayList<String>();
            for (final Badge badge : badges) {
                // Only badges whose earned flag is Boolean.TRUE contribute their uid; unearned
                // ones are counted in the log above but not sent.
                if (badge.getEarned() == Boolean.TRUE) {
                    excBadges.add(badge.getUid());
                }
            }

            // An empty result is sent as null, so "no badges stored" and "none earned" look the
            // same to the receiver.
            if (excBadges != null && excBadges.size() > 0) {
                excDriver.setBadges(excBadges);
            } else {
                excDriver.setBadges(null);
            }
        }

        return excDriver;
    }

    /**
     * Converts an Exchange Driver to an internal Driver and saves that driver
     * to the local database
     *
     * @param excDriver The Exchange Driver
     * @return the converted internal Driver
     */
    public static com.dorvara.greenDriverApp.domain.Driver convertAndSaveDriverToInternal(
            final Driver excDriver) {
        if (excDriver == null) {
            throw new IllegalArgumentException("Null parameter excDriver");
        }

        // Reusing the stored driver keeps its existing fields, such as the password, wherever the
        // exchange driver does not overwrite them.
        com.dorvara.greenDriverApp.domain.Driver driver = Repository
                .getInstance().getDriver();

        if (driver == null) {
            driver = new com.dorvara.greenDriverApp.domain.Driver();
        }

        // The returned driver is the same object that the two-argument overload mutates and saves.
        Conversion.convertAndSaveDriverToInternal(excDriver, driver);

        return driver;
    }

    /**
     * Converts an Exchange Driver to an internal Driver
     *
     * @param excDriver The Exchange Driver
     * @param driver    The Internal Driver
     */
    public static void convertAndSaveDriverToInternal(
            final Driver excDriver,
            final com.dorvara.greenDriverApp.domain.Driver driver) {
        if (excDriver == null) {
            throw new IllegalArgumentException("Null parameter excDriver");
        }

        if (driver == null) {
            throw new IllegalArgumentException("Null parameter driver");
        }

        // Key 1 is the single local driver; rides, reports and owned groups elsewhere in this
        // class use owner key 1 to point at it.
        driver.setKey(1L);
        driver.setEmailAddress(excDriver.getEmail());

        // A password is only overwritten when one is received, so a response without a password
        // keeps the locally stored one.
        if (excDriver.getPassword() != null) {
            driver.setPassword(excDriver.getPassword());
        }

        driver.setFirstName(excDriver.getFirstname());
        driver.setLastNamePrefix(excDriver.getLastnamePrefix());
        driver.setLastName(excDriver.getLastname());
        driver.setDateOfBirth(excDriver.getDateOfBirth());
        driver.setPostalCode(excDriver.getPostalcode());
        driver.setGender(Conversion
                .convertGender(excDriver.getGender()));

        // Insurance is flagged whenever a policy holder exists, even without a policy; in that
        // case the insurance fields below keep their previous values.
        driver.setHasInsurance(excDriver.getPolicyHolder() != null);
        if (excDriver.getPolicyHolder() != null
                && excDriver.getPolicyHolder().getPolicy() != null) {
            driver.setInsurancePolicyUid(excDriver.getPolicyHolder()
                    .getPolicy().getNumber());

            driver.setInsuranceStartDate(excDriver.getPolicyHolder().getPolicy()
                    .getStartdate());

            driver.setInsuranceEndDate(excDriver.getPolicyHolder().getPolicy()
                    .getEnddate());

            driver.setInsuranceKMPerYearInKm(excDriver.getPolicyHolder()
                    .getPolicy()
                    .getMileage());

            driver.setInsurancePremiumPerYearInCents(excDriver.getPolicyHolder()
                    .getPolicy()
                    .getPremiumRate());

            driver.setInsuranceMaximumDiscountInCents(excDriver
                    .getPolicyHolder().getPolicy()
                    .getMaxDiscount());

            // The current discount is cleared on every sync where a policy is present; the
            // received discount goes to the separate insuranceDiscount field below.
            driver.setInsuranceCurrentDiscountInCents(null);

            driver.setInsuranceRegisteredDistance(excDriver.getPolicyHolder()
                    .getPolicy()
                    .getRegisteredDistance());

            driver.setInsuranceScore(excDriver.getPolicyHolder()
                    .getPolicy()
                    .getScore());

            driver.setInsuranceDiscount(excDriver.getPolicyHolder().getPolicy()
                    .getDiscount());
        }

        // Received badges can only switch a stored badge to earned; badges missing from the list
        // are never reset to unearned.
        if (excDriver.getBadges() != null && excDriver.getBadges().size() > 0) {
            for (final String s : excDriver.getBadges()) {
                // All whitespace is removed before the name is matched against BadgeType. A uid
                // that matches no constant is skipped.
                final String trimmed = s.replaceAll("\\s", "");
                final BadgeType badgeType;
                try {
                    // Enum.valueOf needs an exact, case-sensitive match of the constant name, so "
                    // ab c" becomes "abc" and must equal a BadgeType name exactly.
                    badgeType = BadgeType.valueOf(trimmed);
                } catch (final IllegalArgumentException e) {
                    continue;
                }
                // No badge is created here: if the repository has no badge for the type, the uid
                // is silently ignored.
                final Badge badgeFromDb = Repository.getInstance()
                        .getBadgeOnBadgeType(badgeType);
                if (badgeFromDb != null) {
                    badgeFromDb.setEarned(Boolean.TRUE);
                    Repository.getInstance().saveBadge(badgeFromDb);
                }
            }
        }

        // Vehicle key 1 matches the fixed key given to the vehicle in convertVehicleToInternal.
        driver.setHasPhone(excDriver.getHasPhone());
        driver.setVehicleKey(1L);
        driver.setSyncStatus(SyncStatus.inSync);
        // The driver is saved before the vehicle so that the vehicle's owner key, taken from
        // driver.getKey(), refers to the stored driver.
        Repository.getInstance().saveDriver(driver);

        // Without a received vehicle the stored vehicle is left untouched rather than removed.
        if (excDriver.getVehicle() != null) {
            final Vehicle vehicle = Conversion
                    .convertVehicleToInternal(excDriver.getVehicle());
            vehicle.setOwnerKey(driver.getKey());
            Repository.getInstance().saveVehicle(vehicle);
        }
    }

    /**
     * Converts an internal Vehicle to an Exchange Vehicle.
     *
     * @param internalVehicle The internal  Vehicle
     * @return The Exchange Vehicle
     */
    public static com.drarilin.whoosh.exchange.Vehicle convertVehicleToExchange(
            final Vehicle internalVehicle) {
        if (internalVehicle == null) {
            throw new IllegalArgumentException(
                    "Null parameter internalVehicle");
        }

        final com.drarilin.whoosh.exchange.Vehicle excVehicle = new com.drarilin.whoosh.exchange.Vehicle();
        // Only licence, brand, model and fuel type are sent; other vehicle fields have no exchange
        // counterpart here.
        excVehicle.setLicence(internalVehicle.getLicensePlate());
        excVehicle.setBrand(internalVehicle.getBrand());
        excVehicle.setModel(internalVehicle.getModelType());
        excVehicle.setFuelType(Conversion
                .convertFuelTypeToExchange(internalVehicle.getFuelType()));

        return excVehicle;
    }

    /**
     * Converts an Exchange Vehicle to an internal Vehicle, reusing the
     * Vehicle from the local database if there is one
     *
     * @param excVehicle The Exchange Vehicle.
     * @return The internal Vehicle
     */
    private static Vehicle convertVehicleToInternal(
            final com.drarilin.whoosh.exchange.Vehicle excVehicle) {
        if (excVehicle == null) {
            throw new IllegalArgumentException("Null parameter excVehicle");
        }

        // Like the driver, the single stored vehicle is reused, so repeated syncs update one
        // record instead of adding vehicles.
        Vehicle vehicle = Repository.getInstance().getVehicle();
        if (vehicle == null) {
            vehicle = new Vehicle();
        }
        Conversion.convertVehicleToInternal(excVehicle, vehicle);

        return vehicle;
    }

    /**
     * Converts an Exchange Vehicle to an internal Vehicle
     *
     * @param excVehicle The Exchange Vehicle
     * @param vehicle    The internal Vehicle
     */
    private static void convertVehicleToInternal(
            final com.drarilin.whoosh.exchange.Vehicle excVehicle,
            final Vehicle vehicle) {
        if (excVehicle == null) {
            throw new IllegalArgumentException("Null parameter excVehicle");
        }

        if (vehicle == null) {
            throw new IllegalArgumentException("Null parameter vehicle");
        }

        // Fixed key 1 pairs with the vehicleKey 1 that convertAndSaveDriverToInternal sets on the
        // driver.
        vehicle.setKey(1L);
        vehicle.setLicensePlate(excVehicle.getLicence());
        vehicle.setBrand(excVehicle.getBrand());
        vehicle.setModelType(excVehicle.getModel());
        vehicle.setFuelType(Conversion
                .convertFuelTypeToInternal(excVehicle.getFuelType()));
    }

    /**
     * Converts an Exchange Driver Gender to an internal Driver Gender.
     *
     * @param excGender An Exchange Driver Gender
     * @return The converted internal Driver Gender
     */
    private static Gender convertGender(final com.drarilin.whoosh.exchange.Gender excGender) {

        // Null and any exchange gender other than FEMALE or MALE fall back to unknown.
        Gender gender = Gender.unknown;
        if (excGender != null) {
            if (excGender == com.drarilin.whoosh.exchange.Gender.FEMALE) {
                gender = Gender.female;
            } else if (excGender == com.drarilin.whoosh.exchange.Gender.MALE) {
                gender = Gender.male;
            }
        }

        return gender;
    }

    /**
     * Converts an internal Driver Gender to an Exchange Driver Gender
     *
     * @param internalGender The internal Driver Gender
     * @return The Exchange Driver Gender
     */
    private static com.drarilin.whoosh.exchange.Gender convertGender(
            final Gender internalGender) {

        // Null and any internal gender other than male or female become UNKNOWN.
        com.drarilin.whoosh.exchange.Gender excGender = com.drarilin.whoosh.exchange.Gender.UNKNOWN;
        if (internalGender != null) {
            if (internalGender == Gender.male) {
                excGender = com.drarilin.whoosh.exchange.Gender.MALE;
            } else if (internalGender == Gender.female) {
                excGender = com.drarilin.whoosh.exchange.Gender.FEMALE;
            }
        }

        return excGender;
    }

    /**
     * Converts an internal Vehicle FuelType to an Exchange Vehicle FuelType
     *
     * @param internalFuelType The internal Vehicle FuelType
     * @return The Exchange Vehicle FuelType
     */
    private static FuelType convertFuelTypeToExchange(
            final com.dorvara.greenDriverApp.domain.FuelType internalFuelType) {

        // Null or an internal fuel type with no listed counterpart is sent as UNKNOWN.
        FuelType excFuelType = FuelType.UNKNOWN;
        if (internalFuelType != null) {
            if (internalFuelType == com.dorvara.greenDriverApp.domain.FuelType.petrol) {
                excFuelType = FuelType.PETROL;
            } else if (internalFuelType == com.dorvara.greenDriverApp.domain.FuelType.diesel) {
                excFuelType = FuelType.DIESEL;
            } else if (internalFuelType == com.dorvara.greenDriverApp.domain.FuelType.alcohol) {
                excFuelType = FuelType.ALCOHOL;
            } else if (internalFuelType == com.dorvara.greenDriverApp.domain.FuelType.cng) {
                excFuelType = FuelType.CNG;
            } else if (internalFuelType == com.dorvara.greenDriverApp.domain.FuelType.electric) {
                excFuelType = FuelType.ELECTRIC;
            } else if (internalFuelType == com.dorvara.greenDriverApp.domain.FuelType.lpg) {
                excFuelType = FuelType.LPG;
            }
        }

        return excFuelType;
    }

    /**
     * Converts an Exchange Vehicle FuelType to an internal Vehicle FuelType
     *
     * @param excFuelType An Exchange Vehicle FuelType
     * @return The internal Vehicle FuelType
     */
    private static com.dorvara.greenDriverApp.domain.FuelType convertFuelTypeToInternal(
            final FuelType excFuelType) {

        // Null or an exchange fuel type not listed below becomes the internal unknown.
        com.dorvara.greenDriverApp.domain.FuelType fuelType = com.dorvara.greenDriverApp.domain.FuelType.unknown;
        if (excFuelType != null) {
            if (excFuelType == FuelType.ALCOHOL) {
                fuelType = com.dorvara.greenDriverApp.domain.FuelType.alcohol;
            } else if (excFuelType == FuelType.CNG) {
                fuelType = com.dorvara.greenDriverApp.domain.FuelType.cng;
            } else if (excFuelType == FuelType.DIESEL) {
                fuelType = com.dorvara.greenDriverApp.domain.FuelType.diesel;
            } else if (excFuelType == FuelType.ELECTRIC) {
                fuelType = com.dorvara.greenDriverApp.domain.FuelType.electric;
            } else if (excFuelType == FuelType.LPG) {
                fuelType = com.dorvara.greenDriverApp.domain.FuelType.lpg;
            } else if (excFuelType == FuelType.PETROL) {
                fuelType = com.dorvara.greenDriverApp.domain.FuelType.petrol;
            }
        }

        return fuelType;
    }

    /**
     * Converts the waypoints of an internal Ride to the Exchange Ride
     *
     * @param internalRide The internal Ride
     * @param excRoute     The Exchange Ride
     */
    private static void convertWaypoints(final Ride internalRide,
                                         final Route excRoute) {
        // Only the list built from getPointInTimesOnRide is put on the route at the end of this
        // method.
        final List<PointInTime> excWayPoints = new ArrayList<PointInTime>();

        // The start point is looked up by the ride's key; when none is stored, a warning is
        // logged.
        com.dorvara.greenDriverApp.domain.PointInTime startPoint = Repository
                .getInstance().getStartPointOfRide(internalRide.getKey());

        if (startPoint != null) {
            Log.i(Conversion.LOG_TAG, "Start point found");
            final PointInTime excStartPoint = new PointInTime();
            excStartPoint.setTimestamp(startPoint.getTimestamp());
            excStartPoint.setLat((long) (startPoint.getLatitude() * 1E6));
            excStartPoint.setLon((long) (startPoint.getLongitude() * 1E6));
            excStartPoint.setValid(startPoint.getIsFixed());
        } else {
            Log.w(Conversion.LOG_TAG, "No start point found");
        }

        startPoint = Repository.getInstance().getStartPointOfRide(
                internalRide.getKey());

        if (startPoint != null) {
            Log.i(Conversion.LOG_TAG, "Start point found");
            final PointInTime excStartPoint = new PointInTime();
            excStartPoint.setTimestamp(startPoint.getTimestamp());
            excStartPoint.setLat((long) (startPoint.getLatitude() * 1E6));
            excStartPoint.setLon((long) (startPoint.getLongitude() * 1E6));
            excStartPoint.setValid(startPoint.getIsFixed());
        } else {
            Log.w(Conversion.LOG_TAG, "No start point found");
        }

        // Waypoints are read by ride key in the order the repository returns them; each becomes
        // one exchange point.
        final List<com.dorvara.greenDriverApp.domain.PointInTime> wayPoints = Repository
                .getInstance().getPointInTimesOnRide(internalRide.getKey());
        Log.i(Conversion.LOG_TAG, "Found waypoints:" + wayPoints.size());
        for (final com.dorvara.greenDriverApp.domain.PointInTime wayPoint : wayPoints) {
            final PointInTime excWp = new PointInTime();
            excWp.setTimestamp(wayPoint.getTimestamp());
            // Degrees are sent as millionths, truncated by the long cast toward zero: latitude
            // 52.3731234 gives 52373123.4, sent as 52373123, and -4.5000009 gives -4500000.
            excWp.setLat((long) (wayPoint.getLatitude() * 1E6));
            excWp.setLon((long) (wayPoint.getLongitude() * 1E6));
            // The valid flag carries whether the stored point had a fix.
            excWp.setValid(wayPoint.getIsFixed());
            excWayPoints.add(excWp);
        }

        // The end point is looked up by ride key like the start point; a missing one only produces
        // a warning.
        final com.dorvara.greenDriverApp.domain.PointInTime endPoint = Repository
                .getInstance().getEndPointOfRide(internalRide.getKey());
        if (endPoint != null) {
            Log.i(Conversion.LOG_TAG, "End point found");
            final PointInTime excStartPoint = new PointInTime();
            excStartPoint.setTimestamp(endPoint.getTimestamp());
            excStartPoint.setLat((long) (endPoint.getLatitude() * 1E6));
            excStartPoint.setLon((long) (endPoint.getLongitude() * 1E6));
            excStartPoint.setValid(endPoint.getIsFixed());
        } else {
            Log.w(Conversion.LOG_TAG, "No end point found");
        }

        // The route's waypoint list is replaced by the newly built list, which is empty when the
        // ride has no stored waypoints.
        excRoute.setWayPoints(excWayPoints);
    }

    /**
     * Converts the internal Ride's accelerometer data to the Exchange Ride's
     * accelerometer data
     *
     * @param internalRide The internal Ride
     * @param excRoute     The Exchange Ride
     */
    private static void convertAccelerometerData(final Ride internalRide,
                                                 final Route excRoute) {
        // Acceleration values are only sent for one-dimensional data; other types or no stored
        // data leave the route's accelerometer data unset.
        final AccelerationData acceleroData = Repository.getInstance()
                .getAccelerationDataOnParentKey(internalRide.getKey());
        if (acceleroData != null
                && acceleroData.getType() == AccelerationDataType.oneD) {
            final AcceleroData excAcceleroData = new AcceleroData(
                    AcceleroDataType.ONE_D);

            // Class values are read by the acceleration record's key, not the ride's key.
            final List<AccelerationClassValue> values = Repository
                    .getInstance().getAccelerationClassValuesOnParentKey(
                            acceleroData.getKey());

            final List<Integer> excValues = new ArrayList<Integer>();
            for (final AccelerationClassValue value : values) {
                // Each class value is narrowed to an int with intValue() in the stored order.
                excValues.add(value.getValue().intValue());
            }

            excAcceleroData.setValues(excValues);
            excRoute.setAcceleroData(excAcceleroData);
        }

        // The route distance is also filled here: metres truncated to a long, or 0 when the ride
        // has no distance.
        if (internalRide.getDistanceInMeters() != null) {
            excRoute.setDistance(internalRide.getDistanceInMeters().longValue());
        } else {
            excRoute.setDistance(0L);
        }
    }

    /**
     * Converts an internal Ride to the Exchange Ride
     *
     * @param internalRide The internal Ride
     * @return The Exchange Ride
     */
    public static Route convertRideToExchange(final Ride internalRide) {
        if (internalRide == null) {
            throw new IllegalArgumentException("Null parameter internalRide");
        }

        // The whole ride is logged through its toString before conversion.
        Log.i(Conversion.LOG_TAG, "ride:" + internalRide);

        final Route excRoute = new Route();
        excRoute.setStartdate(internalRide.getStartDate());
        excRoute.setEnddate(internalRide.getEndDate());

        // The waypoints are converted first, then acceleration data and distance; points and
        // classification are always sent as null.
        Conversion.convertWaypoints(internalRide, excRoute);
        Conversion.convertAccelerometerData(internalRide, excRoute);
        excRoute.setPoints(null);
        excRoute.setClassification(null);

        return excRoute;
    }

    /**
     * Converts an Exchange Ride to a internal Ride and stores it in the local
     * database
     *
     * @param excRoute The Exchange Ride
     * @return The internal Ride that is stored in the local database
     */
    public static Ride convertAndSaveRideToInternal(final Route excRoute) {
        if (excRoute == null) {
            throw new IllegalArgumentException("Null parameter excRoute");
        }

        // A received uuid that matches no stored ride yields a blank Ride, which the overload then
        // inserts.
        Ride ride = Repository.getInstance().getRideOnUid(excRoute.getUuid());
        if (ride == null) {
            ride = new Ride();
        }
        Conversion.convertAndSaveRideToInternal(excRoute, ride);

        return ride;
    }

    /**
     * Converts an Exchange Ride to an internal Ride
     *
     * @param excRoute The Exchange Ride
     * @param ride     The internal Ride
     */
    public static void convertAndSaveRideToInternal(final Route excRoute,
                                                    final Ride ride) {
        if (excRoute == null) {
            throw new IllegalArgumentException("Null parameter excRoute");
        }

        if (ride == null) {
            throw new IllegalArgumentException("Null parameter ride");
        }

        // A negative key marks a ride that has not been stored yet; it is read before the insert
        // below.
        final boolean isNewRide = (ride.getKey() < 0);

        ride.setOwnerKey(1L);
        ride.setUid(excRoute.getUuid());
        ride.setStartDate(excRoute.getStartdate());
        ride.setEndDate(excRoute.getEnddate());
        // Duration needs both dates: 10:00:00 to 10:45:30 is 2,730,000 ms, and 2,730,000 / 60000.0
        // gives 45.5 minutes; otherwise the previous duration stays.
        if (excRoute.getEnddate() != null && excRoute.getStartdate() != null) {
            final Long durationInMsec = excRoute.getEnddate().getTime()
                    - excRoute.getStartdate().getTime();
            ride.setDurationInMinutes(durationInMsec / 60000.0d);
        }

        // A non-zero received distance always wins, but 0 only fills a ride without a distance: a
        // stored 12500 m stays 12500 when 0 arrives.
        if (excRoute.getDistance().longValue() != 0L
                || ride.getDistanceInMeters() == null) {
            ride.setDistanceInMeters(excRoute.getDistance().doubleValue());
        }

        // Storing the ride first lets the points and classification below use ride.getKey() as
        // their owner key.
        if (isNewRide) {
            Repository.getInstance().insertRide(ride);
        } else {
            Repository.getInstance().updateRide(ride);
        }

        boolean storeWayPoints = false;

        // Waypoints are stored only when the ride has none yet, so repeating the sync for the same
        // ride adds no duplicate points.
        final List<com.dorvara.greenDriverApp.domain.PointInTime> wayPoints = ride
                .getWayPoints();
        if (wayPoints.size() == 0) {
            storeWayPoints = true;
        }

        final List<EnrichedPointInTime> excPoints = excRoute.getPoints();
        if (excPoints != null) {
            Log.d(Conversion.LOG_TAG, "****** waypoints found "
                    + excPoints.size());

            EnrichedPointInTime excStart = null;
            com.dorvara.greenDriverApp.domain.PointInTime start = null;
            // The first received point becomes the start point; an end point needs at least two
            // points, so a single point yields only a start.
            if (excPoints.size() >= 1) {
                excStart = excPoints.get(0);
                start = Repository.getInstance().getStartPointOfRide(
                        ride.getKey());
            }

            EnrichedPointInTime excEnd = null;
            com.dorvara.greenDriverApp.domain.PointInTime end = null;
            if (excPoints.size() >= 2) {
                excEnd = excPoints.get(excPoints.size() - 1);
                end = Repository.getInstance().getEndPointOfRide(ride.getKey());
            }

            // An existing start point is overwritten in place, or a new one is made; millionths
            // are divided back to degrees, e.g. 52373123 gives 52.373123.
            if (excStart != null) {
                if (start == null) {
                    start = new com.dorvara.greenDriverApp.domain.PointInTime();
                }
                start.setTimestamp(excStart.getTimestamp());
                start.setLatitude(excStart.getLat() / 1000000.0d);
                start.setLongitude(excStart.getLon() / 1000000.0d);
                start.setAddressLine(excStart.getAddress());
                start.setOwnerKey(ride.getKey());
                Repository.getInstance().savePointInTime(start);
                // The saved point's key and address are copied onto the ride; they reach the
                // database with the final updateRide call.
                ride.setStartPointKey(start.getKey());
                ride.setStartAddress(excStart.getAddress());
            }

            // The last received point is handled the same way as the start point and linked
            // through the ride's end point key.
            if (excEnd != null) {
                if (end == null) {
                    end = new com.dorvara.greenDriverApp.domain.PointInTime();
                }
                end.setTimestamp(excEnd.getTimestamp());
                end.setLatitude(excEnd.getLat() / 1000000.0d);
                end.setLongitude(excEnd.getLon() / 1000000.0d);
                end.setAddressLine(excEnd.getAddress());
                end.setOwnerKey(ride.getKey());
                Repository.getInstance().savePointInTime(end);
                ride.setEndPointKey(end.getKey());
                ride.setEndAddress(excEnd.getAddress());
            }
        }

        // Every received point, including the first and last, is also stored as a separate new
        // waypoint, but only when storeWayPoints was set above.
        if (storeWayPoints && excPoints != null) {
            for (final EnrichedPointInTime excWayPoint : excPoints) {
                final com.dorvara.greenDriverApp.domain.PointInTime internalWayPoint = new com.dorvara.greenDriverApp.domain.PointInTime();
                internalWayPoint.setTimestamp(excWayPoint.getTimestamp());
                internalWayPoint.setLatitude(excWayPoint.getLat() / 1000000.0d);
                internalWayPoint.setLongitude(excWayPoint.getLon() / 1000000.0d);
                internalWayPoint.setAddressLine(excWayPoint.getAddress());
                internalWayPoint.setOwnerKey(ride.getKey());
                Repository.getInstance().savePointInTime(internalWayPoint);
            }
        }

        // Without a received classification the ride's existing classification and score stay as
        // they are.
        if (excRoute.getClassification() != null) {
            boolean isNewClassification = false;

            DrivingClassification classification = ride.getClassification();
            if (classification == null) {
                classification = new DrivingClassification();
                isNewClassification = true;
            }

            classification.setOwnerKey(ride.getKey());
            if (excRoute.getClassification().getOverallScore() != null) {
                classification.setOverallScore(excRoute.getClassification()
                        .getOverallScore().doubleValue());
                // A non-zero overall score always replaces the ride's score, while 0 only fills a
                // ride that has no score yet, the same rule as for distance.
                if (excRoute.getClassification().getOverallScore().intValue() != 0
                        || ride.getScore() == null) {
                    ride.setScore(excRoute.getClassification()
                            .getOverallScore().doubleValue());
                }
            }
            if (excRoute.getClassification().getSafetyScore() != null) {
                // Each score is copied only when received, so missing scores keep their previous
                // values in an existing classification.
                classification.setSafetySCore(excRoute.getClassification()
                        .getSafetyScore().doubleValue());
            }
            if (excRoute.getClassification().getEnergyScore() != null) {
                classification.setEconomyScore(excRoute.getClassification()
                        .getEnergyScore().doubleValue());
            }

            // A new classification is inserted and then linked through the ride's classification
            // key; an existing one is only updated.
            if (isNewClassification) {
                Repository.getInstance()
                        .insertDrivingClassification(classification);
                ride.setClassificationKey(classification.getKey());
            } else {
                Repository.getInstance().updateDrivingClassification(
                        classification);
            }
        }

        // This final update stores the start, end and classification keys and the sync status set
        // after the first insert or update.
        ride.setSyncStatus(SyncStatus.inSync);
        Repository.getInstance().updateRide(ride);
    }

    /**
     * Converts an internal MileageReport to an Exchange MileageReport
     *
     * @param internalReport The internal MileageReport
     * @return The Exchange MileageReport
     */
    public static MileageReport convertMileageReportToExchange(
            final com.dorvara.greenDriverApp.domain.MileageReport internalReport) {
        if (internalReport == null) {
            throw new IllegalArgumentException(
                    "Null parameter internalReport");
        }
        // The report's timestamp becomes the exchange creation time; no uuid is set on the
        // outgoing report.
        MileageReport excReport = new MileageReport();
        excReport.setCreated(internalReport.getTimestamp());
        // Liters are sent as whole numbers through intValue(); when none are stored, liters stay
        // unset.
        if (internalReport.getLitersTanked() != null) {
            excReport.setLiters(internalReport.getLitersTanked().intValue());
        }
        excReport.setOdo(internalReport.getMileageInKm());

        return excReport;
    }

    /**
     * Converts an Exchange MileageReport to an internal MileageReport and
     * stores it in the local database
     *
     * @param excReport The Exchange MileageReport
     * @return The interal MileageReport that is stored in the local database
     */
    public static com.dorvara.greenDriverApp.domain.MileageReport convertAndSaveMileageReportToInternal(
            final MileageReport excReport) {
        if (excReport == null) {
            throw new IllegalArgumentException("Null parameter excReport");
        }

        // A uuid with no stored report gives a blank report, which the overload inserts because
        // its key is negative.
        com.dorvara.greenDriverApp.domain.MileageReport report = Repository
                .getInstance().getMileageReportOnUid(excReport.getUuid());
        if (report == null) {
            report = new com.dorvara.greenDriverApp.domain.MileageReport();
        }
        Conversion.convertAndSaveMileageReportToInternal(excReport, report);

        return report;
    }

    /**
     * Converts an Exchange MileageReport to an internal MileageReport
     *
     * @param excReport The Exchange MileageReport
     * @param report    The internal MileageReport
     */
    public static void convertAndSaveMileageReportToInternal(
            final MileageReport excReport,
            final com.dorvara.greenDriverApp.domain.MileageReport report) {
        if (excReport == null) {
            throw new IllegalArgumentException("Null parameter excReport");
        }

        if (report == null) {
            throw new IllegalArgumentException("Null parameter report");
        }

        // The new-or-existing decision is made from the key before any field is changed.
        final boolean isNewReport = (report.getKey() < 0);

        report.setUid(excReport.getUuid());
        // Owner key 1 ties the report to the single local driver.
        report.setOwnerKey(1L);
        report.setSyncStatus(SyncStatus.inSync);
        report.setTimestamp(excReport.getCreated());
        // Absent liters keep the report's previous value instead of clearing it.
        if (excReport.getLiters() != null) {
            report.setLitersTanked(excReport.getLiters().doubleValue());
        }
        report.setMileageInKm(excReport.getOdo());

        if (isNewReport) {
            Repository.getInstance().insertMileageReport(report);
        } else {
            Repository.getInstance().updateMileageReport(report);
        }
    }

    /**
     * Converts an internal DriverGroup to an Exchange Group
     *
     * @param group The internal DriverGroup
     * @return The Exchange Group
     */
    public static Group convertGroupToExchange(final DriverGroup group) {
        if (group == null) {
            throw new IllegalArgumentException("Null parameter group");
        }
        // The outgoing group carries only name and description, is always public, and has no
        // image, distributions or classification; uuid and category are not set.
        Group excGroup = new Group();
        excGroup.setName(group.getName());
        excGroup.setDescription(group.getDescription());
        excGroup.setImageUrl(null);
        excGroup.setPublicGroup(true);

        excGroup.setOverallDistribution(null);
        excGroup.setEnergyDistribution(null);
        excGroup.setSafetyDistribution(null);
        excGroup.setClassification(null);

        return excGroup;
    }

    /**
     * Converts an Exchange GroupCategory to an internal GroupCategory
     *
     * @param excCategory The Exchange GroupCategory
     * @return The internal GroupCategory
     */
    private static GroupCategory convertGroupCategoryToInternal(
            final com.drarilin.whoosh.exchange.GroupCategory excCategory) {
        // ALL and any category not listed below map to unknown; only a null category throws.
        if (excCategory == null) {
            throw new IllegalArgumentException("Null parameter excCategory");
        }
        GroupCategory category = GroupCategory.unknown;
        if (excCategory == com.drarilin.whoosh.exchange.GroupCategory.AGE) {
            category = GroupCategory.age;
        } else if (excCategory == com.drarilin.whoosh.exchange.GroupCategory.CAR_BRAND) {
            category = GroupCategory.carBrand;
        } else if (excCategory == com.drarilin.whoosh.exchange.GroupCategory.GENDER) {
            category = GroupCategory.gender;
        } else if (excCategory == com.drarilin.whoosh.exchange.GroupCategory.MILEAGE) {
            category = GroupCategory.milleage;
        } else if (excCategory == com.drarilin.whoosh.exchange.GroupCategory.PREDEFINED) {
            category = GroupCategory.preDefined;
        } else if (excCategory == com.drarilin.whoosh.exchange.GroupCategory.RESIDENCE_PROVINCE) {
            category = GroupCategory.residenceProvince;
        } else if (excCategory == com.drarilin.whoosh.exchange.GroupCategory.USERDEFINED) {
            category = GroupCategory.userDefined;
        }
        return category;
    }

    /**
     * Converts an Exchange Group to an internal DriverGroup and stores it in
     * the local database
     *
     * @param excGroup The Exchange Group
     * @param mine     Whether this Group is owned by me
     * @return The internal DriverGroup that is stored in the local database
     */
    public static DriverGroup convertAndSaveGroupToInternal(
            final Group excGroup, final boolean mine) {
        if (excGroup == null) {
            throw new IllegalArgumentException("Null parameter excGroup");
        }
        // Groups are matched by uuid; an unknown uuid gives a blank group that is then inserted.
        DriverGroup group = Repository.getInstance().getDriverGroupOnUid(
                excGroup.getUuid());
        if (group == null) {
            group = new DriverGroup();
        }
        Conversion.convertAndSaveGroupToInternal(excGroup, group, mine);

        return group;
    }

    /**
     * Returns the string with its first character in upper case and the rest
     * in lower case; an empty string for null or empty input
     */
    public static String toFirstUpper(String str) {
        // Example: "nOORD" gives "Noord", "a" gives "A", and null or "" gives "".
        StringBuffer sb = new StringBuffer();

        if (str != null) {
            if (str.length() > 0) {
                if (str.length() >= 1) {
                    sb.append(str.substring(0, 1).toUpperCase());
                }
                if (str.length() >= 2) {
                    sb.append(str.substring(1, str.length()).toLowerCase());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Builds the Dutch display name of a Group from its category and name;
     * the received name for categories without a display name
     */
    private static String createGroupName(Group excGroup) {
        // The label is followed by the capitalised group name: CAR_BRAND with "bmw" gives
        // "Automerk Bmw". ALL ignores the received name. PREDEFINED, USERDEFINED and any other
        // category keep the received name.
        String adjustedName = excGroup.getName();

        // A null category matches no branch, so the received name is kept unchanged.
        if (excGroup.getCategory() == com.drarilin.whoosh.exchange.GroupCategory.ALL) {
            adjustedName = "Allen";
        } else if (excGroup.getCategory() == com.drarilin.whoosh.exchange.GroupCategory.AGE) {
            adjustedName = "Leeftijd " + toFirstUpper(excGroup.getName());
        } else if (excGroup.getCategory() == com.drarilin.whoosh.exchange.GroupCategory.CAR_BRAND) {
            adjustedName = "Automerk " + toFirstUpper(excGroup.getName());
        } else if (excGroup.getCategory() == com.drarilin.whoosh.exchange.GroupCategory.GENDER) {
            adjustedName = "Geslacht " + toFirstUpper(excGroup.getName());
        } else if (excGroup.getCategory() == com.drarilin.whoosh.exchange.GroupCategory.MILEAGE) {
            adjustedName = "Kilometrage " + toFirstUpper(excGroup.getName());
        } else if (excGroup.getCategory() == com.drarilin.whoosh.exchange.GroupCategory.RESIDENCE_PROVINCE) {
            adjustedName = "Provincie " + toFirstUpper(excGroup.getName());
        }

        return adjustedName;
    }

    /**
     * Converts an Exchange Group to an internal DriverGroup
     *
     * @param excGroup The Exchange Group
     * @param group    The internal DriverGroup
     * @param mine     Whether this Group is owned by me
     */
    public static void convertAndSaveGroupToInternal(final Group excGroup,
                                                     final DriverGroup group, final boolean mine) {
        if (excGroup == null) {
            throw new IllegalArgumentException("Null parameter excGroup");
        }

        if (group == null) {
            throw new IllegalArgumentException("Null parameter group");
        }

        // Owner key 1 marks a group owned by the local driver; -1 marks someone else's group.
        if (mine) {
            group.setOwnerKey(1L);
        } else {
            group.setOwnerKey(-1L);
        }

        // The key is tested before insert, which is what later supplies the key used as the
        // classification's owner.
        boolean isNewGroup = (group.getKey() < 0);
        group.setUid(excGroup.getUuid());
        // The stored name is the prefixed display name, so it can differ from the name received.
        group.setName(createGroupName(excGroup));
        group.setDescription(excGroup.getDescription());
        group.setImageUrl(excGroup.getImageUrl());
        // A null category throws here, before the group is inserted or updated.
        group.setGroupCategory(Conversion
                .convertGroupCategoryToInternal(excGroup.getCategory()));
        group.setIsJoinable(excGroup.getJoinable());
        group.setIsPublic(excGroup.getPublicGroup());
        group.setNumberOfMembers(excGroup.getNumberOfMembers());

        // The group is stored first so its key can be used to find or own its classification
        // below.
        if (isNewGroup) {
            Repository.getInstance().insertDriverGroup(group);
        } else {
            Repository.getInstance().updateDriverGroup(group);
        }

        if (excGroup.getClassification() != null) {
            boolean isNewClassification = false;
            // Unlike rides, the group's classification is found through the repository by the
            // group's key, not through the group object.
            DrivingClassification classification = Repository.getInstance()
                    .getDrivingClassificationOnParentKey(group.getKey());
            if (classification == null) {
                classification = new DrivingClassification();
                isNewClassification = true;
            }

            classification.setOwnerKey(group.getKey());
            if (excGroup.getClassification().getOverallScore() != null) {
                classification.setOverallScore(excGroup.getClassification()
                        .getOverallScore().doubleValue());

                // The group's overall score follows any received overall score, including 0,
                // unlike the ride score rule.
                group.setOverallScore(excGroup.getClassification()
                        .getOverallScore().doubleValue());
            }
            if (excGroup.getClassification().getEnergyScore() != null) {
                classification.setEconomyScore(excGroup.getClassification()
                        .getEnergyScore().doubleValue());
            }
            if (excGroup.getClassification().getSafetyScore() != null) {
                classification.setSafetySCore(excGroup.getClassification()
                        .getSafetyScore().doubleValue());
            }

            // Only a newly inserted classification is linked to the group through its
            // classification key.
            if (isNewClassification) {
                Repository.getInstance()
                        .insertDrivingClassification(classification);
                group.setClassificationKey(classification.getKey());
            } else {
                Repository.getInstance().updateDrivingClassification(
                        classification);
            }
        }

        // The second update stores the sync status and any new classification key set after the
        // first insert or update.
        group.setSyncStatus(SyncStatus.inSync);

        Repository.getInstance().updateDriverGroup(group);
    }

    /**
     * Converts an internal DriverGroup to an Exchange Membership
     *
     * @param internalGroup The internal DriverGroup
     * @return The Exchange Membership
     */
    public static Membership convertGroupToExchangeMembership(
            final DriverGroup internalGroup) {
        if (internalGroup == null) {
            throw new IllegalArgumentException(
                    "Null parameter internalGroup");
        }

        // The membership lists exactly one uuid: that of the given group, even if the group has
        // none.
        final Membership membership = new Membership();

        final List<String> uuidList = new ArrayList<String>();
        uuidList.add(internalGroup.getUid());

        membership.setGroupUuids(uuidList);

        return membership;
    }
}
