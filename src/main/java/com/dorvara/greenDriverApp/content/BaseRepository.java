/*
 * Persists the app's domain objects in one local SQLite database and reads them back, with one
 * block of nearly identical methods per table. The constructor opens a writable handle through
 * DatabaseHelper and keeps it in db, which every method in the class shares until close() releases
 * it. Writes take a domain object through the matching CPU table helper's toValues into
 * ContentValues, then to insert, update or delete keyed on BaseColumns._ID. Reads run a query and
 * pass the Cursor to the block's fetchSingle or fetchMultiple helper, which builds objects with
 * fromCursor and closes the cursor. A key of -1L marks an object without a row, which sends save
 * to insert and makes the object-based delete methods do nothing.
 */
package com.dorvara.greenDriverApp.content;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AccelerationData;
import com.dorvara.greenDriverApp.domain.Advice;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.AttentionSummary;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.BadgeStatisticsSummary;
import com.dorvara.greenDriverApp.domain.BadgeType;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.DriverProfit;
import com.dorvara.greenDriverApp.domain.DriverSettings;
import com.dorvara.greenDriverApp.domain.DrivingClassification;
import com.dorvara.greenDriverApp.domain.GroupScoreClassValue;
import com.dorvara.greenDriverApp.domain.GroupStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Invitation;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.NotificationSettings;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.RideCorrelation;
import com.dorvara.greenDriverApp.domain.RideStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.domain.Vehicle;
import com.dorvara.greenDriverApp.domain.VehicleSettings;
import com.dorvara.greenDriverApp.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one database handle and Context that every per-table method below works on; both
 * fields are protected, so subclasses can run their own statements on the same connection instead
 * of opening a second one.
 */
public class BaseRepository {

    /**
     * The fully qualified class name serves as the tag, so messages from all tables in this class
     * appear under one log tag and can be filtered together.
     */
    private static final String LOG_TAG = BaseRepository.class.getName();
    /**
     * Assigned by open(); close() does not set it back to null, so after close() the field still
     * refers to the closed database, and any query or write made before open() runs again goes to
     * that closed handle.
     */
    protected SQLiteDatabase db = null;
    /**
     * Kept after construction because open() needs it to build a new DatabaseHelper, which lets
     * the repository be reopened after close().
     */
    protected Context context = null;

    /**
     * The constructor opens the database at once, so creating a repository already performs the
     * disk work of getWritableDatabase on the calling thread, and an object built here is ready
     * for queries without a separate open() call.
     */
    public BaseRepository(Context context) {
        // Must be stored before open() runs, because open() reads this field to build the helper.
        this.context = context;

        open();
    }

    /**
     * Hands out the live shared handle so callers can run statements or transactions that the
     * per-table methods do not offer; work done through it affects the same connection all methods
     * here use.
     */
    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Each call builds a new DatabaseHelper and replaces db with a fresh writable handle; a handle
     * already held in db is not closed first.
     */
    public void open() {
        // Arguments are the Context, the database file name, a null cursor factory so the default
        // cursor class is used, and schema version 4 for the helper to compare with the version
        // stored in the file.
        DatabaseHelper dbHelper = new DatabaseHelper(context, "com.dorvara.greenDriver.db", null, 4);

        // getWritableDatabase throws if the file cannot be opened for writing; in that case the
        // assignment does not happen and db keeps whatever value it had before.
        this.db = dbHelper.getWritableDatabase();

        Log.i(LOG_TAG, "Opening database com.dorvara.greenDriver.db");
    }

    /**
     * Releases the shared handle; any per-table method called after this needs open() to have run
     * again first.
     */
    public void close() {
        // The check covers a repository whose db was never assigned, so close() then does nothing
        // and logs nothing.
        if (db != null) {
            db.close();
            Log.i(LOG_TAG, "Closed database com.dorvara.greenDriver.db");
        }
    }
    //Region Settings

    public boolean saveSettings(Settings object) {
        // Upsert rule shared by all save methods: key -1L means the object was never stored and
        // goes straight to insert; any other key is looked up first and only updated if that row
        // still exists. Example: key 7 whose row was deleted meanwhile makes getSettingsOnKey
        // return null, so a new row is inserted and the object's key changes to the new id.
        Log.d(LOG_TAG, "Saving Settings  with id:" + object.getKey());
        Settings temp = null;
        // The lookup costs one extra query per save; it is skipped for -1L, the value this class
        // treats as not stored.
        if (object.getKey() != -1L) temp = getSettingsOnKey(object.getKey());
        boolean status = false;
        // temp serves only as an existence test; none of its fields are merged into the object, so
        // the update writes all values from object as it is now.
        if (temp == null) {
            status = insertSettings(object);
        } else {
            status = updateSettings(object);
        }
        return status;
    }

    /**
     * Inserts without looking at the object's current key, so calling it directly on an object
     * that already has a row can add a second row; saveSettings does the existence check first.
     */
    public boolean insertSettings(Settings object) {
        Log.d(LOG_TAG, "Inserting Settings");
        // CPU.SettingsTable.toValues produces the column map that both insert and update write, so
        // a column it does not put into the map is never stored by these methods.
        ContentValues values = CPU.SettingsTable.toValues(object);

        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so errors
        // reach the caller only through the boolean below.
        long newID = this.db.insert("Settings", null, values);
        // The key is overwritten even on failure: a failed insert sets it to -1L, so the next
        // saveSettings tries to insert again instead of updating.
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted Settings with id:" + object.getKey());
        // Success means a positive row id; -1 from a failed insert yields false.
        return newID > 0;
    }

    /**
     * Writes the object's values over the row whose _ID equals its key; unlike saveSettings it
     * never falls back to insert when that row is missing.
     */
    public boolean updateSettings(Settings object) {
        Log.d(LOG_TAG, "Updating Settings  with id:" + object.getKey());
        ContentValues values = CPU.SettingsTable.toValues(object);
        // The where clause is built by concatenation; since the key is a long the text is only
        // digits with an optional minus sign, for example _id=12, and no selection arguments are
        // needed.
        int rows = this.db.update("Settings", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated Settings  with id:" + object.getKey());
        // rows counts the rows changed; it is 0 when no row has the key, for example an unsaved
        // object with -1L, and the method then returns false.
        return rows > 0;
    }

    /**
     * Converts at most one row: only the first row of the cursor is read, so extra matches are
     * ignored, and null comes back when the cursor is empty.
     */
    protected Settings fetchSingleSettingsFromCursor(Cursor cursor) {
        Settings object = null;

        // moveToFirst returns false on an empty result, which leaves object null instead of
        // reading from a cursor that has no current row.
        if (cursor.moveToFirst()) {
            object = CPU.SettingsTable.fromCursor(cursor);
        }
        // The cursor is closed here, so callers hand over ownership when they pass it in and must
        // not read it afterwards.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object Settings found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Reads every row into a new list in the order the cursor delivers them and closes the cursor;
     * an empty result gives an empty list, never null.
     */
    protected List<Settings> fetchMultipleSettingsFromCursor(Cursor cursor) {
        List<Settings> objects = new ArrayList<Settings>();

        // moveToFirst places the cursor on row one before the do-while body runs, so the loop
        // reads the first row before moveToNext advances; moveToNext returning false after the
        // last row ends the loop.
        if (cursor.moveToFirst()) {
            do {
                Settings object = CPU.SettingsTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type Settings");
        return objects;
    }

    /**
     * Primary-key lookup returning the stored Settings or null when no row has that id; passing
     * -1L simply finds nothing.
     */
    public Settings getSettingsOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving Settings with id:" + pKey);
        // A null column list selects all columns of the table, so fromCursor receives the full
        // row.
        Cursor cursor = this.db.query("Settings", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleSettingsFromCursor(cursor);
    }

    /**
     * Filters on the ownerKey column against the given parent key and keeps only the first match;
     * no orderBy is passed, so when several rows share the owner which one is returned is not
     * fixed.
     */
    public Settings getSettingsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Settings with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Settings", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleSettingsFromCursor(cursor);
    }

      /**
       * Same ownerKey filter as getSettingsOnParentKey but returns all matching rows, which is the
       * call to use when one parent can own several Settings rows.
       */
      public List<Settings> getSettingssOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Settings with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Settings", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleSettingsFromCursor(cursor);
    }

    /**
     * Reads the whole Settings table with no filter and no ordering, building all the objects in
     * memory at once.
     */
    public List<Settings> getAllSettingss() {
        Log.d(LOG_TAG, "Retrieving all Settingss");
        Cursor cursor = this.db.query("Settings", null,
                null, null, null, null, null);
        return fetchMultipleSettingsFromCursor(cursor);
    }

    /**
     * Deletes by primary key; an object still carrying -1L is skipped without touching the
     * database, and the method returns false.
     */
    public boolean deleteSettings(Settings object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing Settings  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            // The object's key is left as it was after the delete, so passing the same object to
            // saveSettings later finds no row and inserts a new one with a new key.
            rows = this.db.delete("Settings", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted Settings with id:" + object.getKey());
        }
        // True only if a row was actually removed; deleting the same object twice returns false
        // the second time.
        return rows > 0;
    }

    //EndRegion Settings
    //Region Login

    public boolean saveLogin(Login object) {
        // Applies the shared upsert rule to Login: -1L inserts directly, any other key inserts
        // only when getLoginOnKey finds no row, otherwise it updates. Example: a Login read with
        // key 3 and changed in memory is written back to row 3.
        Log.d(LOG_TAG, "Saving Login  with id:" + object.getKey());
        Login temp = null;
        if (object.getKey() != -1L) temp = getLoginOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertLogin(object);
        } else {
            status = updateLogin(object);
        }
        return status;
    }

    /**
     * Adds a new Login row and stores the generated id in the object; the boolean is false when
     * insert reports -1.
     */
    public boolean insertLogin(Login object) {
        Log.d(LOG_TAG, "Inserting Login");
        ContentValues values = CPU.LoginTable.toValues(object);

        long newID = this.db.insert("Login", null, values);
        // From here the object carries its row id, which later updateLogin and deleteLogin calls
        // put into their where clause.
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted Login with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites row getKey() with the object's current values; returns false when that row is
     * absent, without inserting one.
     */
    public boolean updateLogin(Login object) {
        Log.d(LOG_TAG, "Updating Login  with id:" + object.getKey());
        ContentValues values = CPU.LoginTable.toValues(object);
        int rows = this.db.update("Login", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated Login  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Builds one Login from the first cursor row, or null for an empty cursor, and closes the
     * cursor either way.
     */
    protected Login fetchSingleLoginFromCursor(Cursor cursor) {
        Login object = null;

        if (cursor.moveToFirst()) {
            object = CPU.LoginTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object Login found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Collects one Login per cursor row into a newly created list, so callers can change the list
     * without any effect on the database.
     */
    protected List<Login> fetchMultipleLoginFromCursor(Cursor cursor) {
        List<Login> objects = new ArrayList<Login>();

        if (cursor.moveToFirst()) {
            do {
                Login object = CPU.LoginTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type Login");
        return objects;
    }

    /**
     * Returns null for an unknown id, so callers need a null check before using the result.
     */
    public Login getLoginOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving Login with id:" + pKey);
        Cursor cursor = this.db.query("Login", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleLoginFromCursor(cursor);
    }

    /**
     * Only the first ownerKey match is returned; getLoginsOnParentKey returns all Logins that
     * share the owner.
     */
    public Login getLoginOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Login with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Login", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleLoginFromCursor(cursor);
    }

    /**
     * Example: two Login rows with ownerKey 4 give a list of two, and a parent key with no rows
     * gives an empty list.
     */
    public List<Login> getLoginsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Login with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Login", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleLoginFromCursor(cursor);
    }

    /**
     * Loads all Login rows; the cursor is closed inside fetchMultipleLoginFromCursor before the
     * list is returned.
     */
    public List<Login> getAllLogins() {
        Log.d(LOG_TAG, "Retrieving all Logins");
        Cursor cursor = this.db.query("Login", null,
                null, null, null, null, null);
        return fetchMultipleLoginFromCursor(cursor);
    }

    /**
     * Removes the row matching the object's key; for -1L nothing is deleted and false comes back,
     * and the object itself is not changed either way.
     */
    public boolean deleteLogin(Login object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing Login  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("Login", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted Login with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion Login
    //Region Driver

    public boolean saveDriver(Driver object) {
        // Chooses between insertDriver and updateDriver; because of the lookup, saving a Driver
        // whose row was deleted creates a new row with a new key instead of reporting failure.
        Log.d(LOG_TAG, "Saving Driver  with id:" + object.getKey());
        Driver temp = null;
        if (object.getKey() != -1L) temp = getDriverOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertDriver(object);
        } else {
            status = updateDriver(object);
        }
        return status;
    }

    /**
     * Insert path for a Driver without a row; the row id chosen by SQLite is written back into the
     * object.
     */
    public boolean insertDriver(Driver object) {
        Log.d(LOG_TAG, "Inserting Driver");
        ContentValues values = CPU.DriverTable.toValues(object);

        // A constraint violation or other failure makes insert return -1 rather than throw; the
        // next lines turn that into key -1L and a false result.
        long newID = this.db.insert("Driver", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted Driver with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Updates by primary key only; the result is false if no Driver row has that key, and no row
     * is created.
     */
    public boolean updateDriver(Driver object) {
        Log.d(LOG_TAG, "Updating Driver  with id:" + object.getKey());
        ContentValues values = CPU.DriverTable.toValues(object);
        int rows = this.db.update("Driver", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated Driver  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Single-row reader for Driver: first row or null, with the cursor closed before returning.
     */
    protected Driver fetchSingleDriverFromCursor(Cursor cursor) {
        Driver object = null;

        if (cursor.moveToFirst()) {
            object = CPU.DriverTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object Driver found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Multi-row reader for Driver: walks the cursor from first to last row, adding one Driver per
     * row.
     */
    protected List<Driver> fetchMultipleDriverFromCursor(Cursor cursor) {
        List<Driver> objects = new ArrayList<Driver>();

        if (cursor.moveToFirst()) {
            do {
                Driver object = CPU.DriverTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type Driver");
        return objects;
    }

    /**
     * Primary-key lookup for Driver; a missing row gives null rather than an exception.
     */
    public Driver getDriverOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving Driver with id:" + pKey);
        Cursor cursor = this.db.query("Driver", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleDriverFromCursor(cursor);
    }

    /**
     * ownerKey lookup that keeps only the first match; getDriversOnParentKey returns all of them.
     */
    public Driver getDriverOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Driver with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Driver", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleDriverFromCursor(cursor);
    }

    /**
     * Example: three Driver rows with ownerKey 5 give a list of three; no matching row gives an
     * empty list.
     */
    public List<Driver> getDriversOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Driver with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Driver", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleDriverFromCursor(cursor);
    }

    /**
     * Whole-table read of Driver in the order SQLite returns rows, since no orderBy is passed.
     */
    public List<Driver> getAllDrivers() {
        Log.d(LOG_TAG, "Retrieving all Drivers");
        Cursor cursor = this.db.query("Driver", null,
                null, null, null, null, null);
        return fetchMultipleDriverFromCursor(cursor);
    }

    /**
     * Key -1L skips the delete entirely; otherwise the rows whose _ID equals the key are removed
     * and true means at least one went.
     */
    public boolean deleteDriver(Driver object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing Driver  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("Driver", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted Driver with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion Driver
    //Region Vehicle

    public boolean saveVehicle(Vehicle object) {
        // Upsert for Vehicle following the shared pattern; both branches return the insert or
        // update result unchanged.
        Log.d(LOG_TAG, "Saving Vehicle  with id:" + object.getKey());
        Vehicle temp = null;
        if (object.getKey() != -1L) temp = getVehicleOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertVehicle(object);
        } else {
            status = updateVehicle(object);
        }
        return status;
    }

    /**
     * Returns true once insert gives a positive row id; the object then carries that id as its
     * key.
     */
    public boolean insertVehicle(Vehicle object) {
        Log.d(LOG_TAG, "Inserting Vehicle");
        ContentValues values = CPU.VehicleTable.toValues(object);

        long newID = this.db.insert("Vehicle", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted Vehicle with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Example: a Vehicle with key 9 produces the where clause _id=9; if row 9 is gone, rows is 0
     * and false is returned.
     */
    public boolean updateVehicle(Vehicle object) {
        Log.d(LOG_TAG, "Updating Vehicle  with id:" + object.getKey());
        ContentValues values = CPU.VehicleTable.toValues(object);
        int rows = this.db.update("Vehicle", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated Vehicle  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Reads only the first Vehicle row, returning null when the query found nothing, and closes
     * the cursor.
     */
    protected Vehicle fetchSingleVehicleFromCursor(Cursor cursor) {
        Vehicle object = null;

        if (cursor.moveToFirst()) {
            object = CPU.VehicleTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object Vehicle found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Turns every row of the cursor into a Vehicle, keeping cursor order, and closes the cursor
     * once the last row is read.
     */
    protected List<Vehicle> fetchMultipleVehicleFromCursor(Cursor cursor) {
        List<Vehicle> objects = new ArrayList<Vehicle>();

        if (cursor.moveToFirst()) {
            do {
                Vehicle object = CPU.VehicleTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type Vehicle");
        return objects;
    }

    /**
     * Vehicle lookup by primary key; null when the key has no row.
     */
    public Vehicle getVehicleOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving Vehicle with id:" + pKey);
        Cursor cursor = this.db.query("Vehicle", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleVehicleFromCursor(cursor);
    }

    /**
     * Returns one Vehicle whose ownerKey equals the given parent key, the first the query yields,
     * or null if none match.
     */
    public Vehicle getVehicleOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Vehicle with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Vehicle", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleVehicleFromCursor(cursor);
    }

    /**
     * All Vehicles whose ownerKey matches; an empty list when the parent owns none.
     */
    public List<Vehicle> getVehiclesOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Vehicle with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Vehicle", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleVehicleFromCursor(cursor);
    }

    /**
     * Every Vehicle row, unfiltered and unordered.
     */
    public List<Vehicle> getAllVehicles() {
        Log.d(LOG_TAG, "Retrieving all Vehicles");
        Cursor cursor = this.db.query("Vehicle", null,
                null, null, null, null, null);
        return fetchMultipleVehicleFromCursor(cursor);
    }

    /**
     * Deletes the Vehicle's row; returns false for -1L or when no row had the key.
     */
    public boolean deleteVehicle(Vehicle object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing Vehicle  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("Vehicle", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted Vehicle with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion Vehicle
    //Region DriverGroup

    public boolean saveDriverGroup(DriverGroup object) {
        // Upsert for DriverGroup: an object with a known key whose row still exists is updated in
        // place, everything else is inserted and gets a new key.
        Log.d(LOG_TAG, "Saving DriverGroup  with id:" + object.getKey());
        DriverGroup temp = null;
        if (object.getKey() != -1L) temp = getDriverGroupOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertDriverGroup(object);
        } else {
            status = updateDriverGroup(object);
        }
        return status;
    }

    /**
     * Inserts the DriverGroup's values as a new row and records the resulting id in the object.
     */
    public boolean insertDriverGroup(DriverGroup object) {
        Log.d(LOG_TAG, "Inserting DriverGroup");
        ContentValues values = CPU.DriverGroupTable.toValues(object);

        long newID = this.db.insert("DriverGroup", null, values);
        // Setting the key here is what lets a second saveDriverGroup call on the same object take
        // the update branch instead of inserting again.
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted DriverGroup with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Rewrites the stored DriverGroup that shares the object's key; reports false if nothing
     * matched.
     */
    public boolean updateDriverGroup(DriverGroup object) {
        Log.d(LOG_TAG, "Updating DriverGroup  with id:" + object.getKey());
        ContentValues values = CPU.DriverGroupTable.toValues(object);
        int rows = this.db.update("DriverGroup", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated DriverGroup  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the DriverGroup built from the first row, or null, after closing the cursor.
     */
    protected DriverGroup fetchSingleDriverGroupFromCursor(Cursor cursor) {
        DriverGroup object = null;

        if (cursor.moveToFirst()) {
            object = CPU.DriverGroupTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object DriverGroup found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Returns one DriverGroup per row, in cursor order, in a new list that is empty rather than
     * null when no rows matched.
     */
    protected List<DriverGroup> fetchMultipleDriverGroupFromCursor(Cursor cursor) {
        List<DriverGroup> objects = new ArrayList<DriverGroup>();

        if (cursor.moveToFirst()) {
            do {
                DriverGroup object = CPU.DriverGroupTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type DriverGroup");
        return objects;
    }

    /**
     * Looks up a DriverGroup by its _ID; null when absent.
     */
    public DriverGroup getDriverGroupOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving DriverGroup with id:" + pKey);
        Cursor cursor = this.db.query("DriverGroup", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleDriverGroupFromCursor(cursor);
    }

    /**
     * Returns the first DriverGroup whose ownerKey equals the argument, or null when there is
     * none.
     */
    public DriverGroup getDriverGroupOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving DriverGroup with parent id:" + pParentKey);
        Cursor cursor = this.db.query("DriverGroup", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleDriverGroupFromCursor(cursor);
    }

    /**
     * All DriverGroups owned by the given parent key, in whatever order the query returns them.
     */
    public List<DriverGroup> getDriverGroupsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving DriverGroup with parent id:" + pParentKey);
        Cursor cursor = this.db.query("DriverGroup", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleDriverGroupFromCursor(cursor);
    }

    /**
     * Reads the entire DriverGroup table into memory.
     */
    public List<DriverGroup> getAllDriverGroups() {
        Log.d(LOG_TAG, "Retrieving all DriverGroups");
        Cursor cursor = this.db.query("DriverGroup", null,
                null, null, null, null, null);
        return fetchMultipleDriverGroupFromCursor(cursor);
    }

    /**
     * Deletes the DriverGroup row by key; an unsaved object with -1L is left alone and false is
     * returned.
     */
    public boolean deleteDriverGroup(DriverGroup object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing DriverGroup  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("DriverGroup", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted DriverGroup with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion DriverGroup
    //Region GroupScoreClassValue

    public boolean saveGroupScoreClassValue(GroupScoreClassValue object) {
        // Upsert for GroupScoreClassValue: existence is tested through
        // getGroupScoreClassValueOnKey, and a null result, including the -1L case, leads to
        // insert.
        Log.d(LOG_TAG, "Saving GroupScoreClassValue  with id:" + object.getKey());
        GroupScoreClassValue temp = null;
        if (object.getKey() != -1L) temp = getGroupScoreClassValueOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertGroupScoreClassValue(object);
        } else {
            status = updateGroupScoreClassValue(object);
        }
        return status;
    }

    /**
     * Adds a GroupScoreClassValue row; on success the object's key becomes the new row id, on
     * failure it becomes -1L.
     */
    public boolean insertGroupScoreClassValue(GroupScoreClassValue object) {
        Log.d(LOG_TAG, "Inserting GroupScoreClassValue");
        ContentValues values = CPU.GroupScoreClassValueTable.toValues(object);

        long newID = this.db.insert("GroupScoreClassValue", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted GroupScoreClassValue with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Writes the object's values over the row with its key; false when no such row exists.
     */
    public boolean updateGroupScoreClassValue(GroupScoreClassValue object) {
        Log.d(LOG_TAG, "Updating GroupScoreClassValue  with id:" + object.getKey());
        ContentValues values = CPU.GroupScoreClassValueTable.toValues(object);
        int rows = this.db.update("GroupScoreClassValue", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated GroupScoreClassValue  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Converts the first row to a GroupScoreClassValue, or returns null for an empty cursor; the
     * cursor is closed in both cases.
     */
    protected GroupScoreClassValue fetchSingleGroupScoreClassValueFromCursor(Cursor cursor) {
        GroupScoreClassValue object = null;

        if (cursor.moveToFirst()) {
            object = CPU.GroupScoreClassValueTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object GroupScoreClassValue found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Converts all rows into GroupScoreClassValue objects; with zero rows the do-while never runs
     * and the list stays empty.
     */
    protected List<GroupScoreClassValue> fetchMultipleGroupScoreClassValueFromCursor(Cursor cursor) {
        List<GroupScoreClassValue> objects = new ArrayList<GroupScoreClassValue>();

        if (cursor.moveToFirst()) {
            do {
                GroupScoreClassValue object = CPU.GroupScoreClassValueTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type GroupScoreClassValue");
        return objects;
    }

    /**
     * Finds a GroupScoreClassValue by primary key, null if not stored.
     */
    public GroupScoreClassValue getGroupScoreClassValueOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving GroupScoreClassValue with id:" + pKey);
        Cursor cursor = this.db.query("GroupScoreClassValue", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleGroupScoreClassValueFromCursor(cursor);
    }

    /**
     * First GroupScoreClassValue for the owner, or null; use getGroupScoreClassValuesOnParentKey
     * when an owner may have several.
     */
    public GroupScoreClassValue getGroupScoreClassValueOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving GroupScoreClassValue with parent id:" + pParentKey);
        Cursor cursor = this.db.query("GroupScoreClassValue", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleGroupScoreClassValueFromCursor(cursor);
    }

    /**
     * Example: an owner with four GroupScoreClassValue rows gives a four-element list, in
     * unspecified order since no orderBy is given.
     */
    public List<GroupScoreClassValue> getGroupScoreClassValuesOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving GroupScoreClassValue with parent id:" + pParentKey);
        Cursor cursor = this.db.query("GroupScoreClassValue", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleGroupScoreClassValueFromCursor(cursor);
    }

    /**
     * Returns all GroupScoreClassValue rows from the table.
     */
    public List<GroupScoreClassValue> getAllGroupScoreClassValues() {
        Log.d(LOG_TAG, "Retrieving all GroupScoreClassValues");
        Cursor cursor = this.db.query("GroupScoreClassValue", null,
                null, null, null, null, null);
        return fetchMultipleGroupScoreClassValueFromCursor(cursor);
    }

    /**
     * Removes the GroupScoreClassValue row with the object's key; -1L means there is nothing to
     * delete and false is returned.
     */
    public boolean deleteGroupScoreClassValue(GroupScoreClassValue object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing GroupScoreClassValue  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("GroupScoreClassValue", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted GroupScoreClassValue with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion GroupScoreClassValue
    //Region GroupStatisticsSummary

    public boolean saveGroupStatisticsSummary(GroupStatisticsSummary object) {
        // Upsert for GroupStatisticsSummary using the usual key check and lookup before choosing
        // insert or update.
        Log.d(LOG_TAG, "Saving GroupStatisticsSummary  with id:" + object.getKey());
        GroupStatisticsSummary temp = null;
        if (object.getKey() != -1L) temp = getGroupStatisticsSummaryOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertGroupStatisticsSummary(object);
        } else {
            status = updateGroupStatisticsSummary(object);
        }
        return status;
    }

    /**
     * Inserts a new GroupStatisticsSummary row and copies the returned row id into the object's
     * key.
     */
    public boolean insertGroupStatisticsSummary(GroupStatisticsSummary object) {
        Log.d(LOG_TAG, "Inserting GroupStatisticsSummary");
        ContentValues values = CPU.GroupStatisticsSummaryTable.toValues(object);

        long newID = this.db.insert("GroupStatisticsSummary", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted GroupStatisticsSummary with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Replaces the stored values of the GroupStatisticsSummary whose _ID equals the object's key;
     * false when that row is missing.
     */
    public boolean updateGroupStatisticsSummary(GroupStatisticsSummary object) {
        Log.d(LOG_TAG, "Updating GroupStatisticsSummary  with id:" + object.getKey());
        ContentValues values = CPU.GroupStatisticsSummaryTable.toValues(object);
        int rows = this.db.update("GroupStatisticsSummary", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated GroupStatisticsSummary  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Gives back the GroupStatisticsSummary from the cursor's first row, or null, and closes the
     * cursor.
     */
    protected GroupStatisticsSummary fetchSingleGroupStatisticsSummaryFromCursor(Cursor cursor) {
        GroupStatisticsSummary object = null;

        if (cursor.moveToFirst()) {
            object = CPU.GroupStatisticsSummaryTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object GroupStatisticsSummary found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Builds the list of GroupStatisticsSummary objects from all cursor rows, closing the cursor
     * afterwards.
     */
    protected List<GroupStatisticsSummary> fetchMultipleGroupStatisticsSummaryFromCursor(Cursor cursor) {
        List<GroupStatisticsSummary> objects = new ArrayList<GroupStatisticsSummary>();

        if (cursor.moveToFirst()) {
            do {
                GroupStatisticsSummary object = CPU.GroupStatisticsSummaryTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type GroupStatisticsSummary");
        return objects;
    }

    /**
     * GroupStatisticsSummary by primary key; null when no row has it.
     */
    public GroupStatisticsSummary getGroupStatisticsSummaryOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving GroupStatisticsSummary with id:" + pKey);
        Cursor cursor = this.db.query("GroupStatisticsSummary", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleGroupStatisticsSummaryFromCursor(cursor);
    }

    /**
     * First GroupStatisticsSummary whose ownerKey matches; further matches are dropped by the
     * single-row reader.
     */
    public GroupStatisticsSummary getGroupStatisticsSummaryOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving GroupStatisticsSummary with parent id:" + pParentKey);
        Cursor cursor = this.db.query("GroupStatisticsSummary", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleGroupStatisticsSummaryFromCursor(cursor);
    }

    /**
     * Every GroupStatisticsSummary belonging to the given parent key.
     */
    public List<GroupStatisticsSummary> getGroupStatisticsSummarysOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving GroupStatisticsSummary with parent id:" + pParentKey);
        Cursor cursor = this.db.query("GroupStatisticsSummary", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleGroupStatisticsSummaryFromCursor(cursor);
    }

    /**
     * Whole GroupStatisticsSummary table, no filter.
     */
    public List<GroupStatisticsSummary> getAllGroupStatisticsSummarys() {
        Log.d(LOG_TAG, "Retrieving all GroupStatisticsSummarys");
        Cursor cursor = this.db.query("GroupStatisticsSummary", null,
                null, null, null, null, null);
        return fetchMultipleGroupStatisticsSummaryFromCursor(cursor);
    }

    /**
     * Deletes the GroupStatisticsSummary row by key; objects with -1L are skipped and false is
     * returned.
     */
    public boolean deleteGroupStatisticsSummary(GroupStatisticsSummary object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing GroupStatisticsSummary  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("GroupStatisticsSummary", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted GroupStatisticsSummary with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion GroupStatisticsSummary
    //Region RideStatisticsSummary

    public boolean saveRideStatisticsSummary(RideStatisticsSummary object) {
        // Upsert for RideStatisticsSummary; note that the insert branch picks a new id, so the row
        // read by getRideStatisticsSummary is only the one whose id happens to be 1.
        Log.d(LOG_TAG, "Saving RideStatisticsSummary  with id:" + object.getKey());
        RideStatisticsSummary temp = null;
        if (object.getKey() != -1L) temp = getRideStatisticsSummaryOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertRideStatisticsSummary(object);
        } else {
            status = updateRideStatisticsSummary(object);
        }
        return status;
    }

    /**
     * Inserts a RideStatisticsSummary and stores the new row id in the object.
     */
    public boolean insertRideStatisticsSummary(RideStatisticsSummary object) {
        Log.d(LOG_TAG, "Inserting RideStatisticsSummary");
        ContentValues values = CPU.RideStatisticsSummaryTable.toValues(object);

        long newID = this.db.insert("RideStatisticsSummary", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted RideStatisticsSummary with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the RideStatisticsSummary row with the object's key; false when that row does not
     * exist.
     */
    public boolean updateRideStatisticsSummary(RideStatisticsSummary object) {
        Log.d(LOG_TAG, "Updating RideStatisticsSummary  with id:" + object.getKey());
        ContentValues values = CPU.RideStatisticsSummaryTable.toValues(object);
        int rows = this.db.update("RideStatisticsSummary", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated RideStatisticsSummary  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * First-row reader for RideStatisticsSummary; null on an empty cursor, cursor closed
     * afterwards.
     */
    protected RideStatisticsSummary fetchSingleRideStatisticsSummaryFromCursor(Cursor cursor) {
        RideStatisticsSummary object = null;

        if (cursor.moveToFirst()) {
            object = CPU.RideStatisticsSummaryTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object RideStatisticsSummary found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * All-rows reader for RideStatisticsSummary into a new list.
     */
    protected List<RideStatisticsSummary> fetchMultipleRideStatisticsSummaryFromCursor(Cursor cursor) {
        List<RideStatisticsSummary> objects = new ArrayList<RideStatisticsSummary>();

        if (cursor.moveToFirst()) {
            do {
                RideStatisticsSummary object = CPU.RideStatisticsSummaryTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type RideStatisticsSummary");
        return objects;
    }

    /**
     * RideStatisticsSummary by primary key; null when absent.
     */
    public RideStatisticsSummary getRideStatisticsSummaryOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving RideStatisticsSummary with id:" + pKey);
        Cursor cursor = this.db.query("RideStatisticsSummary", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleRideStatisticsSummaryFromCursor(cursor);
    }

    /**
     * Reads the row whose _ID is exactly 1, whatever its ownerKey; it returns null until a row
     * with id 1 exists, and rows with other ids are never returned by this method.
     */
    public RideStatisticsSummary getRideStatisticsSummary() {
        Log.d(LOG_TAG, "Retrieving RideStatisticsSummary with id 1");
        // The id is written into the selection as the literal text _id=1 instead of being taken
        // from a parameter.
        Cursor cursor = this.db.query("RideStatisticsSummary", null,
                BaseColumns._ID + "=1", null, null, null, null);
        return fetchSingleRideStatisticsSummaryFromCursor(cursor);
    }

    /**
     * First RideStatisticsSummary whose ownerKey equals the argument, or null.
     */
    public RideStatisticsSummary getRideStatisticsSummaryOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving RideStatisticsSummary with parent id:" + pParentKey);
        Cursor cursor = this.db.query("RideStatisticsSummary", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleRideStatisticsSummaryFromCursor(cursor);
    }

    /**
     * All RideStatisticsSummary rows for the given owner.
     */
    public List<RideStatisticsSummary> getRideStatisticsSummarysOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving RideStatisticsSummary with parent id:" + pParentKey);
        Cursor cursor = this.db.query("RideStatisticsSummary", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleRideStatisticsSummaryFromCursor(cursor);
    }

    /**
     * Every RideStatisticsSummary row, including the one read by getRideStatisticsSummary.
     */
    public List<RideStatisticsSummary> getAllRideStatisticsSummarys() {
        Log.d(LOG_TAG, "Retrieving all RideStatisticsSummarys");
        Cursor cursor = this.db.query("RideStatisticsSummary", null,
                null, null, null, null, null);
        return fetchMultipleRideStatisticsSummaryFromCursor(cursor);
    }

    /**
     * Deletes a RideStatisticsSummary by key; deleting the row with id 1 makes
     * getRideStatisticsSummary return null afterwards.
     */
    public boolean deleteRideStatisticsSummary(RideStatisticsSummary object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing RideStatisticsSummary  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("RideStatisticsSummary", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted RideStatisticsSummary with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion RideStatisticsSummary
    //Region Invitation

    public boolean saveInvitation(Invitation object) {
        // Upsert for Invitation: the stored row is updated if getInvitationOnKey finds it,
        // otherwise a new row is inserted.
        Log.d(LOG_TAG, "Saving Invitation  with id:" + object.getKey());
        Invitation temp = null;
        if (object.getKey() != -1L) temp = getInvitationOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertInvitation(object);
        } else {
            status = updateInvitation(object);
        }
        return status;
    }

    /**
     * Inserts an Invitation and sets its key to the id returned by insert, which is -1L when the
     * insert fails.
     */
    public boolean insertInvitation(Invitation object) {
        Log.d(LOG_TAG, "Inserting Invitation");
        ContentValues values = CPU.InvitationTable.toValues(object);

        long newID = this.db.insert("Invitation", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted Invitation with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Updates the stored Invitation matching the object's key; a missing row gives false and no
     * new row.
     */
    public boolean updateInvitation(Invitation object) {
        Log.d(LOG_TAG, "Updating Invitation  with id:" + object.getKey());
        ContentValues values = CPU.InvitationTable.toValues(object);
        int rows = this.db.update("Invitation", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated Invitation  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the Invitation read from the first row, or null, closing the cursor before
     * returning.
     */
    protected Invitation fetchSingleInvitationFromCursor(Cursor cursor) {
        Invitation object = null;

        if (cursor.moveToFirst()) {
            object = CPU.InvitationTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object Invitation found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Returns all Invitation rows of the cursor in a newly created list.
     */
    protected List<Invitation> fetchMultipleInvitationFromCursor(Cursor cursor) {
        List<Invitation> objects = new ArrayList<Invitation>();

        if (cursor.moveToFirst()) {
            do {
                Invitation object = CPU.InvitationTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type Invitation");
        return objects;
    }

    /**
     * Invitation by primary key; null for ids with no row.
     */
    public Invitation getInvitationOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving Invitation with id:" + pKey);
        Cursor cursor = this.db.query("Invitation", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleInvitationFromCursor(cursor);
    }

    /**
     * One Invitation for the owner, the first the query returns, or null.
     */
    public Invitation getInvitationOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Invitation with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Invitation", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleInvitationFromCursor(cursor);
    }

    /**
     * All Invitations whose ownerKey matches the given key; an empty list if none.
     */
    public List<Invitation> getInvitationsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Invitation with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Invitation", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleInvitationFromCursor(cursor);
    }

    /**
     * Every Invitation in the table.
     */
    public List<Invitation> getAllInvitations() {
        Log.d(LOG_TAG, "Retrieving all Invitations");
        Cursor cursor = this.db.query("Invitation", null,
                null, null, null, null, null);
        return fetchMultipleInvitationFromCursor(cursor);
    }

    /**
     * Deletes an Invitation by key; for -1L nothing is deleted and false is returned.
     */
    public boolean deleteInvitation(Invitation object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing Invitation  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("Invitation", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted Invitation with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion Invitation
    //Region BadgeStatisticsSummary

    public boolean saveBadgeStatisticsSummary(BadgeStatisticsSummary object) {
        // Upsert for BadgeStatisticsSummary, deciding between insert and update by looking up the
        // key first.
        Log.d(LOG_TAG, "Saving BadgeStatisticsSummary  with id:" + object.getKey());
        BadgeStatisticsSummary temp = null;
        if (object.getKey() != -1L) temp = getBadgeStatisticsSummaryOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertBadgeStatisticsSummary(object);
        } else {
            status = updateBadgeStatisticsSummary(object);
        }
        return status;
    }

    /**
     * Inserts a BadgeStatisticsSummary row and records the resulting row id in the object.
     */
    public boolean insertBadgeStatisticsSummary(BadgeStatisticsSummary object) {
        Log.d(LOG_TAG, "Inserting BadgeStatisticsSummary");
        ContentValues values = CPU.BadgeStatisticsSummaryTable.toValues(object);

        long newID = this.db.insert("BadgeStatisticsSummary", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted BadgeStatisticsSummary with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Writes the BadgeStatisticsSummary's values to the row with its key; false when no row
     * matches.
     */
    public boolean updateBadgeStatisticsSummary(BadgeStatisticsSummary object) {
        Log.d(LOG_TAG, "Updating BadgeStatisticsSummary  with id:" + object.getKey());
        ContentValues values = CPU.BadgeStatisticsSummaryTable.toValues(object);
        int rows = this.db.update("BadgeStatisticsSummary", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated BadgeStatisticsSummary  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * First-row reader for BadgeStatisticsSummary returning null for no rows, with the cursor
     * closed.
     */
    protected BadgeStatisticsSummary fetchSingleBadgeStatisticsSummaryFromCursor(Cursor cursor) {
        BadgeStatisticsSummary object = null;

        if (cursor.moveToFirst()) {
            object = CPU.BadgeStatisticsSummaryTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object BadgeStatisticsSummary found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Reads all BadgeStatisticsSummary rows into a list, empty when the cursor has none.
     */
    protected List<BadgeStatisticsSummary> fetchMultipleBadgeStatisticsSummaryFromCursor(Cursor cursor) {
        List<BadgeStatisticsSummary> objects = new ArrayList<BadgeStatisticsSummary>();

        if (cursor.moveToFirst()) {
            do {
                BadgeStatisticsSummary object = CPU.BadgeStatisticsSummaryTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type BadgeStatisticsSummary");
        return objects;
    }

    /**
     * BadgeStatisticsSummary by primary key, or null.
     */
    public BadgeStatisticsSummary getBadgeStatisticsSummaryOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving BadgeStatisticsSummary with id:" + pKey);
        Cursor cursor = this.db.query("BadgeStatisticsSummary", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleBadgeStatisticsSummaryFromCursor(cursor);
    }

    /**
     * First BadgeStatisticsSummary for the given owner, or null.
     */
    public BadgeStatisticsSummary getBadgeStatisticsSummaryOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving BadgeStatisticsSummary with parent id:" + pParentKey);
        Cursor cursor = this.db.query("BadgeStatisticsSummary", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleBadgeStatisticsSummaryFromCursor(cursor);
    }

      /**
       * All BadgeStatisticsSummary rows for the given owner.
       */
      public List<BadgeStatisticsSummary> getBadgeStatisticsSummarysOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving BadgeStatisticsSummary with parent id:" + pParentKey);
        Cursor cursor = this.db.query("BadgeStatisticsSummary", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleBadgeStatisticsSummaryFromCursor(cursor);
    }

    /**
     * Entire BadgeStatisticsSummary table.
     */
    public List<BadgeStatisticsSummary> getAllBadgeStatisticsSummarys() {
        Log.d(LOG_TAG, "Retrieving all BadgeStatisticsSummarys");
        Cursor cursor = this.db.query("BadgeStatisticsSummary", null,
                null, null, null, null, null);
        return fetchMultipleBadgeStatisticsSummaryFromCursor(cursor);
    }

    /**
     * Deletes a BadgeStatisticsSummary by key; -1L leaves the table untouched and false is
     * returned.
     */
    public boolean deleteBadgeStatisticsSummary(BadgeStatisticsSummary object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing BadgeStatisticsSummary  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("BadgeStatisticsSummary", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted BadgeStatisticsSummary with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion BadgeStatisticsSummary
    //Region Badge

    public boolean saveBadge(Badge object) {
        // Upsert for Badge using getBadgeOnKey as the existence test; a Badge found by type
        // through getBadgeOnBadgeType keeps its key and is therefore updated.
        Log.d(LOG_TAG, "Saving Badge  with id:" + object.getKey());
        Badge temp = null;
        if (object.getKey() != -1L) temp = getBadgeOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertBadge(object);
        } else {
            status = updateBadge(object);
        }
        return status;
    }

    /**
     * Inserts a Badge and stores the new id in the object; the boolean reflects whether insert
     * returned a positive id.
     */
    public boolean insertBadge(Badge object) {
        Log.d(LOG_TAG, "Inserting Badge");
        ContentValues values = CPU.BadgeTable.toValues(object);

        long newID = this.db.insert("Badge", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted Badge with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the Badge row with the object's key; false if it is absent.
     */
    public boolean updateBadge(Badge object) {
        Log.d(LOG_TAG, "Updating Badge  with id:" + object.getKey());
        ContentValues values = CPU.BadgeTable.toValues(object);
        int rows = this.db.update("Badge", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated Badge  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the Badge from the first cursor row, or null, closing the cursor.
     */
    protected Badge fetchSingleBadgeFromCursor(Cursor cursor) {
        Badge object = null;

        if (cursor.moveToFirst()) {
            object = CPU.BadgeTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object Badge found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Collects all Badge rows from the cursor into a new list.
     */
    protected List<Badge> fetchMultipleBadgeFromCursor(Cursor cursor) {
        List<Badge> objects = new ArrayList<Badge>();

        if (cursor.moveToFirst()) {
            do {
                Badge object = CPU.BadgeTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type Badge");
        return objects;
    }

    /**
     * Badge by primary key; null when missing.
     */
    public Badge getBadgeOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving Badge with id:" + pKey);
        Cursor cursor = this.db.query("Badge", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleBadgeFromCursor(cursor);
    }

    /**
     * Unlike the other lookups, the type goes in as a bound argument for the ? placeholder, so its
     * text is not spliced into the SQL; the value compared with the type column is
     * pBadgeTypeString.toString(). A null argument throws NullPointerException at toString, after
     * the log line.
     */
    public Badge getBadgeOnBadgeType(BadgeType pBadgeTypeString) {
        Log.d(LOG_TAG, "Retrieving Badge with type:" + pBadgeTypeString);
        // This query overload takes an extra limit argument, passed as null, so no row limit
        // applies; only the first matching row is used by the reader afterwards.
        Cursor cursor = this.db.query("Badge", null,
                "type = ?", new String[] { pBadgeTypeString.toString() }, null, null, null, null);
        return fetchSingleBadgeFromCursor(cursor);
    }

    /**
     * First Badge whose ownerKey equals the argument, or null.
     */
    public Badge getBadgeOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Badge with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Badge", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleBadgeFromCursor(cursor);
    }

    /**
     * All Badges owned by the given parent key, in unspecified order.
     */
    public List<Badge> getBadgesOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Badge with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Badge", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleBadgeFromCursor(cursor);
    }

    /**
     * Deletes a Badge by key; for -1L nothing is removed and false is returned.
     */
    public boolean deleteBadge(Badge object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing Badge  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("Badge", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted Badge with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion Badge
    //Region DrivingClassification

    public boolean saveDrivingClassification(DrivingClassification object) {
        // Upsert for DrivingClassification: keyed objects still present in the table are updated,
        // all others are inserted.
        Log.d(LOG_TAG, "Saving DrivingClassification  with id:" + object.getKey());
        DrivingClassification temp = null;
        if (object.getKey() != -1L) temp = getDrivingClassificationOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertDrivingClassification(object);
        } else {
            status = updateDrivingClassification(object);
        }
        return status;
    }

    /**
     * Inserts a DrivingClassification and sets its key from the insert result.
     */
    public boolean insertDrivingClassification(DrivingClassification object) {
        Log.d(LOG_TAG, "Inserting DrivingClassification");
        ContentValues values = CPU.DrivingClassificationTable.toValues(object);

        long newID = this.db.insert("DrivingClassification", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted DrivingClassification with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Rewrites the DrivingClassification row with the object's key; false when the key matches no
     * row.
     */
    public boolean updateDrivingClassification(DrivingClassification object) {
        Log.d(LOG_TAG, "Updating DrivingClassification  with id:" + object.getKey());
        ContentValues values = CPU.DrivingClassificationTable.toValues(object);
        int rows = this.db.update("DrivingClassification", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated DrivingClassification  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Reads the first DrivingClassification row or returns null, and closes the cursor.
     */
    protected DrivingClassification fetchSingleDrivingClassificationFromCursor(Cursor cursor) {
        DrivingClassification object = null;

        if (cursor.moveToFirst()) {
            object = CPU.DrivingClassificationTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object DrivingClassification found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Reads all DrivingClassification rows into a new list.
     */
    protected List<DrivingClassification> fetchMultipleDrivingClassificationFromCursor(Cursor cursor) {
        List<DrivingClassification> objects = new ArrayList<DrivingClassification>();

        if (cursor.moveToFirst()) {
            do {
                DrivingClassification object = CPU.DrivingClassificationTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type DrivingClassification");
        return objects;
    }

    /**
     * DrivingClassification by primary key; null when absent.
     */
    public DrivingClassification getDrivingClassificationOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving DrivingClassification with id:" + pKey);
        Cursor cursor = this.db.query("DrivingClassification", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleDrivingClassificationFromCursor(cursor);
    }

    /**
     * First DrivingClassification for the owner, or null when none is stored.
     */
    public DrivingClassification getDrivingClassificationOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving DrivingClassification with parent id:" + pParentKey);
        Cursor cursor = this.db.query("DrivingClassification", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleDrivingClassificationFromCursor(cursor);
    }

    /**
     * All DrivingClassification rows linked to the given parent key.
     */
    public List<DrivingClassification> getDrivingClassificationsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving DrivingClassification with parent id:" + pParentKey);
        Cursor cursor = this.db.query("DrivingClassification", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleDrivingClassificationFromCursor(cursor);
    }

    /**
     * Every DrivingClassification row in the table.
     */
    public List<DrivingClassification> getAllDrivingClassifications() {
        Log.d(LOG_TAG, "Retrieving all DrivingClassifications");
        Cursor cursor = this.db.query("DrivingClassification", null,
                null, null, null, null, null);
        return fetchMultipleDrivingClassificationFromCursor(cursor);
    }

    /**
     * Deletes a DrivingClassification by key; -1L is skipped with false returned.
     */
    public boolean deleteDrivingClassification(DrivingClassification object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing DrivingClassification  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("DrivingClassification", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted DrivingClassification with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion DrivingClassification
    //Region Advice

    public boolean saveAdvice(Advice object) {
        // Upsert for Advice: lookup by key, then update when found or insert when not.
        Log.d(LOG_TAG, "Saving Advice  with id:" + object.getKey());
        Advice temp = null;
        if (object.getKey() != -1L) temp = getAdviceOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertAdvice(object);
        } else {
            status = updateAdvice(object);
        }
        return status;
    }

    /**
     * Inserts an Advice and writes the new id into the object, -1L if the insert failed.
     */
    public boolean insertAdvice(Advice object) {
        Log.d(LOG_TAG, "Inserting Advice");
        ContentValues values = CPU.AdviceTable.toValues(object);

        long newID = this.db.insert("Advice", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted Advice with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the Advice row with the object's key; false when the row is missing.
     */
    public boolean updateAdvice(Advice object) {
        Log.d(LOG_TAG, "Updating Advice  with id:" + object.getKey());
        ContentValues values = CPU.AdviceTable.toValues(object);
        int rows = this.db.update("Advice", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated Advice  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * First-row Advice reader; null for an empty result, cursor closed before return.
     */
    protected Advice fetchSingleAdviceFromCursor(Cursor cursor) {
        Advice object = null;

        if (cursor.moveToFirst()) {
            object = CPU.AdviceTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object Advice found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * All-rows Advice reader returning a new list, empty when there are no rows.
     */
    protected List<Advice> fetchMultipleAdviceFromCursor(Cursor cursor) {
        List<Advice> objects = new ArrayList<Advice>();

        if (cursor.moveToFirst()) {
            do {
                Advice object = CPU.AdviceTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type Advice");
        return objects;
    }

    /**
     * Advice by primary key, or null.
     */
    public Advice getAdviceOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving Advice with id:" + pKey);
        Cursor cursor = this.db.query("Advice", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleAdviceFromCursor(cursor);
    }

    /**
     * First Advice whose ownerKey matches, or null.
     */
    public Advice getAdviceOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Advice with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Advice", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleAdviceFromCursor(cursor);
    }

    /**
     * Example: an owner with two Advice rows yields a list of two Advice objects, in the order the
     * query returns them.
     */
    public List<Advice> getAdvicesOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Advice with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Advice", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleAdviceFromCursor(cursor);
    }

    /**
     * Whole Advice table, unfiltered.
     */
    public List<Advice> getAllAdvices() {
        Log.d(LOG_TAG, "Retrieving all Advices");
        Cursor cursor = this.db.query("Advice", null,
                null, null, null, null, null);
        return fetchMultipleAdviceFromCursor(cursor);
    }

    /**
     * Deletes an Advice by key; unsaved objects with -1L return false without a database call.
     */
    public boolean deleteAdvice(Advice object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing Advice  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("Advice", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted Advice with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion Advice
    //Region Ride

    public boolean saveRide(Ride object) {
        // Upsert for Ride, using getRideOnKey to decide between update and insert.
        Log.d(LOG_TAG, "Saving Ride  with id:" + object.getKey());
        Ride temp = null;
        if (object.getKey() != -1L) temp = getRideOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertRide(object);
        } else {
            status = updateRide(object);
        }
        return status;
    }

    /**
     * Inserts a Ride and stores the generated id in the object so later updates and deletes can
     * target it.
     */
    public boolean insertRide(Ride object) {
        Log.d(LOG_TAG, "Inserting Ride");
        ContentValues values = CPU.RideTable.toValues(object);

        long newID = this.db.insert("Ride", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted Ride with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Rewrites the Ride row with the object's key; returns false without inserting when that row
     * is gone.
     */
    public boolean updateRide(Ride object) {
        Log.d(LOG_TAG, "Updating Ride  with id:" + object.getKey());
        ContentValues values = CPU.RideTable.toValues(object);
        int rows = this.db.update("Ride", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated Ride  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the Ride from the first cursor row or null, closing the cursor.
     */
    protected Ride fetchSingleRideFromCursor(Cursor cursor) {
        Ride object = null;

        if (cursor.moveToFirst()) {
            object = CPU.RideTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object Ride found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Builds one Ride per cursor row into a new list and closes the cursor.
     */
    protected List<Ride> fetchMultipleRideFromCursor(Cursor cursor) {
        List<Ride> objects = new ArrayList<Ride>();

        if (cursor.moveToFirst()) {
            do {
                Ride object = CPU.RideTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type Ride");
        return objects;
    }

    /**
     * Ride by primary key; null when no such row.
     */
    public Ride getRideOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving Ride with id:" + pKey);
        Cursor cursor = this.db.query("Ride", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleRideFromCursor(cursor);
    }

    /**
     * First Ride for the given owner, or null.
     */
    public Ride getRideOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Ride with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Ride", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleRideFromCursor(cursor);
    }

    /**
     * All Rides whose ownerKey equals the given key.
     */
    public List<Ride> getRidesOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving Ride with parent id:" + pParentKey);
        Cursor cursor = this.db.query("Ride", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleRideFromCursor(cursor);
    }

    /**
     * Reads every Ride row at once; with many rides the whole table is held in memory in the
     * returned list.
     */
    public List<Ride> getAllRides() {
        Log.d(LOG_TAG, "Retrieving all Rides");
        Cursor cursor = this.db.query("Ride", null,
                null, null, null, null, null);
        return fetchMultipleRideFromCursor(cursor);
    }

    /**
     * Deletes a Ride by key; for -1L no delete happens and false is returned.
     */
    public boolean deleteRide(Ride object) {
        int rows = 0;
        // Ride removals are logged at warning level, unlike the debug level of the other delete
        // methods, so they still show where debug output is filtered out.
        Log.w(LOG_TAG, "Removing Ride  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("Ride", BaseColumns._ID + "=" + object.getKey(), null);
            Log.w(LOG_TAG, "Deleted Ride with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion Ride
    //Region RideCorrelation

    public boolean saveRideCorrelation(RideCorrelation object) {
        // Upsert for RideCorrelation via the usual key check and lookup.
        Log.d(LOG_TAG, "Saving RideCorrelation  with id:" + object.getKey());
        RideCorrelation temp = null;
        if (object.getKey() != -1L) temp = getRideCorrelationOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertRideCorrelation(object);
        } else {
            status = updateRideCorrelation(object);
        }
        return status;
    }

    /**
     * Inserts a RideCorrelation and records its new row id in the object.
     */
    public boolean insertRideCorrelation(RideCorrelation object) {
        Log.d(LOG_TAG, "Inserting RideCorrelation");
        ContentValues values = CPU.RideCorrelationTable.toValues(object);

        long newID = this.db.insert("RideCorrelation", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted RideCorrelation with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the RideCorrelation row with the object's key; false if no row matches.
     */
    public boolean updateRideCorrelation(RideCorrelation object) {
        Log.d(LOG_TAG, "Updating RideCorrelation  with id:" + object.getKey());
        ContentValues values = CPU.RideCorrelationTable.toValues(object);
        int rows = this.db.update("RideCorrelation", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated RideCorrelation  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Reads the first RideCorrelation row or returns null, then closes the cursor.
     */
    protected RideCorrelation fetchSingleRideCorrelationFromCursor(Cursor cursor) {
        RideCorrelation object = null;

        if (cursor.moveToFirst()) {
            object = CPU.RideCorrelationTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object RideCorrelation found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Reads all RideCorrelation rows into a new list.
     */
    protected List<RideCorrelation> fetchMultipleRideCorrelationFromCursor(Cursor cursor) {
        List<RideCorrelation> objects = new ArrayList<RideCorrelation>();

        if (cursor.moveToFirst()) {
            do {
                RideCorrelation object = CPU.RideCorrelationTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type RideCorrelation");
        return objects;
    }

    /**
     * RideCorrelation by primary key; null when absent.
     */
    public RideCorrelation getRideCorrelationOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving RideCorrelation with id:" + pKey);
        Cursor cursor = this.db.query("RideCorrelation", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleRideCorrelationFromCursor(cursor);
    }

    /**
     * First RideCorrelation whose ownerKey equals the argument, or null.
     */
    public RideCorrelation getRideCorrelationOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving RideCorrelation with parent id:" + pParentKey);
        Cursor cursor = this.db.query("RideCorrelation", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleRideCorrelationFromCursor(cursor);
    }

    /**
     * All RideCorrelation rows for the given owner.
     */
    public List<RideCorrelation> getRideCorrelationsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving RideCorrelation with parent id:" + pParentKey);
        Cursor cursor = this.db.query("RideCorrelation", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleRideCorrelationFromCursor(cursor);
    }

    /**
     * Entire RideCorrelation table.
     */
    public List<RideCorrelation> getAllRideCorrelations() {
        Log.d(LOG_TAG, "Retrieving all RideCorrelations");
        Cursor cursor = this.db.query("RideCorrelation", null,
                null, null, null, null, null);
        return fetchMultipleRideCorrelationFromCursor(cursor);
    }

    /**
     * Deletes a RideCorrelation by key; -1L returns false without touching the table.
     */
    public boolean deleteRideCorrelation(RideCorrelation object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing RideCorrelation  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("RideCorrelation", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted RideCorrelation with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion RideCorrelation
    //Region PointInTime

    public boolean savePointInTime(PointInTime object) {
        // Upsert for PointInTime; each save on an already stored object costs one lookup query and
        // one update.
        Log.d(LOG_TAG, "Saving PointInTime  with id:" + object.getKey());
        PointInTime temp = null;
        if (object.getKey() != -1L) temp = getPointInTimeOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertPointInTime(object);
        } else {
            status = updatePointInTime(object);
        }
        return status;
    }

    /**
     * Inserts a PointInTime and stores the new id in the object.
     */
    public boolean insertPointInTime(PointInTime object) {
        Log.d(LOG_TAG, "Inserting PointInTime");
        ContentValues values = CPU.PointInTimeTable.toValues(object);

        long newID = this.db.insert("PointInTime", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted PointInTime with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the PointInTime row with the object's key; false when no row has it.
     */
    public boolean updatePointInTime(PointInTime object) {
        Log.d(LOG_TAG, "Updating PointInTime  with id:" + object.getKey());
        ContentValues values = CPU.PointInTimeTable.toValues(object);
        int rows = this.db.update("PointInTime", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated PointInTime  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the PointInTime from the first row, or null, closing the cursor.
     */
    protected PointInTime fetchSinglePointInTimeFromCursor(Cursor cursor) {
        PointInTime object = null;

        if (cursor.moveToFirst()) {
            object = CPU.PointInTimeTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object PointInTime found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Builds the list of PointInTime objects from all rows; the list is empty, not null, when
     * nothing matched.
     */
    protected List<PointInTime> fetchMultiplePointInTimeFromCursor(Cursor cursor) {
        List<PointInTime> objects = new ArrayList<PointInTime>();

        if (cursor.moveToFirst()) {
            do {
                PointInTime object = CPU.PointInTimeTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type PointInTime");
        return objects;
    }

    /**
     * PointInTime by primary key, or null.
     */
    public PointInTime getPointInTimeOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving PointInTime with id:" + pKey);
        Cursor cursor = this.db.query("PointInTime", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSinglePointInTimeFromCursor(cursor);
    }

    /**
     * First PointInTime for the owner, or null; getPointInTimesOnParentKey returns all of them.
     */
    public PointInTime getPointInTimeOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving PointInTime with parent id:" + pParentKey);
        Cursor cursor = this.db.query("PointInTime", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSinglePointInTimeFromCursor(cursor);
    }

    /**
     * All PointInTime rows with the given ownerKey, in unspecified order since no orderBy is
     * passed.
     */
    public List<PointInTime> getPointInTimesOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving PointInTime with parent id:" + pParentKey);
        Cursor cursor = this.db.query("PointInTime", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultiplePointInTimeFromCursor(cursor);
    }

    /**
     * Every PointInTime row in the table, loaded at once.
     */
    public List<PointInTime> getAllPointInTimes() {
        Log.d(LOG_TAG, "Retrieving all PointInTimes");
        Cursor cursor = this.db.query("PointInTime", null,
                null, null, null, null, null);
        return fetchMultiplePointInTimeFromCursor(cursor);
    }

    /**
     * Deletes one PointInTime by key; -1L skips the delete and returns false.
     */
    public boolean deletePointInTime(PointInTime object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing PointInTime  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("PointInTime", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted PointInTime with id:" + object.getKey());
        }
        return rows > 0;
    }

    /**
     * Bulk delete of all PointInTime rows whose ownerKey matches, without the -1L guard of the
     * object-based delete: passing -1L removes rows whose ownerKey is -1. Returns true when at
     * least one row was removed.
     */
    public boolean deletePointInTimeWithOwnerKey(long pOwnerKey) {
        Log.d(LOG_TAG, "Removing PointInTime  with ownerKey:" + pOwnerKey);
        // Example: with five PointInTime rows owned by 12, a call with 12 removes all five and
        // returns true; a second call with 12 returns false.
        int rows = this.db.delete("PointInTime", "ownerKey=" + pOwnerKey, null);
        Log.d(LOG_TAG, "Deleted PointInTime with ownerKey:" + pOwnerKey);

        return rows > 0;
    }

    //EndRegion PointInTime
    //Region AttentionPoint

    public boolean saveAttentionPoint(AttentionPoint object) {
        // Upsert for AttentionPoint: existing keyed rows are updated, everything else inserted.
        Log.d(LOG_TAG, "Saving AttentionPoint  with id:" + object.getKey());
        AttentionPoint temp = null;
        if (object.getKey() != -1L) temp = getAttentionPointOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertAttentionPoint(object);
        } else {
            status = updateAttentionPoint(object);
        }
        return status;
    }

    /**
     * Inserts an AttentionPoint and writes the resulting id into the object.
     */
    public boolean insertAttentionPoint(AttentionPoint object) {
        Log.d(LOG_TAG, "Inserting AttentionPoint");
        ContentValues values = CPU.AttentionPointTable.toValues(object);

        long newID = this.db.insert("AttentionPoint", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted AttentionPoint with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the AttentionPoint row with the object's key; false when it does not exist.
     */
    public boolean updateAttentionPoint(AttentionPoint object) {
        Log.d(LOG_TAG, "Updating AttentionPoint  with id:" + object.getKey());
        ContentValues values = CPU.AttentionPointTable.toValues(object);
        int rows = this.db.update("AttentionPoint", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated AttentionPoint  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Reads the first AttentionPoint row, or returns null, then closes the cursor.
     */
    protected AttentionPoint fetchSingleAttentionPointFromCursor(Cursor cursor) {
        AttentionPoint object = null;

        if (cursor.moveToFirst()) {
            object = CPU.AttentionPointTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object AttentionPoint found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Reads all AttentionPoint rows into a new list.
     */
    protected List<AttentionPoint> fetchMultipleAttentionPointFromCursor(Cursor cursor) {
        List<AttentionPoint> objects = new ArrayList<AttentionPoint>();

        if (cursor.moveToFirst()) {
            do {
                AttentionPoint object = CPU.AttentionPointTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type AttentionPoint");
        return objects;
    }

    /**
     * AttentionPoint by primary key; null when absent.
     */
    public AttentionPoint getAttentionPointOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving AttentionPoint with id:" + pKey);
        Cursor cursor = this.db.query("AttentionPoint", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleAttentionPointFromCursor(cursor);
    }

    /**
     * First AttentionPoint for the owner, or null.
     */
    public AttentionPoint getAttentionPointOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving AttentionPoint with parent id:" + pParentKey);
        Cursor cursor = this.db.query("AttentionPoint", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleAttentionPointFromCursor(cursor);
    }

    /**
     * All AttentionPoints linked to the given parent key.
     */
    public List<AttentionPoint> getAttentionPointsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving AttentionPoint with parent id:" + pParentKey);
        Cursor cursor = this.db.query("AttentionPoint", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleAttentionPointFromCursor(cursor);
    }

    /**
     * Entire AttentionPoint table.
     */
    public List<AttentionPoint> getAllAttentionPoints() {
        Log.d(LOG_TAG, "Retrieving all AttentionPoints");
        Cursor cursor = this.db.query("AttentionPoint", null,
                null, null, null, null, null);
        return fetchMultipleAttentionPointFromCursor(cursor);
    }

    /**
     * Deletes an AttentionPoint by key; -1L returns false without a delete.
     */
    public boolean deleteAttentionPoint(AttentionPoint object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing AttentionPoint  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("AttentionPoint", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted AttentionPoint with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion AttentionPoint
    //Region AccelerationData

    public boolean saveAccelerationData(AccelerationData object) {
        // Upsert for AccelerationData with the usual lookup before choosing insert or update.
        Log.d(LOG_TAG, "Saving AccelerationData  with id:" + object.getKey());
        AccelerationData temp = null;
        if (object.getKey() != -1L) temp = getAccelerationDataOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertAccelerationData(object);
        } else {
            status = updateAccelerationData(object);
        }
        return status;
    }

    /**
     * Inserts an AccelerationData row and stores its new id in the object.
     */
    public boolean insertAccelerationData(AccelerationData object) {
        Log.d(LOG_TAG, "Inserting AccelerationData");
        ContentValues values = CPU.AccelerationDataTable.toValues(object);

        long newID = this.db.insert("AccelerationData", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted AccelerationData with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the AccelerationData row with the object's key; false when that row is missing.
     */
    public boolean updateAccelerationData(AccelerationData object) {
        Log.d(LOG_TAG, "Updating AccelerationData  with id:" + object.getKey());
        ContentValues values = CPU.AccelerationDataTable.toValues(object);
        int rows = this.db.update("AccelerationData", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated AccelerationData  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * First-row AccelerationData reader, null for no rows, cursor closed.
     */
    protected AccelerationData fetchSingleAccelerationDataFromCursor(Cursor cursor) {
        AccelerationData object = null;

        if (cursor.moveToFirst()) {
            object = CPU.AccelerationDataTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object AccelerationData found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * All-rows AccelerationData reader returning a new list.
     */
    protected List<AccelerationData> fetchMultipleAccelerationDataFromCursor(Cursor cursor) {
        List<AccelerationData> objects = new ArrayList<AccelerationData>();

        if (cursor.moveToFirst()) {
            do {
                AccelerationData object = CPU.AccelerationDataTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type AccelerationData");
        return objects;
    }

    /**
     * AccelerationData by primary key, or null.
     */
    public AccelerationData getAccelerationDataOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving AccelerationData with id:" + pKey);
        Cursor cursor = this.db.query("AccelerationData", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleAccelerationDataFromCursor(cursor);
    }

    /**
     * First AccelerationData for the owner, or null.
     */
    public AccelerationData getAccelerationDataOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving AccelerationData with parent id:" + pParentKey);
        Cursor cursor = this.db.query("AccelerationData", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleAccelerationDataFromCursor(cursor);
    }

    /**
     * All AccelerationData rows with the given ownerKey; an empty list when the owner has none.
     */
    public List<AccelerationData> getAccelerationDatasOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving AccelerationData with parent id:" + pParentKey);
        Cursor cursor = this.db.query("AccelerationData", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleAccelerationDataFromCursor(cursor);
    }

    /**
     * Every AccelerationData row in the table, all held in memory in the returned list.
     */
    public List<AccelerationData> getAllAccelerationDatas() {
        Log.d(LOG_TAG, "Retrieving all AccelerationDatas");
        Cursor cursor = this.db.query("AccelerationData", null,
                null, null, null, null, null);
        return fetchMultipleAccelerationDataFromCursor(cursor);
    }

    /**
     * Deletes one AccelerationData by key; -1L is skipped and false is returned.
     */
    public boolean deleteAccelerationData(AccelerationData object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing AccelerationData  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("AccelerationData", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted AccelerationData with id:" + object.getKey());
        }
        return rows > 0;
    }

    /**
     * Bulk delete by ownerKey like deletePointInTimeWithOwnerKey, but it neither logs nor returns
     * the row count, so callers cannot tell whether anything matched; -1L is not filtered out here
     * either.
     */
    public void deleteAccelerationDataWithOwnerKey(long pOwnerKey) {
        this.db.delete("AccelerationData", "ownerKey=" + pOwnerKey, null);
    }

    //EndRegion AccelerationData
    //Region AccelerationClassValue

    public boolean saveAccelerationClassValue(AccelerationClassValue object) {
        // Upsert for AccelerationClassValue using getAccelerationClassValueOnKey as the existence
        // test.
        Log.d(LOG_TAG, "Saving AccelerationClassValue  with id:" + object.getKey());
        AccelerationClassValue temp = null;
        if (object.getKey() != -1L) temp = getAccelerationClassValueOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertAccelerationClassValue(object);
        } else {
            status = updateAccelerationClassValue(object);
        }
        return status;
    }

    /**
     * Inserts an AccelerationClassValue and records the new row id in the object.
     */
    public boolean insertAccelerationClassValue(AccelerationClassValue object) {
        Log.d(LOG_TAG, "Inserting AccelerationClassValue");
        ContentValues values = CPU.AccelerationClassValueTable.toValues(object);

        long newID = this.db.insert("AccelerationClassValue", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted AccelerationClassValue with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the AccelerationClassValue row with the object's key; false when no row matches.
     */
    public boolean updateAccelerationClassValue(AccelerationClassValue object) {
        Log.d(LOG_TAG, "Updating AccelerationClassValue  with id:" + object.getKey());
        ContentValues values = CPU.AccelerationClassValueTable.toValues(object);
        int rows = this.db.update("AccelerationClassValue", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated AccelerationClassValue  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the AccelerationClassValue from the first row, or null, closing the cursor.
     */
    protected AccelerationClassValue fetchSingleAccelerationClassValueFromCursor(Cursor cursor) {
        AccelerationClassValue object = null;

        if (cursor.moveToFirst()) {
            object = CPU.AccelerationClassValueTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object AccelerationClassValue found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Builds one AccelerationClassValue per row into a new list.
     */
    protected List<AccelerationClassValue> fetchMultipleAccelerationClassValueFromCursor(Cursor cursor) {
        List<AccelerationClassValue> objects = new ArrayList<AccelerationClassValue>();

        if (cursor.moveToFirst()) {
            do {
                AccelerationClassValue object = CPU.AccelerationClassValueTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type AccelerationClassValue");
        return objects;
    }

    /**
     * AccelerationClassValue by primary key; null when absent.
     */
    public AccelerationClassValue getAccelerationClassValueOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving AccelerationClassValue with id:" + pKey);
        Cursor cursor = this.db.query("AccelerationClassValue", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleAccelerationClassValueFromCursor(cursor);
    }

    /**
     * First AccelerationClassValue for the owner, or null.
     */
    public AccelerationClassValue getAccelerationClassValueOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving AccelerationClassValue with parent id:" + pParentKey);
        Cursor cursor = this.db.query("AccelerationClassValue", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleAccelerationClassValueFromCursor(cursor);
    }

    /**
     * All AccelerationClassValue rows for the given owner.
     */
    public List<AccelerationClassValue> getAccelerationClassValuesOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving AccelerationClassValue with parent id:" + pParentKey);
        Cursor cursor = this.db.query("AccelerationClassValue", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleAccelerationClassValueFromCursor(cursor);
    }

    /**
     * Entire AccelerationClassValue table.
     */
    public List<AccelerationClassValue> getAllAccelerationClassValues() {
        Log.d(LOG_TAG, "Retrieving all AccelerationClassValues");
        Cursor cursor = this.db.query("AccelerationClassValue", null,
                null, null, null, null, null);
        return fetchMultipleAccelerationClassValueFromCursor(cursor);
    }

    /**
     * Deletes an AccelerationClassValue by key; -1L returns false without a delete.
     */
    public boolean deleteAccelerationClassValue(AccelerationClassValue object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing AccelerationClassValue  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("AccelerationClassValue", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted AccelerationClassValue with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion AccelerationClassValue
    //Region MileageReport

    public boolean saveMileageReport(MileageReport object) {
        // Upsert for MileageReport: update when the key's row exists, insert otherwise.
        Log.d(LOG_TAG, "Saving MileageReport  with id:" + object.getKey());
        MileageReport temp = null;
        if (object.getKey() != -1L) temp = getMileageReportOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertMileageReport(object);
        } else {
            status = updateMileageReport(object);
        }
        return status;
    }

    /**
     * Inserts a MileageReport and writes the new id back into the object.
     */
    public boolean insertMileageReport(MileageReport object) {
        Log.d(LOG_TAG, "Inserting MileageReport");
        ContentValues values = CPU.MileageReportTable.toValues(object);

        long newID = this.db.insert("MileageReport", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted MileageReport with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the MileageReport row with the object's key; false when it is missing.
     */
    public boolean updateMileageReport(MileageReport object) {
        Log.d(LOG_TAG, "Updating MileageReport  with id:" + object.getKey());
        ContentValues values = CPU.MileageReportTable.toValues(object);
        int rows = this.db.update("MileageReport", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated MileageReport  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Reads the first MileageReport row or returns null, closing the cursor.
     */
    protected MileageReport fetchSingleMileageReportFromCursor(Cursor cursor) {
        MileageReport object = null;

        if (cursor.moveToFirst()) {
            object = CPU.MileageReportTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object MileageReport found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Reads all MileageReport rows into a new list, empty when none.
     */
    protected List<MileageReport> fetchMultipleMileageReportFromCursor(Cursor cursor) {
        List<MileageReport> objects = new ArrayList<MileageReport>();

        if (cursor.moveToFirst()) {
            do {
                MileageReport object = CPU.MileageReportTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type MileageReport");
        return objects;
    }

    /**
     * MileageReport by primary key, or null.
     */
    public MileageReport getMileageReportOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving MileageReport with id:" + pKey);
        Cursor cursor = this.db.query("MileageReport", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleMileageReportFromCursor(cursor);
    }

    /**
     * First MileageReport for the owner, or null when there is none.
     */
    public MileageReport getMileageReportOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving MileageReport with parent id:" + pParentKey);
        Cursor cursor = this.db.query("MileageReport", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleMileageReportFromCursor(cursor);
    }

    /**
     * All MileageReports with the given ownerKey.
     */
    public List<MileageReport> getMileageReportsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving MileageReport with parent id:" + pParentKey);
        Cursor cursor = this.db.query("MileageReport", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleMileageReportFromCursor(cursor);
    }

    /**
     * Every MileageReport row.
     */
    public List<MileageReport> getAllMileageReports() {
        Log.d(LOG_TAG, "Retrieving all MileageReports");
        Cursor cursor = this.db.query("MileageReport", null,
                null, null, null, null, null);
        return fetchMultipleMileageReportFromCursor(cursor);
    }

    /**
     * Deletes a MileageReport by key; -1L returns false.
     */
    public boolean deleteMileageReport(MileageReport object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing MileageReport  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("MileageReport", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted MileageReport with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion MileageReport
    //Region DriverProfit

    public boolean saveDriverProfit(DriverProfit object) {
        // Upsert for DriverProfit via key check and lookup.
        Log.d(LOG_TAG, "Saving DriverProfit  with id:" + object.getKey());
        DriverProfit temp = null;
        if (object.getKey() != -1L) temp = getDriverProfitOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertDriverProfit(object);
        } else {
            status = updateDriverProfit(object);
        }
        return status;
    }

    /**
     * Inserts a DriverProfit and stores the new row id in the object.
     */
    public boolean insertDriverProfit(DriverProfit object) {
        Log.d(LOG_TAG, "Inserting DriverProfit");
        ContentValues values = CPU.DriverProfitTable.toValues(object);

        long newID = this.db.insert("DriverProfit", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted DriverProfit with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the DriverProfit row with the object's key; false when the key matches no row.
     */
    public boolean updateDriverProfit(DriverProfit object) {
        Log.d(LOG_TAG, "Updating DriverProfit  with id:" + object.getKey());
        ContentValues values = CPU.DriverProfitTable.toValues(object);
        int rows = this.db.update("DriverProfit", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated DriverProfit  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the DriverProfit from the first row, or null, after closing the cursor.
     */
    protected DriverProfit fetchSingleDriverProfitFromCursor(Cursor cursor) {
        DriverProfit object = null;

        if (cursor.moveToFirst()) {
            object = CPU.DriverProfitTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object DriverProfit found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Returns all DriverProfit rows as a new list.
     */
    protected List<DriverProfit> fetchMultipleDriverProfitFromCursor(Cursor cursor) {
        List<DriverProfit> objects = new ArrayList<DriverProfit>();

        if (cursor.moveToFirst()) {
            do {
                DriverProfit object = CPU.DriverProfitTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type DriverProfit");
        return objects;
    }

    /**
     * DriverProfit by primary key; null when absent.
     */
    public DriverProfit getDriverProfitOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving DriverProfit with id:" + pKey);
        Cursor cursor = this.db.query("DriverProfit", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleDriverProfitFromCursor(cursor);
    }

    /**
     * First DriverProfit for the owner, or null.
     */
    public DriverProfit getDriverProfitOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving DriverProfit with parent id:" + pParentKey);
        Cursor cursor = this.db.query("DriverProfit", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleDriverProfitFromCursor(cursor);
    }

    /**
     * All DriverProfit rows with the given ownerKey.
     */
    public List<DriverProfit> getDriverProfitsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving DriverProfit with parent id:" + pParentKey);
        Cursor cursor = this.db.query("DriverProfit", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleDriverProfitFromCursor(cursor);
    }

    /**
     * Entire DriverProfit table.
     */
    public List<DriverProfit> getAllDriverProfits() {
        Log.d(LOG_TAG, "Retrieving all DriverProfits");
        Cursor cursor = this.db.query("DriverProfit", null,
                null, null, null, null, null);
        return fetchMultipleDriverProfitFromCursor(cursor);
    }

    /**
     * Deletes a DriverProfit by key; -1L is skipped and false is returned.
     */
    public boolean deleteDriverProfit(DriverProfit object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing DriverProfit  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("DriverProfit", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted DriverProfit with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion DriverProfit
    //Region AttentionSummary

    public boolean saveAttentionSummary(AttentionSummary object) {
        // Upsert for AttentionSummary, following the same insert-or-update decision as the other
        // save methods.
        Log.d(LOG_TAG, "Saving AttentionSummary  with id:" + object.getKey());
        AttentionSummary temp = null;
        if (object.getKey() != -1L) temp = getAttentionSummaryOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertAttentionSummary(object);
        } else {
            status = updateAttentionSummary(object);
        }
        return status;
    }

    /**
     * Inserts an AttentionSummary and sets its key to the returned row id.
     */
    public boolean insertAttentionSummary(AttentionSummary object) {
        Log.d(LOG_TAG, "Inserting AttentionSummary");
        ContentValues values = CPU.AttentionSummaryTable.toValues(object);

        long newID = this.db.insert("AttentionSummary", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted AttentionSummary with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the AttentionSummary row with the object's key; false when the row is missing.
     */
    public boolean updateAttentionSummary(AttentionSummary object) {
        Log.d(LOG_TAG, "Updating AttentionSummary  with id:" + object.getKey());
        ContentValues values = CPU.AttentionSummaryTable.toValues(object);
        int rows = this.db.update("AttentionSummary", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated AttentionSummary  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * First-row AttentionSummary reader; null for an empty cursor, cursor closed afterwards.
     */
    protected AttentionSummary fetchSingleAttentionSummaryFromCursor(Cursor cursor) {
        AttentionSummary object = null;

        if (cursor.moveToFirst()) {
            object = CPU.AttentionSummaryTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object AttentionSummary found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * All-rows AttentionSummary reader into a new list.
     */
    protected List<AttentionSummary> fetchMultipleAttentionSummaryFromCursor(Cursor cursor) {
        List<AttentionSummary> objects = new ArrayList<AttentionSummary>();

        if (cursor.moveToFirst()) {
            do {
                AttentionSummary object = CPU.AttentionSummaryTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type AttentionSummary");
        return objects;
    }

    /**
     * AttentionSummary by primary key, or null.
     */
    public AttentionSummary getAttentionSummaryOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving AttentionSummary with id:" + pKey);
        Cursor cursor = this.db.query("AttentionSummary", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleAttentionSummaryFromCursor(cursor);
    }

    /**
     * First AttentionSummary whose ownerKey matches, or null.
     */
    public AttentionSummary getAttentionSummaryOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving AttentionSummary with parent id:" + pParentKey);
        Cursor cursor = this.db.query("AttentionSummary", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleAttentionSummaryFromCursor(cursor);
    }

      /**
       * All AttentionSummary rows for the given owner.
       */
      public List<AttentionSummary> getAttentionSummarysOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving AttentionSummary with parent id:" + pParentKey);
        Cursor cursor = this.db.query("AttentionSummary", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleAttentionSummaryFromCursor(cursor);
    }

    /**
     * Every AttentionSummary row.
     */
    public List<AttentionSummary> getAllAttentionSummarys() {
        Log.d(LOG_TAG, "Retrieving all AttentionSummarys");
        Cursor cursor = this.db.query("AttentionSummary", null,
                null, null, null, null, null);
        return fetchMultipleAttentionSummaryFromCursor(cursor);
    }

    /**
     * Deletes an AttentionSummary by key; -1L returns false without touching the table.
     */
    public boolean deleteAttentionSummary(AttentionSummary object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing AttentionSummary  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("AttentionSummary", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted AttentionSummary with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion AttentionSummary
    //Region DriverSettings

    public boolean saveDriverSettings(DriverSettings object) {
        // Upsert for DriverSettings: a stored row with the object's key is updated, otherwise a
        // new row is inserted.
        Log.d(LOG_TAG, "Saving DriverSettings  with id:" + object.getKey());
        DriverSettings temp = null;
        if (object.getKey() != -1L) temp = getDriverSettingsOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertDriverSettings(object);
        } else {
            status = updateDriverSettings(object);
        }
        return status;
    }

    /**
     * Inserts DriverSettings and records the generated id in the object.
     */
    public boolean insertDriverSettings(DriverSettings object) {
        Log.d(LOG_TAG, "Inserting DriverSettings");
        ContentValues values = CPU.DriverSettingsTable.toValues(object);

        long newID = this.db.insert("DriverSettings", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted DriverSettings with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the DriverSettings row with the object's key; false when no row has that key.
     */
    public boolean updateDriverSettings(DriverSettings object) {
        Log.d(LOG_TAG, "Updating DriverSettings  with id:" + object.getKey());
        ContentValues values = CPU.DriverSettingsTable.toValues(object);
        int rows = this.db.update("DriverSettings", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated DriverSettings  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the DriverSettings built from the first row, or null, and closes the cursor.
     */
    protected DriverSettings fetchSingleDriverSettingsFromCursor(Cursor cursor) {
        DriverSettings object = null;

        if (cursor.moveToFirst()) {
            object = CPU.DriverSettingsTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object DriverSettings found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Builds a new list with one DriverSettings per row.
     */
    protected List<DriverSettings> fetchMultipleDriverSettingsFromCursor(Cursor cursor) {
        List<DriverSettings> objects = new ArrayList<DriverSettings>();

        if (cursor.moveToFirst()) {
            do {
                DriverSettings object = CPU.DriverSettingsTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type DriverSettings");
        return objects;
    }

    /**
     * DriverSettings by primary key; null when absent.
     */
    public DriverSettings getDriverSettingsOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving DriverSettings with id:" + pKey);
        Cursor cursor = this.db.query("DriverSettings", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleDriverSettingsFromCursor(cursor);
    }

    /**
     * First DriverSettings for the owner, the usual lookup when an owner has one settings row;
     * null when it has none.
     */
    public DriverSettings getDriverSettingsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving DriverSettings with parent id:" + pParentKey);
        Cursor cursor = this.db.query("DriverSettings", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleDriverSettingsFromCursor(cursor);
    }

      /**
       * All DriverSettings rows with the given ownerKey, for owners with more than one.
       */
      public List<DriverSettings> getDriverSettingssOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving DriverSettings with parent id:" + pParentKey);
        Cursor cursor = this.db.query("DriverSettings", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleDriverSettingsFromCursor(cursor);
    }

    /**
     * Entire DriverSettings table.
     */
    public List<DriverSettings> getAllDriverSettingss() {
        Log.d(LOG_TAG, "Retrieving all DriverSettingss");
        Cursor cursor = this.db.query("DriverSettings", null,
                null, null, null, null, null);
        return fetchMultipleDriverSettingsFromCursor(cursor);
    }

    /**
     * Deletes DriverSettings by key; -1L returns false.
     */
    public boolean deleteDriverSettings(DriverSettings object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing DriverSettings  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("DriverSettings", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted DriverSettings with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion DriverSettings
    //Region VehicleSettings

    public boolean saveVehicleSettings(VehicleSettings object) {
        // Upsert for VehicleSettings with a lookup by key before choosing insert or update.
        Log.d(LOG_TAG, "Saving VehicleSettings  with id:" + object.getKey());
        VehicleSettings temp = null;
        if (object.getKey() != -1L) temp = getVehicleSettingsOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertVehicleSettings(object);
        } else {
            status = updateVehicleSettings(object);
        }
        return status;
    }

    /**
     * Inserts VehicleSettings and writes the new id into the object.
     */
    public boolean insertVehicleSettings(VehicleSettings object) {
        Log.d(LOG_TAG, "Inserting VehicleSettings");
        ContentValues values = CPU.VehicleSettingsTable.toValues(object);

        long newID = this.db.insert("VehicleSettings", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted VehicleSettings with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the VehicleSettings row with the object's key; false when that row is missing.
     */
    public boolean updateVehicleSettings(VehicleSettings object) {
        Log.d(LOG_TAG, "Updating VehicleSettings  with id:" + object.getKey());
        ContentValues values = CPU.VehicleSettingsTable.toValues(object);
        int rows = this.db.update("VehicleSettings", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated VehicleSettings  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Reads the first VehicleSettings row or returns null, closing the cursor.
     */
    protected VehicleSettings fetchSingleVehicleSettingsFromCursor(Cursor cursor) {
        VehicleSettings object = null;

        if (cursor.moveToFirst()) {
            object = CPU.VehicleSettingsTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object VehicleSettings found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Reads all VehicleSettings rows into a new list.
     */
    protected List<VehicleSettings> fetchMultipleVehicleSettingsFromCursor(Cursor cursor) {
        List<VehicleSettings> objects = new ArrayList<VehicleSettings>();

        if (cursor.moveToFirst()) {
            do {
                VehicleSettings object = CPU.VehicleSettingsTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type VehicleSettings");
        return objects;
    }

    /**
     * VehicleSettings by primary key, or null.
     */
    public VehicleSettings getVehicleSettingsOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving VehicleSettings with id:" + pKey);
        Cursor cursor = this.db.query("VehicleSettings", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleVehicleSettingsFromCursor(cursor);
    }

    /**
     * First VehicleSettings whose ownerKey matches, or null.
     */
    public VehicleSettings getVehicleSettingsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving VehicleSettings with parent id:" + pParentKey);
        Cursor cursor = this.db.query("VehicleSettings", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleVehicleSettingsFromCursor(cursor);
    }

      /**
       * All VehicleSettings rows for the given owner.
       */
      public List<VehicleSettings> getVehicleSettingssOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving VehicleSettings with parent id:" + pParentKey);
        Cursor cursor = this.db.query("VehicleSettings", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleVehicleSettingsFromCursor(cursor);
    }

    /**
     * Entire VehicleSettings table.
     */
    public List<VehicleSettings> getAllVehicleSettingss() {
        Log.d(LOG_TAG, "Retrieving all VehicleSettingss");
        Cursor cursor = this.db.query("VehicleSettings", null,
                null, null, null, null, null);
        return fetchMultipleVehicleSettingsFromCursor(cursor);
    }

    /**
     * Deletes VehicleSettings by key; -1L returns false without a delete.
     */
    public boolean deleteVehicleSettings(VehicleSettings object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing VehicleSettings  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("VehicleSettings", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted VehicleSettings with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion VehicleSettings
    //Region NotificationSettings

    public boolean saveNotificationSettings(NotificationSettings object) {
        // Upsert for NotificationSettings, the last table handled here, with the same key check
        // and lookup as the others.
        Log.d(LOG_TAG, "Saving NotificationSettings  with id:" + object.getKey());
        NotificationSettings temp = null;
        if (object.getKey() != -1L) temp = getNotificationSettingsOnKey(object.getKey());
        boolean status = false;
        if (temp == null) {
            status = insertNotificationSettings(object);
        } else {
            status = updateNotificationSettings(object);
        }
        return status;
    }

    /**
     * Inserts NotificationSettings and stores the new row id in the object, or -1L when the insert
     * failed.
     */
    public boolean insertNotificationSettings(NotificationSettings object) {
        Log.d(LOG_TAG, "Inserting NotificationSettings");
        ContentValues values = CPU.NotificationSettingsTable.toValues(object);

        long newID = this.db.insert("NotificationSettings", null, values);
        object.setKey(newID);
        Log.d(LOG_TAG, "Inserted NotificationSettings with id:" + object.getKey());
        return newID > 0;
    }

    /**
     * Overwrites the NotificationSettings row with the object's key; false when no row matches.
     */
    public boolean updateNotificationSettings(NotificationSettings object) {
        Log.d(LOG_TAG, "Updating NotificationSettings  with id:" + object.getKey());
        ContentValues values = CPU.NotificationSettingsTable.toValues(object);
        int rows = this.db.update("NotificationSettings", values, BaseColumns._ID + "=" + object.getKey(), null);

        Log.d(LOG_TAG, "Updated NotificationSettings  with id:" + object.getKey());
        return rows > 0;
    }

    /**
     * Returns the NotificationSettings from the first row, or null, after closing the cursor.
     */
    protected NotificationSettings fetchSingleNotificationSettingsFromCursor(Cursor cursor) {
        NotificationSettings object = null;

        if (cursor.moveToFirst()) {
            object = CPU.NotificationSettingsTable.fromCursor(cursor);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        Log.d(LOG_TAG, "Object NotificationSettings found: " + (object != null ? "true" : "false"));
        return object;
    }

    /**
     * Collects all NotificationSettings rows into a new list, empty rather than null when the
     * cursor has no rows.
     */
    protected List<NotificationSettings> fetchMultipleNotificationSettingsFromCursor(Cursor cursor) {
        List<NotificationSettings> objects = new ArrayList<NotificationSettings>();

        if (cursor.moveToFirst()) {
            do {
                NotificationSettings object = CPU.NotificationSettingsTable.fromCursor(cursor);
                objects.add(object);
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d(LOG_TAG, "Found " + objects.size() + " objects of type NotificationSettings");
        return objects;
    }

    /**
     * NotificationSettings by primary key; null when absent.
     */
    public NotificationSettings getNotificationSettingsOnKey(long pKey) {
        Log.d(LOG_TAG, "Retrieving NotificationSettings with id:" + pKey);
        Cursor cursor = this.db.query("NotificationSettings", null,
                BaseColumns._ID + "=" + pKey, null, null, null, null);
        return fetchSingleNotificationSettingsFromCursor(cursor);
    }

    /**
     * First NotificationSettings for the owner, or null.
     */
    public NotificationSettings getNotificationSettingsOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving NotificationSettings with parent id:" + pParentKey);
        Cursor cursor = this.db.query("NotificationSettings", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchSingleNotificationSettingsFromCursor(cursor);
    }

      /**
       * All NotificationSettings rows with the given ownerKey.
       */
      public List<NotificationSettings> getNotificationSettingssOnParentKey(long pParentKey) {
        Log.d(LOG_TAG, "Retrieving NotificationSettings with parent id:" + pParentKey);
        Cursor cursor = this.db.query("NotificationSettings", null,
                "ownerKey=" + pParentKey, null, null, null, null);
        return fetchMultipleNotificationSettingsFromCursor(cursor);
    }

    /**
     * Entire NotificationSettings table, unfiltered.
     */
    public List<NotificationSettings> getAllNotificationSettingss() {
        Log.d(LOG_TAG, "Retrieving all NotificationSettingss");
        Cursor cursor = this.db.query("NotificationSettings", null,
                null, null, null, null, null);
        return fetchMultipleNotificationSettingsFromCursor(cursor);
    }

    /**
     * Deletes NotificationSettings by key; -1L is skipped and false is returned.
     */
    public boolean deleteNotificationSettings(NotificationSettings object) {
        int rows = 0;
        Log.d(LOG_TAG, "Removing NotificationSettings  with id:" + object.getKey());
        if (object.getKey() != -1L) {
            rows = this.db.delete("NotificationSettings", BaseColumns._ID + "=" + object.getKey(), null);
            Log.d(LOG_TAG, "Deleted NotificationSettings with id:" + object.getKey());
        }
        return rows > 0;
    }

    //EndRegion NotificationSettings

}
