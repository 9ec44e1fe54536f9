package com.dorvara.greenDriverApp.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AccelerationData;
import com.dorvara.greenDriverApp.domain.AccelerationDataType;
import com.dorvara.greenDriverApp.domain.Advice;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.AttentionSummary;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.BadgeStatisticsSummary;
import com.dorvara.greenDriverApp.domain.BadgeType;
import com.dorvara.greenDriverApp.domain.CarBrand;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.DriverProfit;
import com.dorvara.greenDriverApp.domain.DriverSettings;
import com.dorvara.greenDriverApp.domain.DrivingClassification;
import com.dorvara.greenDriverApp.domain.FuelType;
import com.dorvara.greenDriverApp.domain.Gender;
import com.dorvara.greenDriverApp.domain.GroupCategory;
import com.dorvara.greenDriverApp.domain.GroupScoreClassValue;
import com.dorvara.greenDriverApp.domain.GroupStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Invitation;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.NotificationSettings;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Province;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.RideCorrelation;
import com.dorvara.greenDriverApp.domain.RideStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.domain.SyncStatus;
import com.dorvara.greenDriverApp.domain.Vehicle;
import com.dorvara.greenDriverApp.domain.VehicleSettings;

import java.util.Date;

/**
 * Database name, version and table mappings for each persistent domain class.
 */

public final class CPU {

    /**
     * The database name.
     */
    public static final String  DATABASE_NAME    = "com.dorvara.greenDriver.db";

    /**
     * The database version.
     */
    public static final int     DATABASE_VERSION = 4;

    /**
     * Class CPU.AccelerationClassValueTable mapping the table AccelerationClassValue.
     */
    public static final class AccelerationClassValueTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "AccelerationClassValue";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field offset.
         */
        public static final String COLUMN_NAME_offset = "offset";

        /**
         * The column name for field minimum.
         */
        public static final String COLUMN_NAME_minimum = "minimum";

        /**
         * The column name for field maximum.
         */
        public static final String COLUMN_NAME_maximum = "maximum";

        /**
         * The column name for field value.
         */
        public static final String COLUMN_NAME_value = "value";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The column order in this statement is a contract with fromCursor, which reads by
         * position: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4, offset 5,
         * minimum 6, maximum 7, value 8, version 9. toValues is keyed by name, so its put order
         * does not matter. Because of IF NOT EXISTS, an existing table with older columns is left
         * as it is, so editing this statement alone does not change databases already created.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + AccelerationClassValueTable.TABLE_NAME + " ( " + AccelerationClassValueTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + AccelerationClassValueTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + AccelerationClassValueTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + AccelerationClassValueTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + AccelerationClassValueTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + AccelerationClassValueTable.COLUMN_NAME_offset + " INTEGER" +
	 	            "," + AccelerationClassValueTable.COLUMN_NAME_minimum + " REAL" +
	 	            "," + AccelerationClassValueTable.COLUMN_NAME_maximum + " REAL" +
	 	            "," + AccelerationClassValueTable.COLUMN_NAME_value + " INTEGER" +
               	 			"," + AccelerationClassValueTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        /**
         * IF EXISTS turns dropping a missing table into a no-op instead of an error, so a
         * drop-and-recreate pass can run on a partly built database.
         */
        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + AccelerationClassValueTable.TABLE_NAME;

        /**
         * Creates the AccelerationClassValue table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            // Running this a second time leaves the existing table and its rows in place.
            aDatabase.execSQL(AccelerationClassValueTable.createTableStatement);
        }

        /**
         * Drops the AccelerationClassValue table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            // This removes the table together with every row in it.
            aDatabase.execSQL(AccelerationClassValueTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final AccelerationClassValue anObject) {
            // Null fields are left out of the values. On insert their columns stay NULL. On an
            // update through SQLiteDatabase.update the old stored value is kept, so setting a
            // field to null does not clear it in an existing row.
            final ContentValues values = new ContentValues();
            // A key of -1 means the object has no row yet. Leaving _id out lets AUTOINCREMENT
            // assign one, and SQLite never reuses the id of a deleted row in such a table.
            if (anObject.getKey() != -1) {
                values.put(AccelerationClassValueTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(AccelerationClassValueTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            // This is written without a null check, so a null sync status throws. It is stored as
            // the enum's text for SyncStatus.valueOf in fromCursor.
            values.put(AccelerationClassValueTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(AccelerationClassValueTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(AccelerationClassValueTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            // Version is always written, even though it is the last column in the table.
            values.put(AccelerationClassValueTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getOffset() != null) {
                values.put(AccelerationClassValueTable.COLUMN_NAME_offset, anObject.getOffset());
            }
            if (anObject.getMinimum() != null) {
                values.put(AccelerationClassValueTable.COLUMN_NAME_minimum, anObject.getMinimum());
            }
            if (anObject.getMaximum() != null) {
                values.put(AccelerationClassValueTable.COLUMN_NAME_maximum, anObject.getMaximum());
            }
            if (anObject.getValue() != null) {
                values.put(AccelerationClassValueTable.COLUMN_NAME_value, anObject.getValue());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The AccelerationClassValue instance.
         */
        public static AccelerationClassValue fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present all ten columns in
           	// create-statement order. A projection in another order fills the wrong fields without
           	// an error.
           	final AccelerationClassValue anObject = new AccelerationClassValue();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws if the text at position 2 is NULL or names no SyncStatus constant.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            // For each optional column the index is advanced after the if. A NULL value leaves the
            // field unset and still moves the read on by one position.
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setOffset(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // minimum and maximum are REAL columns and come back as doubles.
                anObject.setMinimum(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMaximum(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setValue(aCursor.getLong(index));
           	}
       		index++;
             // Version is the last column at position 9.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.AccelerationDataTable mapping the table AccelerationData.
     */
    public static final class AccelerationDataTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "AccelerationData";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field values.
         */
        public static final String COLUMN_NAME_values = "valuesKey";

        /**
         * The column name for field minimum.
         */
        public static final String COLUMN_NAME_minimum = "minimum";

        /**
         * The column name for field type.
         */
        public static final String COLUMN_NAME_type = "type";

        /**
         * The column name for field stepSize.
         */
        public static final String COLUMN_NAME_stepSize = "stepSize";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4, type
         * 5, minimum 6, stepSize 7, version 8. The values constant names no column in this
         * statement, so neither method touches it.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + AccelerationDataTable.TABLE_NAME + " ( " + AccelerationDataTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + AccelerationDataTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + AccelerationDataTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + AccelerationDataTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + AccelerationDataTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + AccelerationDataTable.COLUMN_NAME_type + " TEXT" +
	 	            "," + AccelerationDataTable.COLUMN_NAME_minimum + " REAL" +
	 	            "," + AccelerationDataTable.COLUMN_NAME_stepSize + " REAL" +
               	 			"," + AccelerationDataTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + AccelerationDataTable.TABLE_NAME;

        /**
         * Creates the AccelerationData table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(AccelerationDataTable.createTableStatement);
        }

        /**
         * Drops the AccelerationData table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(AccelerationDataTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final AccelerationData anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, and the id is then left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(AccelerationDataTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(AccelerationDataTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            // A null sync status throws here. The text has to match a SyncStatus constant for the
            // read back to work.
            values.put(AccelerationDataTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(AccelerationDataTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(AccelerationDataTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(AccelerationDataTable.COLUMN_NAME_version, anObject.getVersion());
                // Type is written without a null guard, so an AccelerationData with no type
                // throws. The enum text has to match an AccelerationDataType constant.
                values.put(AccelerationDataTable.COLUMN_NAME_type, anObject.getType().toString());
            if (anObject.getMinimum() != null) {
                values.put(AccelerationDataTable.COLUMN_NAME_minimum, anObject.getMinimum());
            }
            if (anObject.getStepSize() != null) {
                values.put(AccelerationDataTable.COLUMN_NAME_stepSize, anObject.getStepSize());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The AccelerationData instance.
         */
        public static AccelerationData fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the nine columns in
           	// create-statement order.
           	final AccelerationData anObject = new AccelerationData();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // AccelerationDataType.valueOf throws for unknown text at position 5.
                anObject.setType(AccelerationDataType.valueOf(aCursor.getString(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMinimum(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setStepSize(aCursor.getDouble(index));
           	}
       		index++;
             // Version is the last column at position 8.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.AdviceTable mapping the table Advice.
     */
    public static final class AdviceTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "Advice";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field advice.
         */
        public static final String COLUMN_NAME_advice = "advice";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4, advice
         * 5, version 6.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + AdviceTable.TABLE_NAME + " ( " + AdviceTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + AdviceTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + AdviceTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + AdviceTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + AdviceTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + AdviceTable.COLUMN_NAME_advice + " TEXT" +
               	 			"," + AdviceTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + AdviceTable.TABLE_NAME;

        /**
         * Creates the Advice table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(AdviceTable.createTableStatement);
        }

        /**
         * Drops the Advice table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(AdviceTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final Advice anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(AdviceTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(AdviceTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(AdviceTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(AdviceTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(AdviceTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(AdviceTable.COLUMN_NAME_version, anObject.getVersion());
            // A null advice text is left out, so an update keeps the previously stored text.
            if (anObject.getAdvice() != null) {
                values.put(AdviceTable.COLUMN_NAME_advice, anObject.getAdvice());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The Advice instance.
         */
        public static Advice fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the seven columns in
           	// create-statement order.
           	final Advice anObject = new Advice();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAdvice(aCursor.getString(index));
           	}
       		index++;
             // Version is the last column at position 6.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.AttentionPointTable mapping the table AttentionPoint.
     */
    public static final class AttentionPointTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "AttentionPoint";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field timestamp.
         */
        public static final String COLUMN_NAME_timestamp = "timestamp";

        /**
         * The column name for field latitude.
         */
        public static final String COLUMN_NAME_latitude = "latitude";

        /**
         * The column name for field longitude.
         */
        public static final String COLUMN_NAME_longitude = "longitude";

        /**
         * The column name for field altitude.
         */
        public static final String COLUMN_NAME_altitude = "altitude";

        /**
         * The column name for field isFixed.
         */
        public static final String COLUMN_NAME_isFixed = "isFixed";

        /**
         * The column name for field addressLine.
         */
        public static final String COLUMN_NAME_addressLine = "addressLine";

        /**
         * The column name for field locality.
         */
        public static final String COLUMN_NAME_locality = "locality";

        /**
         * The column name for field accelerationValueSum.
         */
        public static final String COLUMN_NAME_accelerationValueSum = "accelerationValueSum";

        /**
         * The column name for field accelerationValueX.
         */
        public static final String COLUMN_NAME_accelerationValueX = "accelerationValueX";

        /**
         * The column name for field accelerationValueY.
         */
        public static final String COLUMN_NAME_accelerationValueY = "accelerationValueY";

        /**
         * The column name for field accelerationValueZ.
         */
        public static final String COLUMN_NAME_accelerationValueZ = "accelerationValueZ";

        /**
         * The column name for field numberOfOccurrences.
         */
        public static final String COLUMN_NAME_numberOfOccurrences = "numberOfOccurrences";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * timestamp 5, latitude 6, longitude 7, altitude 8, isFixed 9, addressLine 10, locality
         * 11, accelerationValueSum 12, accelerationValueX 13, accelerationValueY 14,
         * accelerationValueZ 15, numberOfOccurrences 16, version 17. PointInTime has similar
         * columns but at different positions, so reads cannot be copied between the two tables.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + AttentionPointTable.TABLE_NAME + " ( " + AttentionPointTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + AttentionPointTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + AttentionPointTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + AttentionPointTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + AttentionPointTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + AttentionPointTable.COLUMN_NAME_timestamp + " INTEGER" +
	 	            "," + AttentionPointTable.COLUMN_NAME_latitude + " REAL" +
	 	            "," + AttentionPointTable.COLUMN_NAME_longitude + " REAL" +
	 	            "," + AttentionPointTable.COLUMN_NAME_altitude + " REAL" +
	 	            "," + AttentionPointTable.COLUMN_NAME_isFixed + " INTEGER" +
	 	            "," + AttentionPointTable.COLUMN_NAME_addressLine + " TEXT" +
	 	            "," + AttentionPointTable.COLUMN_NAME_locality + " TEXT" +
	 	            "," + AttentionPointTable.COLUMN_NAME_accelerationValueSum + " REAL" +
	 	            "," + AttentionPointTable.COLUMN_NAME_accelerationValueX + " REAL" +
	 	            "," + AttentionPointTable.COLUMN_NAME_accelerationValueY + " REAL" +
	 	            "," + AttentionPointTable.COLUMN_NAME_accelerationValueZ + " REAL" +
	 	            "," + AttentionPointTable.COLUMN_NAME_numberOfOccurrences + " INTEGER" +
               	 			"," + AttentionPointTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + AttentionPointTable.TABLE_NAME;

        /**
         * Creates the AttentionPoint table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(AttentionPointTable.createTableStatement);
        }

        /**
         * Drops the AttentionPoint table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(AttentionPointTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final AttentionPoint anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(AttentionPointTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(AttentionPointTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(AttentionPointTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(AttentionPointTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(AttentionPointTable.COLUMN_NAME_version, anObject.getVersion());
                if (anObject.getTimestamp() != null) {
                    // The timestamp is stored as epoch milliseconds. A Date whose getTime() is
                    // 1500 is stored as 1500.
                    values.put(AttentionPointTable.COLUMN_NAME_timestamp, anObject.getTimestamp().getTime());
                }
            if (anObject.getLatitude() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_latitude, anObject.getLatitude());
            }
            if (anObject.getLongitude() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_longitude, anObject.getLongitude());
            }
            if (anObject.getAltitude() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_altitude, anObject.getAltitude());
            }
                // Only Boolean.TRUE stores 1. A null isFixed is stored as 0 and reads back as
                // FALSE.
                values.put(AttentionPointTable.COLUMN_NAME_isFixed, (anObject.getIsFixed() == Boolean.TRUE ? 1 : 0));
            if (anObject.getAddressLine() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_addressLine, anObject.getAddressLine());
            }
            if (anObject.getLocality() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_locality, anObject.getLocality());
            }
            if (anObject.getAccelerationValueSum() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_accelerationValueSum, anObject.getAccelerationValueSum());
            }
            if (anObject.getAccelerationValueX() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_accelerationValueX, anObject.getAccelerationValueX());
            }
            if (anObject.getAccelerationValueY() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_accelerationValueY, anObject.getAccelerationValueY());
            }
            if (anObject.getAccelerationValueZ() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_accelerationValueZ, anObject.getAccelerationValueZ());
            }
            if (anObject.getNumberOfOccurrences() != null) {
                values.put(AttentionPointTable.COLUMN_NAME_numberOfOccurrences, anObject.getNumberOfOccurrences());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The AttentionPoint instance.
         */
        public static AttentionPoint fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must list all 18 columns in
           	// create-statement order.
           	final AttentionPoint anObject = new AttentionPoint();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // The epoch milliseconds are rebuilt into a Date. A NULL column leaves the
                // timestamp unset.
                anObject.setTimestamp(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLatitude(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLongitude(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAltitude(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            // Any stored value other than 1 reads as FALSE.
            anObject.setIsFixed(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAddressLine(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLocality(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationValueSum(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationValueX(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationValueY(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationValueZ(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // The occurrence count is read with getLong from position 16.
                anObject.setNumberOfOccurrences(aCursor.getLong(index));
           	}
       		index++;
             // Version is the last column at position 17.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.AttentionSummaryTable mapping the table AttentionSummary.
     */
    public static final class AttentionSummaryTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "AttentionSummary";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field attentionPoints.
         */
        public static final String COLUMN_NAME_attentionPoints = "attentionPointsKey";

        /**
         * The column name for field attentionPointsHasChanged.
         */
        public static final String COLUMN_NAME_attentionPointsHasChanged = "attentionPointsHasChanged";

        /**
         * The column name for field attentionPointCount.
         */
        public static final String COLUMN_NAME_attentionPointCount = "attentionPointCount";

        /**
         * The column name for field newAttentionPointCount.
         */
        public static final String COLUMN_NAME_newAttentionPointCount = "newAttentionPointCount";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * attentionPointsHasChanged 5, attentionPointCount 6, newAttentionPointCount 7, version 8.
         * The attentionPoints constant has no column in this statement.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + AttentionSummaryTable.TABLE_NAME + " ( " + AttentionSummaryTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + AttentionSummaryTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + AttentionSummaryTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + AttentionSummaryTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + AttentionSummaryTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + AttentionSummaryTable.COLUMN_NAME_attentionPointsHasChanged + " INTEGER" +
	 	            "," + AttentionSummaryTable.COLUMN_NAME_attentionPointCount + " INTEGER" +
	 	            "," + AttentionSummaryTable.COLUMN_NAME_newAttentionPointCount + " INTEGER" +
               	 			"," + AttentionSummaryTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + AttentionSummaryTable.TABLE_NAME;

        /**
         * Creates the AttentionSummary table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(AttentionSummaryTable.createTableStatement);
        }

        /**
         * Drops the AttentionSummary table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(AttentionSummaryTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final AttentionSummary anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(AttentionSummaryTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(AttentionSummaryTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(AttentionSummaryTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(AttentionSummaryTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(AttentionSummaryTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(AttentionSummaryTable.COLUMN_NAME_version, anObject.getVersion());
                // Only Boolean.TRUE stores 1. Null and FALSE both store 0.
                values.put(AttentionSummaryTable.COLUMN_NAME_attentionPointsHasChanged, (anObject.getAttentionPointsHasChanged() == Boolean.TRUE ? 1 : 0));
            if (anObject.getAttentionPointCount() != null) {
                values.put(AttentionSummaryTable.COLUMN_NAME_attentionPointCount, anObject.getAttentionPointCount());
            }
            if (anObject.getNewAttentionPointCount() != null) {
                values.put(AttentionSummaryTable.COLUMN_NAME_newAttentionPointCount, anObject.getNewAttentionPointCount());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The AttentionSummary instance.
         */
        public static AttentionSummary fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the nine columns in
           	// create-statement order.
           	final AttentionSummary anObject = new AttentionSummary();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setAttentionPointsHasChanged(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAttentionPointCount(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // The new-point count is read with getInt while the total uses getLong. Values
                // above 2147483647 do not survive the round trip in this column.
                anObject.setNewAttentionPointCount(aCursor.getInt(index));
           	}
       		index++;
             // Version is the last column at position 8.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.BadgeStatisticsSummaryTable mapping the table BadgeStatisticsSummary.
     */
    public static final class BadgeStatisticsSummaryTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "BadgeStatisticsSummary";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field myBadgeCount.
         */
        public static final String COLUMN_NAME_myBadgeCount = "myBadgeCount";

        /**
         * The column name for field allBadgeCount.
         */
        public static final String COLUMN_NAME_allBadgeCount = "allBadgeCount";

        /**
         * The column name for field newBadgeCount.
         */
        public static final String COLUMN_NAME_newBadgeCount = "newBadgeCount";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * myBadgeCount 5, allBadgeCount 6, newBadgeCount 7, version 8.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + BadgeStatisticsSummaryTable.TABLE_NAME + " ( " + BadgeStatisticsSummaryTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + BadgeStatisticsSummaryTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + BadgeStatisticsSummaryTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + BadgeStatisticsSummaryTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + BadgeStatisticsSummaryTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + BadgeStatisticsSummaryTable.COLUMN_NAME_myBadgeCount + " INTEGER" +
	 	            "," + BadgeStatisticsSummaryTable.COLUMN_NAME_allBadgeCount + " INTEGER" +
	 	            "," + BadgeStatisticsSummaryTable.COLUMN_NAME_newBadgeCount + " INTEGER" +
               	 			"," + BadgeStatisticsSummaryTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + BadgeStatisticsSummaryTable.TABLE_NAME;

        /**
         * Creates the BadgeStatisticsSummary table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(BadgeStatisticsSummaryTable.createTableStatement);
        }

        /**
         * Drops the BadgeStatisticsSummary table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(BadgeStatisticsSummaryTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final BadgeStatisticsSummary anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getMyBadgeCount() != null) {
                values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_myBadgeCount, anObject.getMyBadgeCount());
            }
            if (anObject.getAllBadgeCount() != null) {
                values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_allBadgeCount, anObject.getAllBadgeCount());
            }
            if (anObject.getNewBadgeCount() != null) {
                values.put(BadgeStatisticsSummaryTable.COLUMN_NAME_newBadgeCount, anObject.getNewBadgeCount());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The BadgeStatisticsSummary instance.
         */
        public static BadgeStatisticsSummary fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the nine columns in
           	// create-statement order.
           	final BadgeStatisticsSummary anObject = new BadgeStatisticsSummary();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMyBadgeCount(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAllBadgeCount(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // newBadgeCount is read with getInt and is narrowed to 32 bits, unlike the two
                // counts before it.
                anObject.setNewBadgeCount(aCursor.getInt(index));
           	}
       		index++;
             // Version is the last column at position 8.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.BadgeTable mapping the table Badge.
     */
    public static final class BadgeTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "Badge";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field uid.
         */
        public static final String COLUMN_NAME_uid = "uid";

        /**
         * The column name for field type.
         */
        public static final String COLUMN_NAME_type = "type";

        /**
         * The column name for field earned.
         */
        public static final String COLUMN_NAME_earned = "earned";

        /**
         * The column name for field name.
         */
        public static final String COLUMN_NAME_name = "name";

        /**
         * The column name for field description.
         */
        public static final String COLUMN_NAME_description = "description";

        /**
         * The column name for field imageResourceId.
         */
        public static final String COLUMN_NAME_imageResourceId = "imageResourceId";

        /**
         * The column name for field earnedTimestamp.
         */
        public static final String COLUMN_NAME_earnedTimestamp = "earnedTimestamp";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * This column order is the read order in fromCursor: _id 0, ownerKey 1, syncStatus 2,
         * syncResultCode 3, imageUrl 4, uid 5, type 6, earned 7, name 8, description 9,
         * imageResourceId 10, earnedTimestamp 11, version 12, and expired 13. The expired column
         * is the only one placed after version and the only one without a COLUMN_NAME constant.
         * Its literal has to match the "expired" key used in toValues.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + BadgeTable.TABLE_NAME + " ( " + BadgeTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + BadgeTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + BadgeTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + BadgeTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + BadgeTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + BadgeTable.COLUMN_NAME_uid + " TEXT" +
	 	            "," + BadgeTable.COLUMN_NAME_type + " TEXT" +
	 	            "," + BadgeTable.COLUMN_NAME_earned + " INTEGER" +
	 	            "," + BadgeTable.COLUMN_NAME_name + " TEXT" +
	 	            "," + BadgeTable.COLUMN_NAME_description + " TEXT" +
	 	            "," + BadgeTable.COLUMN_NAME_imageResourceId + " INTEGER" +
	 	            "," + BadgeTable.COLUMN_NAME_earnedTimestamp + " INTEGER" +
               	 			"," + BadgeTable.COLUMN_NAME_version + " INTEGER" + 
	 	            ",expired INTEGER" +
                 			")";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + BadgeTable.TABLE_NAME;

        /**
         * Creates the Badge table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(BadgeTable.createTableStatement);
        }

        /**
         * Drops the Badge table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(BadgeTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final Badge anObject) {
            final ContentValues values = new ContentValues();
            if (anObject.getKey() != -1) {
                values.put(BadgeTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(BadgeTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(BadgeTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(BadgeTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(BadgeTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(BadgeTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getUid() != null) {
                values.put(BadgeTable.COLUMN_NAME_uid, anObject.getUid());
            }
                // Type is written without a null guard, so a Badge with no type throws here. The
                // stored text has to be a BadgeType constant name for fromCursor to read it back.
                values.put(BadgeTable.COLUMN_NAME_type, anObject.getType().toString());
                // The earned flag stores 1 only for Boolean.TRUE. An unset flag stores 0 and
                // therefore reads back as FALSE.
                values.put(BadgeTable.COLUMN_NAME_earned, (anObject.getEarned() == Boolean.TRUE ? 1 : 0));
            if (anObject.getName() != null) {
                values.put(BadgeTable.COLUMN_NAME_name, anObject.getName());
            }
            if (anObject.getDescription() != null) {
                values.put(BadgeTable.COLUMN_NAME_description, anObject.getDescription());
            }
            if (anObject.getImageResourceId() != null) {
                values.put(BadgeTable.COLUMN_NAME_imageResourceId, anObject.getImageResourceId());
            }
                if (anObject.getEarnedTimestamp() != null) {
                    // The earned time is stored as milliseconds since the epoch. A Date whose
                    // getTime() is 1500 is stored as 1500.
                    values.put(BadgeTable.COLUMN_NAME_earnedTimestamp, anObject.getEarnedTimestamp().getTime());
                }
            // The key "expired" is a bare literal that must equal the column name in the create
            // statement. Both null and FALSE store 0.
            values.put("expired", (anObject.getExpired() == Boolean.TRUE ? 1 : 0));
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The Badge instance.
         */
        public static Badge fromCursor(final Cursor aCursor) {
           	// Values are read by position. The cursor must present the Badge columns in
           	// create-statement order, with expired last at 13.
           	final Badge anObject = new Badge();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws on a NULL or unknown sync status, which fails the read for the whole
            // badge.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setUid(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // BadgeType.valueOf throws if the text at position 6 names no constant. Renaming a
                // BadgeType constant therefore makes older rows unreadable.
                anObject.setType(BadgeType.valueOf(aCursor.getString(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setEarned(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setName(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setDescription(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // The resource id is read with getInt, so only 32-bit values round-trip.
                anObject.setImageResourceId(aCursor.getInt(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEarnedTimestamp(new Date(aCursor.getLong(index)));
           	}
       		index++;
             // Version is read at position 12, not last, because expired follows it.
             anObject.setVersion(aCursor.getLong(index++));
            // Expired is the last column at position 13, so no index increment follows it. A
            // stored 0 or NULL-free non-1 value reads as FALSE, and a NULL leaves the Badge
            // default.
            if (!aCursor.isNull(index)) {
            anObject.setExpired(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
        	}
            return anObject;
        }
    }
    /**
     * Class CPU.DriverGroupTable mapping the table DriverGroup.
     */
    public static final class DriverGroupTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "DriverGroup";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field uid.
         */
        public static final String COLUMN_NAME_uid = "uid";

        /**
         * The column name for field name.
         */
        public static final String COLUMN_NAME_name = "name";

        /**
         * The column name for field description.
         */
        public static final String COLUMN_NAME_description = "description";

        /**
         * The column name for field numberOfMembers.
         */
        public static final String COLUMN_NAME_numberOfMembers = "numberOfMembers";

        /**
         * The column name for field overallScore.
         */
        public static final String COLUMN_NAME_overallScore = "overallScore";

        /**
         * The column name for field classification.
         */
        public static final String COLUMN_NAME_classification = "classificationKey";

        /**
         * The column name for field groupCategory.
         */
        public static final String COLUMN_NAME_groupCategory = "groupCategory";

        /**
         * The column name for field isJoinable.
         */
        public static final String COLUMN_NAME_isJoinable = "isJoinable";

        /**
         * The column name for field scoreClasses.
         */
        public static final String COLUMN_NAME_scoreClasses = "scoreClassesKey";

        /**
         * The column name for field isPublic.
         */
        public static final String COLUMN_NAME_isPublic = "isPublic";

        /**
         * The column name for field isNew.
         */
        public static final String COLUMN_NAME_isNew = "isNew";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4, uid 5,
         * name 6, description 7, numberOfMembers 8, overallScore 9, classificationKey 10,
         * groupCategory 11, isJoinable 12, isPublic 13, isNew 14, version 15. The scoreClasses
         * constant has no column in this statement.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + DriverGroupTable.TABLE_NAME + " ( " + DriverGroupTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + DriverGroupTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + DriverGroupTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + DriverGroupTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + DriverGroupTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + DriverGroupTable.COLUMN_NAME_uid + " TEXT" +
	 	            "," + DriverGroupTable.COLUMN_NAME_name + " TEXT" +
	 	            "," + DriverGroupTable.COLUMN_NAME_description + " TEXT" +
	 	            "," + DriverGroupTable.COLUMN_NAME_numberOfMembers + " INTEGER" +
	 	            "," + DriverGroupTable.COLUMN_NAME_overallScore + " REAL" +
	 	            "," + DriverGroupTable.COLUMN_NAME_classification + " INTEGER" +
	 	            "," + DriverGroupTable.COLUMN_NAME_groupCategory + " TEXT" +
	 	            "," + DriverGroupTable.COLUMN_NAME_isJoinable + " INTEGER" +
	 	            "," + DriverGroupTable.COLUMN_NAME_isPublic + " INTEGER" +
	 	            "," + DriverGroupTable.COLUMN_NAME_isNew + " INTEGER" +
               	 			"," + DriverGroupTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + DriverGroupTable.TABLE_NAME;

        /**
         * Creates the DriverGroup table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DriverGroupTable.createTableStatement);
        }

        /**
         * Drops the DriverGroup table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DriverGroupTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final DriverGroup anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(DriverGroupTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(DriverGroupTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(DriverGroupTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(DriverGroupTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(DriverGroupTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(DriverGroupTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getUid() != null) {
                values.put(DriverGroupTable.COLUMN_NAME_uid, anObject.getUid());
            }
            if (anObject.getName() != null) {
                values.put(DriverGroupTable.COLUMN_NAME_name, anObject.getName());
            }
            if (anObject.getDescription() != null) {
                values.put(DriverGroupTable.COLUMN_NAME_description, anObject.getDescription());
            }
            if (anObject.getNumberOfMembers() != null) {
                values.put(DriverGroupTable.COLUMN_NAME_numberOfMembers, anObject.getNumberOfMembers());
            }
            if (anObject.getOverallScore() != null) {
                values.put(DriverGroupTable.COLUMN_NAME_overallScore, anObject.getOverallScore());
            }
                // The classification is stored only as its key and is put on every call, with no
                // null check.
                values.put(DriverGroupTable.COLUMN_NAME_classification, anObject.getClassificationKey());
                // groupCategory has no null guard, so a group without a category throws. The text
                // has to be a GroupCategory constant name.
                values.put(DriverGroupTable.COLUMN_NAME_groupCategory, anObject.getGroupCategory().toString());
                // The three flags store 1 only for Boolean.TRUE. Unset flags read back as FALSE.
                values.put(DriverGroupTable.COLUMN_NAME_isJoinable, (anObject.getIsJoinable() == Boolean.TRUE ? 1 : 0));
                values.put(DriverGroupTable.COLUMN_NAME_isPublic, (anObject.getIsPublic() == Boolean.TRUE ? 1 : 0));
                values.put(DriverGroupTable.COLUMN_NAME_isNew, (anObject.getIsNew() == Boolean.TRUE ? 1 : 0));
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The DriverGroup instance.
         */
        public static DriverGroup fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 16 columns in
           	// create-statement order.
           	final DriverGroup anObject = new DriverGroup();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setUid(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setName(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setDescription(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // The member count is read with getInt, so it is limited to 32 bits.
                anObject.setNumberOfMembers(aCursor.getInt(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setOverallScore(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setClassificationKey(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // GroupCategory.valueOf throws for unknown text at position 11.
                anObject.setGroupCategory(GroupCategory.valueOf(aCursor.getString(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsJoinable(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsPublic(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsNew(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
             // Version is the last column at position 15.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.DriverProfitTable mapping the table DriverProfit.
     */
    public static final class DriverProfitTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "DriverProfit";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field insuranceBaseSavingsPerYear.
         */
        public static final String COLUMN_NAME_insuranceBaseSavingsPerYear = "insuranceBaseSavingsPerYear";

        /**
         * The column name for field fuelSavingsPerYear.
         */
        public static final String COLUMN_NAME_fuelSavingsPerYear = "fuelSavingsPerYear";

        /**
         * The column name for field phoneSavingsPerYear.
         */
        public static final String COLUMN_NAME_phoneSavingsPerYear = "phoneSavingsPerYear";

        /**
         * The column name for field insuranceSavingsPerYear.
         */
        public static final String COLUMN_NAME_insuranceSavingsPerYear = "insuranceSavingsPerYear";

        /**
         * The column name for field totalSavingsPerYear.
         */
        public static final String COLUMN_NAME_totalSavingsPerYear = "totalSavingsPerYear";

        /**
         * The column name for field carbondioxideSavedPerYear.
         */
        public static final String COLUMN_NAME_carbondioxideSavedPerYear = "carbondioxideSavedPerYear";

        /**
         * The column name for field nitrogenSavedPerYear.
         */
        public static final String COLUMN_NAME_nitrogenSavedPerYear = "nitrogenSavedPerYear";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * insuranceBaseSavingsPerYear 5, fuelSavingsPerYear 6, phoneSavingsPerYear 7,
         * insuranceSavingsPerYear 8, totalSavingsPerYear 9, carbondioxideSavedPerYear 10,
         * nitrogenSavedPerYear 11, version 12.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + DriverProfitTable.TABLE_NAME + " ( " + DriverProfitTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + DriverProfitTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + DriverProfitTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + DriverProfitTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + DriverProfitTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + DriverProfitTable.COLUMN_NAME_insuranceBaseSavingsPerYear + " REAL" +
	 	            "," + DriverProfitTable.COLUMN_NAME_fuelSavingsPerYear + " REAL" +
	 	            "," + DriverProfitTable.COLUMN_NAME_phoneSavingsPerYear + " REAL" +
	 	            "," + DriverProfitTable.COLUMN_NAME_insuranceSavingsPerYear + " REAL" +
	 	            "," + DriverProfitTable.COLUMN_NAME_totalSavingsPerYear + " REAL" +
	 	            "," + DriverProfitTable.COLUMN_NAME_carbondioxideSavedPerYear + " REAL" +
	 	            "," + DriverProfitTable.COLUMN_NAME_nitrogenSavedPerYear + " REAL" +
               	 			"," + DriverProfitTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + DriverProfitTable.TABLE_NAME;

        /**
         * Creates the DriverProfit table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DriverProfitTable.createTableStatement);
        }

        /**
         * Drops the DriverProfit table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DriverProfitTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final DriverProfit anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(DriverProfitTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(DriverProfitTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(DriverProfitTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(DriverProfitTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(DriverProfitTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(DriverProfitTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getInsuranceBaseSavingsPerYear() != null) {
                values.put(DriverProfitTable.COLUMN_NAME_insuranceBaseSavingsPerYear, anObject.getInsuranceBaseSavingsPerYear());
            }
            if (anObject.getFuelSavingsPerYear() != null) {
                values.put(DriverProfitTable.COLUMN_NAME_fuelSavingsPerYear, anObject.getFuelSavingsPerYear());
            }
            if (anObject.getPhoneSavingsPerYear() != null) {
                values.put(DriverProfitTable.COLUMN_NAME_phoneSavingsPerYear, anObject.getPhoneSavingsPerYear());
            }
            if (anObject.getInsuranceSavingsPerYear() != null) {
                values.put(DriverProfitTable.COLUMN_NAME_insuranceSavingsPerYear, anObject.getInsuranceSavingsPerYear());
            }
            // The total is stored as given. Nothing here computes it from the other savings
            // columns.
            if (anObject.getTotalSavingsPerYear() != null) {
                values.put(DriverProfitTable.COLUMN_NAME_totalSavingsPerYear, anObject.getTotalSavingsPerYear());
            }
            if (anObject.getCarbondioxideSavedPerYear() != null) {
                values.put(DriverProfitTable.COLUMN_NAME_carbondioxideSavedPerYear, anObject.getCarbondioxideSavedPerYear());
            }
            if (anObject.getNitrogenSavedPerYear() != null) {
                values.put(DriverProfitTable.COLUMN_NAME_nitrogenSavedPerYear, anObject.getNitrogenSavedPerYear());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The DriverProfit instance.
         */
        public static DriverProfit fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 13 columns in
           	// create-statement order.
           	final DriverProfit anObject = new DriverProfit();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setInsuranceBaseSavingsPerYear(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setFuelSavingsPerYear(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setPhoneSavingsPerYear(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setInsuranceSavingsPerYear(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setTotalSavingsPerYear(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setCarbondioxideSavedPerYear(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setNitrogenSavedPerYear(aCursor.getDouble(index));
           	}
       		index++;
             // Version is the last column at position 12.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.DriverSettingsTable mapping the table DriverSettings.
     */
    public static final class DriverSettingsTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "DriverSettings";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field emailAddress.
         */
        public static final String COLUMN_NAME_emailAddress = "emailAddress";

        /**
         * The column name for field firstName.
         */
        public static final String COLUMN_NAME_firstName = "firstName";

        /**
         * The column name for field lastNamePrefix.
         */
        public static final String COLUMN_NAME_lastNamePrefix = "lastNamePrefix";

        /**
         * The column name for field lastName.
         */
        public static final String COLUMN_NAME_lastName = "lastName";

        /**
         * The column name for field dateOfBirth.
         */
        public static final String COLUMN_NAME_dateOfBirth = "dateOfBirth";

        /**
         * The column name for field gender.
         */
        public static final String COLUMN_NAME_gender = "gender";

        /**
         * The column name for field postalCode.
         */
        public static final String COLUMN_NAME_postalCode = "postalCode";

        /**
         * The column name for field province.
         */
        public static final String COLUMN_NAME_province = "province";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * emailAddress 5, firstName 6, lastNamePrefix 7, lastName 8, dateOfBirth 9, gender 10,
         * postalCode 11, province 12, version 13.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + DriverSettingsTable.TABLE_NAME + " ( " + DriverSettingsTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + DriverSettingsTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + DriverSettingsTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + DriverSettingsTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_emailAddress + " TEXT" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_firstName + " TEXT" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_lastNamePrefix + " TEXT" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_lastName + " TEXT" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_dateOfBirth + " INTEGER" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_gender + " TEXT" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_postalCode + " TEXT" +
	 	            "," + DriverSettingsTable.COLUMN_NAME_province + " TEXT" +
               	 			"," + DriverSettingsTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + DriverSettingsTable.TABLE_NAME;

        /**
         * Creates the DriverSettings table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DriverSettingsTable.createTableStatement);
        }

        /**
         * Drops the DriverSettings table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DriverSettingsTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final DriverSettings anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(DriverSettingsTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(DriverSettingsTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(DriverSettingsTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(DriverSettingsTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(DriverSettingsTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(DriverSettingsTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getEmailAddress() != null) {
                values.put(DriverSettingsTable.COLUMN_NAME_emailAddress, anObject.getEmailAddress());
            }
            if (anObject.getFirstName() != null) {
                values.put(DriverSettingsTable.COLUMN_NAME_firstName, anObject.getFirstName());
            }
            if (anObject.getLastNamePrefix() != null) {
                values.put(DriverSettingsTable.COLUMN_NAME_lastNamePrefix, anObject.getLastNamePrefix());
            }
            if (anObject.getLastName() != null) {
                values.put(DriverSettingsTable.COLUMN_NAME_lastName, anObject.getLastName());
            }
                if (anObject.getDateOfBirth() != null) {
                    // The birth date is stored as epoch milliseconds and rebuilt with new
                    // Date(long) in fromCursor.
                    values.put(DriverSettingsTable.COLUMN_NAME_dateOfBirth, anObject.getDateOfBirth().getTime());
                }
                // Gender has no null guard, so a null gender throws here.
                values.put(DriverSettingsTable.COLUMN_NAME_gender, anObject.getGender().toString());
            if (anObject.getPostalCode() != null) {
                values.put(DriverSettingsTable.COLUMN_NAME_postalCode, anObject.getPostalCode());
            }
                // Province is likewise unguarded. Both enums must give their constant name from
                // toString for valueOf in fromCursor.
                values.put(DriverSettingsTable.COLUMN_NAME_province, anObject.getProvince().toString());
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The DriverSettings instance.
         */
        public static DriverSettings fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 14 columns in
           	// create-statement order.
           	final DriverSettings anObject = new DriverSettings();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEmailAddress(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setFirstName(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLastNamePrefix(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLastName(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setDateOfBirth(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setGender(Gender.valueOf(aCursor.getString(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setPostalCode(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // Province.valueOf throws for unknown text at position 12.
                anObject.setProvince(Province.valueOf(aCursor.getString(index)));
           	}
       		index++;
             // Version is the last column at position 13.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.DriverTable mapping the table Driver.
     */
    public static final class DriverTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "Driver";

        /**
         * Unlike the other tables, Driver spells its whole schema out as one literal and has no
         * COLUMN_NAME constants, so toValues and fromCursor repeat each name by hand. This column
         * order is the order fromCursor reads. There are 33 columns: _id 0, ownerKey 1, syncStatus
         * 2, syncResultCode 3, imageUrl 4, uid 5, emailAddress 6, password 7, firstName 8,
         * lastNamePrefix 9, lastName 10, dateOfBirth 11, residenceAddress 12, residenceProvinces
         * 13, postalCode 14, gender 15, hasInsurance 16, insurancePolicyUid 17, the three cent
         * amounts 18 to 20, insuranceStartDate 21, insuranceEndDate 22, insuranceKMPerYearInKm 23,
         * hasPhone 24, kmDrivenForInterval 25, kmRecordedForInterval 26, vehicleKey 27,
         * classificationKey 28, version 29, and insuranceRegisteredDistance, insuranceScore and
         * insuranceDiscount at 30 to 32. A new column has to be added in three places: here, in
         * toValues under the same literal name, and in fromCursor at the matching position.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS Driver ( _id INTEGER primary key autoincrement, ownerKey INTEGER, syncStatus TEXT"
                + ",syncResultCode INTEGER,imageUrl TEXT,uid TEXT,emailAddress TEXT,password TEXT,firstName TEXT,lastNamePrefix TEXT,lastName TEXT"
                + ",dateOfBirth INTEGER,residenceAddress TEXT,residenceProvinces TEXT,postalCode TEXT,gender TEXT,hasInsurance INTEGER"
                + ",insurancePolicyUid TEXT,insurancePremiumPerYearInCents INTEGER,insuranceMaximumDiscountInCents INTEGER"
                + ",insuranceCurrentDiscountInCents INTEGER,insuranceStartDate INTEGER,insuranceEndDate INTEGER,insuranceKMPerYearInKm TEXT"
                + ",hasPhone INTEGER,kmDrivenForInterval REAL,kmRecordedForInterval REAL,vehicleKey INTEGER,classificationKey INTEGER"
                + ",version INTEGER, insuranceRegisteredDistance INTEGER, insuranceScore REAL, insuranceDiscount REAL )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + DriverTable.TABLE_NAME;

        /**
         * Creates the Driver table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DriverTable.createTableStatement);
        }

        /**
         * Drops the Driver table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DriverTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final Driver anObject) {
            // Every key put below has to match a literal in the create statement exactly, because
            // there is no shared constant to keep them in step. An unknown column name makes
            // SQLite reject the whole insert or update.
            final ContentValues values = new ContentValues();
            // A key of -1 marks an object that has no row yet. Leaving _id out lets the
            // AUTOINCREMENT primary key choose one. Any other value, 0 included, is written as the
            // row id.
            if (anObject.getKey() != -1) {
                values.put("_id", anObject.getKey());
            }
            values.put("ownerKey", anObject.getOwnerKey());
            // This is written without a null check, so a Driver with no sync status throws here.
            // It is stored as the enum's text so that fromCursor can turn it back with
            // SyncStatus.valueOf.
            values.put("syncStatus", anObject.getSyncStatus().toString());
            values.put("syncResultCode", anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put("imageUrl", anObject.getImageUrl());
            }
            values.put("version", anObject.getVersion());
            if (anObject.getUid() != null) {
                values.put("uid", anObject.getUid());
            }
            if (anObject.getEmailAddress() != null) {
                values.put("emailAddress", anObject.getEmailAddress());
            }
            if (anObject.getPassword() != null) {
                values.put("password", anObject.getPassword());
            }
            if (anObject.getFirstName() != null) {
                values.put("firstName", anObject.getFirstName());
            }
            if (anObject.getLastNamePrefix() != null) {
                values.put("lastNamePrefix", anObject.getLastNamePrefix());
            }
            if (anObject.getLastName() != null) {
                values.put("lastName", anObject.getLastName());
            }
            if (anObject.getDateOfBirth() != null) {
                values.put("dateOfBirth", anObject.getDateOfBirth().getTime());
            }
            if (anObject.getResidenceAddress() != null) {
                values.put("residenceAddress", anObject.getResidenceAddress());
            }
            if (anObject.getResidenceProvinces() != null) {
                values.put("residenceProvinces", anObject.getResidenceProvinces());
            }
            if (anObject.getPostalCode() != null) {
                values.put("postalCode", anObject.getPostalCode());
            }
                // Gender has no null guard, so a null gender throws. The enum's toString has to
                // give the constant name, or Gender.valueOf in fromCursor cannot read the row
                // back.
                values.put("gender", anObject.getGender().toString());
                // Only the Boolean.TRUE instance stores 1. Both null and FALSE store 0, so an
                // unset flag comes back from fromCursor as FALSE, not null.
                values.put("hasInsurance", (anObject.getHasInsurance() == Boolean.TRUE ? 1 : 0));
            if (anObject.getInsurancePolicyUid() != null) {
                values.put("insurancePolicyUid", anObject.getInsurancePolicyUid());
            }
            if (anObject.getInsurancePremiumPerYearInCents() != null) {
                values.put("insurancePremiumPerYearInCents", anObject.getInsurancePremiumPerYearInCents());
            }
            if (anObject.getInsuranceMaximumDiscountInCents() != null) {
                values.put("insuranceMaximumDiscountInCents", anObject.getInsuranceMaximumDiscountInCents());
            }
            if (anObject.getInsuranceCurrentDiscountInCents() != null) {
                values.put("insuranceCurrentDiscountInCents", anObject.getInsuranceCurrentDiscountInCents());
            }
            if (anObject.getInsuranceStartDate() != null) {
                values.put("insuranceStartDate", anObject.getInsuranceStartDate().getTime());
            }
            if (anObject.getInsuranceEndDate() != null) {
                values.put("insuranceEndDate", anObject.getInsuranceEndDate().getTime());
            }
            if (anObject.getInsuranceKMPerYearInKm() != null) {
                values.put("insuranceKMPerYearInKm", anObject.getInsuranceKMPerYearInKm());
            }
                // A null hasPhone is stored as 0, the same as FALSE.
                values.put("hasPhone", (anObject.getHasPhone() == Boolean.TRUE ? 1 : 0));
            if (anObject.getKmDrivenForInterval() != null) {
                values.put("kmDrivenForInterval", anObject.getKmDrivenForInterval());
            }
            if (anObject.getKmRecordedForInterval() != null) {
                values.put("kmRecordedForInterval", anObject.getKmRecordedForInterval());
            }
            // The vehicle is stored as its row key only. With no vehicle the column gets -1 rather
            // than NULL, so the isNull check in fromCursor passes and the Driver read back carries
            // vehicle key -1.
            if (anObject.getVehicle() != null) {
                values.put("vehicleKey", anObject.getVehicle().getKey());
            }
            else {
                values.put("vehicleKey", -1);
            }
            // Classification follows the same convention: a missing classification is stored as
            // -1, not NULL. Code that looks up the key has to treat -1 as "none".
            if (anObject.getClassification() != null) {
                values.put("classificationKey", anObject.getClassification().getKey());
            }
            else {
                values.put("classificationKey", -1);
            }
            // The last three columns are never NULL in rows written here. A missing distance
            // stores -1, and a missing score or discount stores 0.0. A 0.0 read back cannot be
            // told apart from a real score of zero.
            if (anObject.getInsuranceRegisteredDistance() != null) {
                values.put("insuranceRegisteredDistance", anObject.getInsuranceRegisteredDistance());
            }
            else {
                values.put("insuranceRegisteredDistance", -1);
            }
            if (anObject.getInsuranceScore() != null) {
                values.put("insuranceScore", anObject.getInsuranceScore());
            }
            else {
                // The default is 0.0, not NULL, so fromCursor always hands back a non-null score
                // for rows written by this method.
                values.put("insuranceScore", new Double(0));
            }
            if (anObject.getInsuranceDiscount() != null) {
                values.put("insuranceDiscount", anObject.getInsuranceDiscount());
            }
            else {
                values.put("insuranceDiscount", new Double(0));
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The Driver instance.
         */
        public static Driver fromCursor(final Cursor aCursor) {
           	// Values are read by position, not by column name. The cursor must list every column
           	// in the order of the create statement, as a query over all columns of Driver does. A
           	// projection in another order would put values into the wrong fields without any
           	// error.
           	final Driver anObject = new Driver();
            int index = 0;
            // Position 0 is _id, the row key that toValues leaves out while it is still -1.
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // SyncStatus.valueOf throws if the stored text is NULL or names no constant, so every
            // Driver row needs a valid syncStatus before it can be read.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            // Each optional column is tested with isNull and the index is advanced after the if. A
            // NULL column therefore leaves the field at the Driver's own default and still moves
            // on to the next position.
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setUid(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEmailAddress(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // The password is read back from position 7 exactly as toValues stored it. Nothing
                // here transforms it on the way in or out.
                anObject.setPassword(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setFirstName(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLastNamePrefix(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLastName(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setDateOfBirth(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setResidenceAddress(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setResidenceProvinces(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setPostalCode(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // Gender is read from position 15. Text that names no Gender constant makes
                // valueOf throw and the whole read fails.
                anObject.setGender(Gender.valueOf(aCursor.getString(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            // Any stored value other than 1 reads as FALSE. The values 0 and 2 both come back
            // FALSE.
            anObject.setHasInsurance(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setInsurancePolicyUid(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // getInt narrows the stored INTEGER to 32 bits. Cent amounts above 2147483647,
                // about 21.4 million in whole units, would not survive the round trip. The same
                // applies to the next two cent columns.
                anObject.setInsurancePremiumPerYearInCents(aCursor.getInt(index));
           	}
            index++;
            if (!aCursor.isNull(index)) {
                anObject.setInsuranceMaximumDiscountInCents(aCursor.getInt(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setInsuranceCurrentDiscountInCents(aCursor.getInt(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // Dates are stored as milliseconds since the epoch and rebuilt with new
                // Date(long). A Date whose getTime() is 1500 is stored as 1500 and read back as
                // the same instant.
                anObject.setInsuranceStartDate(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setInsuranceEndDate(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // This column holds text even though its name ends in InKm. toValues writes
                // whatever string the getter returns, and no number is parsed here.
                anObject.setInsuranceKMPerYearInKm(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setHasPhone(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setKmDrivenForInterval(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setKmRecordedForInterval(aCursor.getDouble(index));
           	}
       		index++;
            // The vehicle comes back only as a key through setVehicleKey, while toValues takes the
            // key from getVehicle(). The -1 written for "no vehicle" is not NULL, so it reaches
            // this setter.
            if (!aCursor.isNull(index)) {
                anObject.setVehicleKey(aCursor.getLong(index));
           	}
            index++;
            if (!aCursor.isNull(index)) {
                anObject.setClassificationKey(aCursor.getLong(index));
           	}
       		index++;
             // Version sits at position 29, between classificationKey and the three insurance
             // columns, not last. Moving it in the create statement shifts every later read.
             anObject.setVersion(aCursor.getLong(index++));
            // insuranceRegisteredDistance is read with getInt. Its -1 default from toValues comes
            // back as -1.
            if (!aCursor.isNull(index)) {
                anObject.setInsuranceRegisteredDistance(aCursor.getInt(index));
           	}
            index++;
            if (!aCursor.isNull(index)) {
                anObject.setInsuranceScore(aCursor.getDouble(index));
           	}
            index++;
            // insuranceDiscount is the last column at position 32, so no increment follows it. A
            // column added after it needs an index++ before its own read.
            if (!aCursor.isNull(index)) {
                anObject.setInsuranceDiscount(aCursor.getDouble(index));
           	}
            return anObject;
        }
    }
    /**
     * Class CPU.DrivingClassificationTable mapping the table DrivingClassification.
     */
    public static final class DrivingClassificationTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "DrivingClassification";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field overallScore.
         */
        public static final String COLUMN_NAME_overallScore = "overallScore";

        /**
         * The column name for field safetySCore.
         */
        public static final String COLUMN_NAME_safetySCore = "safetySCore";

        /**
         * The column name for field economyScore.
         */
        public static final String COLUMN_NAME_economyScore = "economyScore";

        /**
         * The column name for field advices.
         */
        public static final String COLUMN_NAME_advices = "advicesKey";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * overallScore 5, safetySCore 6, economyScore 7, version 8. The advices constant has no
         * column in this statement.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + DrivingClassificationTable.TABLE_NAME + " ( " + DrivingClassificationTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + DrivingClassificationTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + DrivingClassificationTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + DrivingClassificationTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + DrivingClassificationTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + DrivingClassificationTable.COLUMN_NAME_overallScore + " REAL" +
	 	            "," + DrivingClassificationTable.COLUMN_NAME_safetySCore + " REAL" +
	 	            "," + DrivingClassificationTable.COLUMN_NAME_economyScore + " REAL" +
               	 			"," + DrivingClassificationTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + DrivingClassificationTable.TABLE_NAME;

        /**
         * Creates the DrivingClassification table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DrivingClassificationTable.createTableStatement);
        }

        /**
         * Drops the DrivingClassification table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(DrivingClassificationTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final DrivingClassification anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(DrivingClassificationTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(DrivingClassificationTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(DrivingClassificationTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(DrivingClassificationTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(DrivingClassificationTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(DrivingClassificationTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getOverallScore() != null) {
                values.put(DrivingClassificationTable.COLUMN_NAME_overallScore, anObject.getOverallScore());
            }
            // The column name keeps the capital C in safetySCore, and it has to match the create
            // statement exactly.
            if (anObject.getSafetySCore() != null) {
                values.put(DrivingClassificationTable.COLUMN_NAME_safetySCore, anObject.getSafetySCore());
            }
            if (anObject.getEconomyScore() != null) {
                values.put(DrivingClassificationTable.COLUMN_NAME_economyScore, anObject.getEconomyScore());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The DrivingClassification instance.
         */
        public static DrivingClassification fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the nine columns in
           	// create-statement order.
           	final DrivingClassification anObject = new DrivingClassification();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setOverallScore(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setSafetySCore(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEconomyScore(aCursor.getDouble(index));
           	}
       		index++;
             // Version is the last column at position 8.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.GroupScoreClassValueTable mapping the table GroupScoreClassValue.
     */
    public static final class GroupScoreClassValueTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "GroupScoreClassValue";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field offset.
         */
        public static final String COLUMN_NAME_offset = "offset";

        /**
         * The column name for field minimum.
         */
        public static final String COLUMN_NAME_minimum = "minimum";

        /**
         * The column name for field maximum.
         */
        public static final String COLUMN_NAME_maximum = "maximum";

        /**
         * The column name for field overallScore.
         */
        public static final String COLUMN_NAME_overallScore = "overallScore";

        /**
         * The column name for field isDriverOverallScoreClass.
         */
        public static final String COLUMN_NAME_isDriverOverallScoreClass = "isDriverOverallScoreClass";

        /**
         * The column name for field safetyScore.
         */
        public static final String COLUMN_NAME_safetyScore = "safetyScore";

        /**
         * The column name for field isDriverSafetyScoreClass.
         */
        public static final String COLUMN_NAME_isDriverSafetyScoreClass = "isDriverSafetyScoreClass";

        /**
         * The column name for field energyScore.
         */
        public static final String COLUMN_NAME_energyScore = "energyScore";

        /**
         * The column name for field isDriverEnergyScoreClass.
         */
        public static final String COLUMN_NAME_isDriverEnergyScoreClass = "isDriverEnergyScoreClass";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4, offset
         * 5, minimum 6, maximum 7, overallScore 8, isDriverOverallScoreClass 9, safetyScore 10,
         * isDriverSafetyScoreClass 11, energyScore 12, isDriverEnergyScoreClass 13, version 14.
         * Each score column is INTEGER here, unlike the REAL scores of DrivingClassification.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + GroupScoreClassValueTable.TABLE_NAME + " ( " + GroupScoreClassValueTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + GroupScoreClassValueTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + GroupScoreClassValueTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + GroupScoreClassValueTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_offset + " INTEGER" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_minimum + " REAL" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_maximum + " REAL" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_overallScore + " INTEGER" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_isDriverOverallScoreClass + " INTEGER" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_safetyScore + " INTEGER" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_isDriverSafetyScoreClass + " INTEGER" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_energyScore + " INTEGER" +
	 	            "," + GroupScoreClassValueTable.COLUMN_NAME_isDriverEnergyScoreClass + " INTEGER" +
               	 			"," + GroupScoreClassValueTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + GroupScoreClassValueTable.TABLE_NAME;

        /**
         * Creates the GroupScoreClassValue table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(GroupScoreClassValueTable.createTableStatement);
        }

        /**
         * Drops the GroupScoreClassValue table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(GroupScoreClassValueTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final GroupScoreClassValue anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(GroupScoreClassValueTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(GroupScoreClassValueTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(GroupScoreClassValueTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(GroupScoreClassValueTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(GroupScoreClassValueTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(GroupScoreClassValueTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getOffset() != null) {
                values.put(GroupScoreClassValueTable.COLUMN_NAME_offset, anObject.getOffset());
            }
            if (anObject.getMinimum() != null) {
                values.put(GroupScoreClassValueTable.COLUMN_NAME_minimum, anObject.getMinimum());
            }
            if (anObject.getMaximum() != null) {
                values.put(GroupScoreClassValueTable.COLUMN_NAME_maximum, anObject.getMaximum());
            }
            if (anObject.getOverallScore() != null) {
                values.put(GroupScoreClassValueTable.COLUMN_NAME_overallScore, anObject.getOverallScore());
            }
                // Each isDriver flag stores 1 only for Boolean.TRUE. Unset flags read back as
                // FALSE.
                values.put(GroupScoreClassValueTable.COLUMN_NAME_isDriverOverallScoreClass, (anObject.getIsDriverOverallScoreClass() == Boolean.TRUE ? 1 : 0));
            if (anObject.getSafetyScore() != null) {
                values.put(GroupScoreClassValueTable.COLUMN_NAME_safetyScore, anObject.getSafetyScore());
            }
                values.put(GroupScoreClassValueTable.COLUMN_NAME_isDriverSafetyScoreClass, (anObject.getIsDriverSafetyScoreClass() == Boolean.TRUE ? 1 : 0));
            if (anObject.getEnergyScore() != null) {
                values.put(GroupScoreClassValueTable.COLUMN_NAME_energyScore, anObject.getEnergyScore());
            }
                values.put(GroupScoreClassValueTable.COLUMN_NAME_isDriverEnergyScoreClass, (anObject.getIsDriverEnergyScoreClass() == Boolean.TRUE ? 1 : 0));
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The GroupScoreClassValue instance.
         */
        public static GroupScoreClassValue fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 15 columns in
           	// create-statement order.
           	final GroupScoreClassValue anObject = new GroupScoreClassValue();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setOffset(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMinimum(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMaximum(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setOverallScore(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsDriverOverallScoreClass(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setSafetyScore(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsDriverSafetyScoreClass(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEnergyScore(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsDriverEnergyScoreClass(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
             // Version is the last column at position 14.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.GroupStatisticsSummaryTable mapping the table GroupStatisticsSummary.
     */
    public static final class GroupStatisticsSummaryTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "GroupStatisticsSummary";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field myGroups.
         */
        public static final String COLUMN_NAME_myGroups = "myGroupsKey";

        /**
         * The column name for field allGroups.
         */
        public static final String COLUMN_NAME_allGroups = "allGroupsKey";

        /**
         * The column name for field myGroupCount.
         */
        public static final String COLUMN_NAME_myGroupCount = "myGroupCount";

        /**
         * The column name for field allGroupCount.
         */
        public static final String COLUMN_NAME_allGroupCount = "allGroupCount";

        /**
         * The column name for field newGroupCount.
         */
        public static final String COLUMN_NAME_newGroupCount = "newGroupCount";

        /**
         * The column name for field totalMemberCount.
         */
        public static final String COLUMN_NAME_totalMemberCount = "totalMemberCount";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * myGroupCount 5, allGroupCount 6, newGroupCount 7, totalMemberCount 8, version 9. The
         * myGroups and allGroups constants have no column in this statement.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + GroupStatisticsSummaryTable.TABLE_NAME + " ( " + GroupStatisticsSummaryTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + GroupStatisticsSummaryTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + GroupStatisticsSummaryTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + GroupStatisticsSummaryTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + GroupStatisticsSummaryTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + GroupStatisticsSummaryTable.COLUMN_NAME_myGroupCount + " INTEGER" +
	 	            "," + GroupStatisticsSummaryTable.COLUMN_NAME_allGroupCount + " INTEGER" +
	 	            "," + GroupStatisticsSummaryTable.COLUMN_NAME_newGroupCount + " INTEGER" +
	 	            "," + GroupStatisticsSummaryTable.COLUMN_NAME_totalMemberCount + " INTEGER" +
               	 			"," + GroupStatisticsSummaryTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + GroupStatisticsSummaryTable.TABLE_NAME;

        /**
         * Creates the GroupStatisticsSummary table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(GroupStatisticsSummaryTable.createTableStatement);
        }

        /**
         * Drops the GroupStatisticsSummary table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(GroupStatisticsSummaryTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final GroupStatisticsSummary anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(GroupStatisticsSummaryTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(GroupStatisticsSummaryTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(GroupStatisticsSummaryTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(GroupStatisticsSummaryTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(GroupStatisticsSummaryTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(GroupStatisticsSummaryTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getMyGroupCount() != null) {
                values.put(GroupStatisticsSummaryTable.COLUMN_NAME_myGroupCount, anObject.getMyGroupCount());
            }
            if (anObject.getAllGroupCount() != null) {
                values.put(GroupStatisticsSummaryTable.COLUMN_NAME_allGroupCount, anObject.getAllGroupCount());
            }
            if (anObject.getNewGroupCount() != null) {
                values.put(GroupStatisticsSummaryTable.COLUMN_NAME_newGroupCount, anObject.getNewGroupCount());
            }
            if (anObject.getTotalMemberCount() != null) {
                values.put(GroupStatisticsSummaryTable.COLUMN_NAME_totalMemberCount, anObject.getTotalMemberCount());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The GroupStatisticsSummary instance.
         */
        public static GroupStatisticsSummary fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the ten columns in
           	// create-statement order.
           	final GroupStatisticsSummary anObject = new GroupStatisticsSummary();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMyGroupCount(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAllGroupCount(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // newGroupCount and totalMemberCount are read with getInt and narrowed to 32 bits.
                // The two counts before them use getLong.
                anObject.setNewGroupCount(aCursor.getInt(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setTotalMemberCount(aCursor.getInt(index));
           	}
       		index++;
             // Version is the last column at position 9.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.InvitationTable mapping the table Invitation.
     */
    
    public static final class InvitationTable {
        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "Invitation";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field groupId.
         */
        public static final String COLUMN_NAME_groupId = "groupId";

        /**
         * The column name for field isPending.
         */
        public static final String COLUMN_NAME_isPending = "isPending";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * groupId 5, isPending 6, version 7.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + InvitationTable.TABLE_NAME + " ( " + InvitationTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + InvitationTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + InvitationTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + InvitationTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + InvitationTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + InvitationTable.COLUMN_NAME_groupId + " INTEGER" +
	 	            "," + InvitationTable.COLUMN_NAME_isPending + " INTEGER" +
               	 			"," + InvitationTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + InvitationTable.TABLE_NAME;

        /**
         * Creates the Invitation table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(InvitationTable.createTableStatement);
        }

        /**
         * Drops the Invitation table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(InvitationTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final Invitation anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(InvitationTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(InvitationTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(InvitationTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(InvitationTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(InvitationTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(InvitationTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getGroupId() != null) {
                values.put(InvitationTable.COLUMN_NAME_groupId, anObject.getGroupId());
            }
                // Only Boolean.TRUE stores 1. An invitation whose isPending is null reads back as
                // not pending.
                values.put(InvitationTable.COLUMN_NAME_isPending, (anObject.getIsPending() == Boolean.TRUE ? 1 : 0));
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The Invitation instance.
         */
        public static Invitation fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the eight columns in
           	// create-statement order.
           	final Invitation anObject = new Invitation();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setGroupId(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsPending(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
             // Version is the last column at position 7.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.LoginTable mapping the table Login.
     */
    public static final class LoginTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "Login";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field email.
         */
        public static final String COLUMN_NAME_email = "email";

        /**
         * The column name for field password.
         */
        public static final String COLUMN_NAME_password = "password";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4, email
         * 5, password 6, version 7.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + LoginTable.TABLE_NAME + " ( " + LoginTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + LoginTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + LoginTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + LoginTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + LoginTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + LoginTable.COLUMN_NAME_email + " TEXT" +
	 	            "," + LoginTable.COLUMN_NAME_password + " TEXT" +
               	 			"," + LoginTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + LoginTable.TABLE_NAME;

        /**
         * Creates the Login table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(LoginTable.createTableStatement);
        }

        /**
         * Drops the Login table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(LoginTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final Login anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(LoginTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(LoginTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(LoginTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(LoginTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(LoginTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(LoginTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getEmail() != null) {
                values.put(LoginTable.COLUMN_NAME_email, anObject.getEmail());
            }
            // A null password is left out, so an update keeps the previously stored value rather
            // than clearing it.
            if (anObject.getPassword() != null) {
                values.put(LoginTable.COLUMN_NAME_password, anObject.getPassword());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The Login instance.
         */
        public static Login fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the eight columns in
           	// create-statement order.
           	final Login anObject = new Login();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEmail(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setPassword(aCursor.getString(index));
           	}
       		index++;
             // Version is the last column at position 7.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.MileageReportTable mapping the table MileageReport.
     */
    public static final class MileageReportTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "MileageReport";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field uid.
         */
        public static final String COLUMN_NAME_uid = "uid";

        /**
         * The column name for field timestamp.
         */
        public static final String COLUMN_NAME_timestamp = "timestamp";

        /**
         * The column name for field mileageInKm.
         */
        public static final String COLUMN_NAME_mileageInKm = "mileageInKm";

        /**
         * The column name for field litersTanked.
         */
        public static final String COLUMN_NAME_litersTanked = "litersTanked";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4, uid 5,
         * timestamp 6, mileageInKm 7, litersTanked 8, version 9.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + MileageReportTable.TABLE_NAME + " ( " + MileageReportTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + MileageReportTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + MileageReportTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + MileageReportTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + MileageReportTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + MileageReportTable.COLUMN_NAME_uid + " TEXT" +
	 	            "," + MileageReportTable.COLUMN_NAME_timestamp + " INTEGER" +
	 	            "," + MileageReportTable.COLUMN_NAME_mileageInKm + " INTEGER" +
	 	            "," + MileageReportTable.COLUMN_NAME_litersTanked + " REAL" +
               	 			"," + MileageReportTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + MileageReportTable.TABLE_NAME;

        /**
         * Creates the MileageReport table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(MileageReportTable.createTableStatement);
        }

        /**
         * Drops the MileageReport table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(MileageReportTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final MileageReport anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(MileageReportTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(MileageReportTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(MileageReportTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(MileageReportTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(MileageReportTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(MileageReportTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getUid() != null) {
                values.put(MileageReportTable.COLUMN_NAME_uid, anObject.getUid());
            }
            if (anObject.getTimestamp() != null) {
                // The timestamp is stored as epoch milliseconds. A Date whose getTime() is 1500 is
                // stored as 1500.
                values.put(MileageReportTable.COLUMN_NAME_timestamp, anObject.getTimestamp().getTime());
            }
            if (anObject.getMileageInKm() != null) {
                values.put(MileageReportTable.COLUMN_NAME_mileageInKm, anObject.getMileageInKm());
            }
            if (anObject.getLitersTanked() != null) {
                values.put(MileageReportTable.COLUMN_NAME_litersTanked, anObject.getLitersTanked());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The MileageReport instance.
         */
        public static MileageReport fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the ten columns in
           	// create-statement order.
           	final MileageReport anObject = new MileageReport();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setUid(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setTimestamp(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMileageInKm(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLitersTanked(aCursor.getDouble(index));
           	}
       		index++;
             // Version is the last column at position 9.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.NotificationSettingsTable mapping the table NotificationSettings.
     */
    public static final class NotificationSettingsTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "NotificationSettings";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field notifyNewBadge.
         */
        public static final String COLUMN_NAME_notifyNewBadge = "notifyNewBadge";

        /**
         * The column name for field notifyNewGroup.
         */
        public static final String COLUMN_NAME_notifyNewGroup = "notifyNewGroup";

        /**
         * The column name for field notifyNewAttentionPoint.
         */
        public static final String COLUMN_NAME_notifyNewAttentionPoint = "notifyNewAttentionPoint";

        /**
         * The column name for field autoDetectRideStart.
         */
        public static final String COLUMN_NAME_autoDetectRideStart = "autoDetectRideStart";

        /**
         * The column name for field autoDetectRideStop.
         */
        public static final String COLUMN_NAME_autoDetectRideStop = "autoDetectRideStop";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * notifyNewBadge 5, notifyNewGroup 6, notifyNewAttentionPoint 7, autoDetectRideStart 8,
         * autoDetectRideStop 9, version 10.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + NotificationSettingsTable.TABLE_NAME + " ( " + NotificationSettingsTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + NotificationSettingsTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + NotificationSettingsTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + NotificationSettingsTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + NotificationSettingsTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + NotificationSettingsTable.COLUMN_NAME_notifyNewBadge + " INTEGER" +
	 	            "," + NotificationSettingsTable.COLUMN_NAME_notifyNewGroup + " INTEGER" +
	 	            "," + NotificationSettingsTable.COLUMN_NAME_notifyNewAttentionPoint + " INTEGER" +
	 	            "," + NotificationSettingsTable.COLUMN_NAME_autoDetectRideStart + " INTEGER" +
	 	            "," + NotificationSettingsTable.COLUMN_NAME_autoDetectRideStop + " INTEGER" +
               	 			"," + NotificationSettingsTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + NotificationSettingsTable.TABLE_NAME;

        /**
         * Creates the NotificationSettings table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(NotificationSettingsTable.createTableStatement);
        }

        /**
         * Drops the NotificationSettings table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(NotificationSettingsTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final NotificationSettings anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(NotificationSettingsTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(NotificationSettingsTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(NotificationSettingsTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(NotificationSettingsTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(NotificationSettingsTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(NotificationSettingsTable.COLUMN_NAME_version, anObject.getVersion());
                // All five switches store 1 only for Boolean.TRUE. A settings object with a switch
                // left null is saved, and later loaded, with that switch FALSE.
                values.put(NotificationSettingsTable.COLUMN_NAME_notifyNewBadge, (anObject.getNotifyNewBadge() == Boolean.TRUE ? 1 : 0));
                values.put(NotificationSettingsTable.COLUMN_NAME_notifyNewGroup, (anObject.getNotifyNewGroup() == Boolean.TRUE ? 1 : 0));
                values.put(NotificationSettingsTable.COLUMN_NAME_notifyNewAttentionPoint, (anObject.getNotifyNewAttentionPoint() == Boolean.TRUE ? 1 : 0));
                values.put(NotificationSettingsTable.COLUMN_NAME_autoDetectRideStart, (anObject.getAutoDetectRideStart() == Boolean.TRUE ? 1 : 0));
                values.put(NotificationSettingsTable.COLUMN_NAME_autoDetectRideStop, (anObject.getAutoDetectRideStop() == Boolean.TRUE ? 1 : 0));
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The NotificationSettings instance.
         */
        public static NotificationSettings fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 11 columns in
           	// create-statement order.
           	final NotificationSettings anObject = new NotificationSettings();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setNotifyNewBadge(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setNotifyNewGroup(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setNotifyNewAttentionPoint(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setAutoDetectRideStart(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setAutoDetectRideStop(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
             // Version is the last column at position 10.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.PointInTimeTable mapping the table PointInTime.
     */
    public static final class PointInTimeTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "PointInTime";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field isWayPoint.
         */
        public static final String COLUMN_NAME_isWayPoint = "isWayPoint";

        /**
         * The column name for field timestamp.
         */
        public static final String COLUMN_NAME_timestamp = "timestamp";

        /**
         * The column name for field latitude.
         */
        public static final String COLUMN_NAME_latitude = "latitude";

        /**
         * The column name for field longitude.
         */
        public static final String COLUMN_NAME_longitude = "longitude";

        /**
         * The column name for field altitude.
         */
        public static final String COLUMN_NAME_altitude = "altitude";

        /**
         * The column name for field isFixed.
         */
        public static final String COLUMN_NAME_isFixed = "isFixed";

        /**
         * The column name for field addressLine.
         */
        public static final String COLUMN_NAME_addressLine = "addressLine";

        /**
         * The column name for field locality.
         */
        public static final String COLUMN_NAME_locality = "locality";

        /**
         * The column name for field accelerationValueSum.
         */
        public static final String COLUMN_NAME_accelerationValueSum = "accelerationValueSum";

        /**
         * The column name for field accelerationValueX.
         */
        public static final String COLUMN_NAME_accelerationValueX = "accelerationValueX";

        /**
         * The column name for field accelerationValueY.
         */
        public static final String COLUMN_NAME_accelerationValueY = "accelerationValueY";

        /**
         * The column name for field accelerationValueZ.
         */
        public static final String COLUMN_NAME_accelerationValueZ = "accelerationValueZ";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * isWayPoint 5, timestamp 6, latitude 7, longitude 8, altitude 9, isFixed 10, addressLine
         * 11, locality 12, accelerationValueSum 13, accelerationValueX 14, accelerationValueY 15,
         * accelerationValueZ 16, version 17. isWayPoint at 5 moves every later column one place
         * compared with AttentionPoint.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + PointInTimeTable.TABLE_NAME + " ( " + PointInTimeTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + PointInTimeTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + PointInTimeTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + PointInTimeTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + PointInTimeTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + PointInTimeTable.COLUMN_NAME_isWayPoint + " INTEGER" +
	 	            "," + PointInTimeTable.COLUMN_NAME_timestamp + " INTEGER" +
	 	            "," + PointInTimeTable.COLUMN_NAME_latitude + " REAL" +
	 	            "," + PointInTimeTable.COLUMN_NAME_longitude + " REAL" +
	 	            "," + PointInTimeTable.COLUMN_NAME_altitude + " REAL" +
	 	            "," + PointInTimeTable.COLUMN_NAME_isFixed + " INTEGER" +
	 	            "," + PointInTimeTable.COLUMN_NAME_addressLine + " TEXT" +
	 	            "," + PointInTimeTable.COLUMN_NAME_locality + " TEXT" +
	 	            "," + PointInTimeTable.COLUMN_NAME_accelerationValueSum + " REAL" +
	 	            "," + PointInTimeTable.COLUMN_NAME_accelerationValueX + " REAL" +
	 	            "," + PointInTimeTable.COLUMN_NAME_accelerationValueY + " REAL" +
	 	            "," + PointInTimeTable.COLUMN_NAME_accelerationValueZ + " REAL" +
               	 			"," + PointInTimeTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + PointInTimeTable.TABLE_NAME;

        /**
         * Creates the PointInTime table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(PointInTimeTable.createTableStatement);
        }

        /**
         * Drops the PointInTime table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(PointInTimeTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final PointInTime anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(PointInTimeTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(PointInTimeTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(PointInTimeTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(PointInTimeTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(PointInTimeTable.COLUMN_NAME_version, anObject.getVersion());
                // Only Boolean.TRUE stores 1. A null isWayPoint or isFixed reads back as FALSE.
                values.put(PointInTimeTable.COLUMN_NAME_isWayPoint, (anObject.getIsWayPoint() == Boolean.TRUE ? 1 : 0));
                if (anObject.getTimestamp() != null) {
                    // The timestamp is stored as epoch milliseconds and rebuilt with new
                    // Date(long) in fromCursor.
                    values.put(PointInTimeTable.COLUMN_NAME_timestamp, anObject.getTimestamp().getTime());
                }
            if (anObject.getLatitude() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_latitude, anObject.getLatitude());
            }
            if (anObject.getLongitude() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_longitude, anObject.getLongitude());
            }
            if (anObject.getAltitude() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_altitude, anObject.getAltitude());
            }
                values.put(PointInTimeTable.COLUMN_NAME_isFixed, (anObject.getIsFixed() == Boolean.TRUE ? 1 : 0));
            if (anObject.getAddressLine() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_addressLine, anObject.getAddressLine());
            }
            if (anObject.getLocality() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_locality, anObject.getLocality());
            }
            if (anObject.getAccelerationValueSum() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_accelerationValueSum, anObject.getAccelerationValueSum());
            }
            if (anObject.getAccelerationValueX() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_accelerationValueX, anObject.getAccelerationValueX());
            }
            if (anObject.getAccelerationValueY() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_accelerationValueY, anObject.getAccelerationValueY());
            }
            if (anObject.getAccelerationValueZ() != null) {
                values.put(PointInTimeTable.COLUMN_NAME_accelerationValueZ, anObject.getAccelerationValueZ());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The PointInTime instance.
         */
        public static PointInTime fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 18 columns in
           	// create-statement order.
           	final PointInTime anObject = new PointInTime();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsWayPoint(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setTimestamp(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLatitude(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLongitude(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAltitude(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsFixed(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAddressLine(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLocality(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationValueSum(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationValueX(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationValueY(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationValueZ(aCursor.getDouble(index));
           	}
       		index++;
             // Version is the last column at position 17.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.RideCorrelationTable mapping the table RideCorrelation.
     */
    public static final class RideCorrelationTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "RideCorrelation";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field speedXCorrFactor.
         */
        public static final String COLUMN_NAME_speedXCorrFactor = "speedXCorrFactor";

        /**
         * The column name for field speedYCorrFactor.
         */
        public static final String COLUMN_NAME_speedYCorrFactor = "speedYCorrFactor";

        /**
         * The column name for field speedZCorrFactor.
         */
        public static final String COLUMN_NAME_speedZCorrFactor = "speedZCorrFactor";

        /**
         * The column name for field directionXCorrFactor.
         */
        public static final String COLUMN_NAME_directionXCorrFactor = "directionXCorrFactor";

        /**
         * The column name for field directionYCorrFactor.
         */
        public static final String COLUMN_NAME_directionYCorrFactor = "directionYCorrFactor";

        /**
         * The column name for field directionZCorrFactor.
         */
        public static final String COLUMN_NAME_directionZCorrFactor = "directionZCorrFactor";

        /**
         * The column name for field correlationComplete.
         */
        public static final String COLUMN_NAME_correlationComplete = "correlationComplete";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * speedX/Y/Z factors 5 to 7, direction X/Y/Z factors 8 to 10, correlationComplete 11,
         * version 12.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + RideCorrelationTable.TABLE_NAME + " ( " + RideCorrelationTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + RideCorrelationTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + RideCorrelationTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + RideCorrelationTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + RideCorrelationTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + RideCorrelationTable.COLUMN_NAME_speedXCorrFactor + " REAL" +
	 	            "," + RideCorrelationTable.COLUMN_NAME_speedYCorrFactor + " REAL" +
	 	            "," + RideCorrelationTable.COLUMN_NAME_speedZCorrFactor + " REAL" +
	 	            "," + RideCorrelationTable.COLUMN_NAME_directionXCorrFactor + " REAL" +
	 	            "," + RideCorrelationTable.COLUMN_NAME_directionYCorrFactor + " REAL" +
	 	            "," + RideCorrelationTable.COLUMN_NAME_directionZCorrFactor + " REAL" +
	 	            "," + RideCorrelationTable.COLUMN_NAME_correlationComplete + " INTEGER" +
               	 			"," + RideCorrelationTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + RideCorrelationTable.TABLE_NAME;

        /**
         * Creates the RideCorrelation table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(RideCorrelationTable.createTableStatement);
        }

        /**
         * Drops the RideCorrelation table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(RideCorrelationTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final RideCorrelation anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(RideCorrelationTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(RideCorrelationTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(RideCorrelationTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(RideCorrelationTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(RideCorrelationTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(RideCorrelationTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getSpeedXCorrFactor() != null) {
                values.put(RideCorrelationTable.COLUMN_NAME_speedXCorrFactor, anObject.getSpeedXCorrFactor());
            }
            if (anObject.getSpeedYCorrFactor() != null) {
                values.put(RideCorrelationTable.COLUMN_NAME_speedYCorrFactor, anObject.getSpeedYCorrFactor());
            }
            if (anObject.getSpeedZCorrFactor() != null) {
                values.put(RideCorrelationTable.COLUMN_NAME_speedZCorrFactor, anObject.getSpeedZCorrFactor());
            }
            if (anObject.getDirectionXCorrFactor() != null) {
                values.put(RideCorrelationTable.COLUMN_NAME_directionXCorrFactor, anObject.getDirectionXCorrFactor());
            }
            if (anObject.getDirectionYCorrFactor() != null) {
                values.put(RideCorrelationTable.COLUMN_NAME_directionYCorrFactor, anObject.getDirectionYCorrFactor());
            }
            if (anObject.getDirectionZCorrFactor() != null) {
                values.put(RideCorrelationTable.COLUMN_NAME_directionZCorrFactor, anObject.getDirectionZCorrFactor());
            }
                // Only Boolean.TRUE stores 1. An unset correlationComplete reads back as FALSE.
                values.put(RideCorrelationTable.COLUMN_NAME_correlationComplete, (anObject.getCorrelationComplete() == Boolean.TRUE ? 1 : 0));
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The RideCorrelation instance.
         */
        public static RideCorrelation fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 13 columns in
           	// create-statement order.
           	final RideCorrelation anObject = new RideCorrelation();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setSpeedXCorrFactor(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setSpeedYCorrFactor(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setSpeedZCorrFactor(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setDirectionXCorrFactor(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setDirectionYCorrFactor(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setDirectionZCorrFactor(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setCorrelationComplete(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
             // Version is the last column at position 12.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.RideStatisticsSummaryTable mapping the table RideStatisticsSummary.
     */
    public static final class RideStatisticsSummaryTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "RideStatisticsSummary";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field rideCount.
         */
        public static final String COLUMN_NAME_rideCount = "rideCount";

        /**
         * The column name for field totalDrivingTimeInHours.
         */
        public static final String COLUMN_NAME_totalDrivingTimeInHours = "totalDrivingTimeInHours";

        /**
         * The column name for field totalDistanceDrivenInKm.
         */
        public static final String COLUMN_NAME_totalDistanceDrivenInKm = "totalDistanceDrivenInKm";

        /**
         * The column name for field overallScore.
         */
        public static final String COLUMN_NAME_overallScore = "overallScore";

        /**
         * The column name for field safetyScore.
         */
        public static final String COLUMN_NAME_safetyScore = "safetyScore";

        /**
         * The column name for field energyScore.
         */
        public static final String COLUMN_NAME_energyScore = "energyScore";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * rideCount 5, totalDrivingTimeInHours 6, totalDistanceDrivenInKm 7, overallScore 8,
         * safetyScore 9, energyScore 10, version 11. The three scores are INTEGER here and are
         * read with getInt.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + RideStatisticsSummaryTable.TABLE_NAME + " ( " + RideStatisticsSummaryTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + RideStatisticsSummaryTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + RideStatisticsSummaryTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + RideStatisticsSummaryTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + RideStatisticsSummaryTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + RideStatisticsSummaryTable.COLUMN_NAME_rideCount + " INTEGER" +
	 	            "," + RideStatisticsSummaryTable.COLUMN_NAME_totalDrivingTimeInHours + " REAL" +
	 	            "," + RideStatisticsSummaryTable.COLUMN_NAME_totalDistanceDrivenInKm + " REAL" +
	 	            "," + RideStatisticsSummaryTable.COLUMN_NAME_overallScore + " INTEGER" +
	 	            "," + RideStatisticsSummaryTable.COLUMN_NAME_safetyScore + " INTEGER" +
	 	            "," + RideStatisticsSummaryTable.COLUMN_NAME_energyScore + " INTEGER" +
               	 			"," + RideStatisticsSummaryTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + RideStatisticsSummaryTable.TABLE_NAME;

        /**
         * Creates the RideStatisticsSummary table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(RideStatisticsSummaryTable.createTableStatement);
        }

        /**
         * Drops the RideStatisticsSummary table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(RideStatisticsSummaryTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final RideStatisticsSummary anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(RideStatisticsSummaryTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(RideStatisticsSummaryTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(RideStatisticsSummaryTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(RideStatisticsSummaryTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(RideStatisticsSummaryTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(RideStatisticsSummaryTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getRideCount() != null) {
                values.put(RideStatisticsSummaryTable.COLUMN_NAME_rideCount, anObject.getRideCount());
            }
            if (anObject.getTotalDrivingTimeInHours() != null) {
                values.put(RideStatisticsSummaryTable.COLUMN_NAME_totalDrivingTimeInHours, anObject.getTotalDrivingTimeInHours());
            }
            if (anObject.getTotalDistanceDrivenInKm() != null) {
                values.put(RideStatisticsSummaryTable.COLUMN_NAME_totalDistanceDrivenInKm, anObject.getTotalDistanceDrivenInKm());
            }
            if (anObject.getOverallScore() != null) {
                values.put(RideStatisticsSummaryTable.COLUMN_NAME_overallScore, anObject.getOverallScore());
            }
            if (anObject.getSafetyScore() != null) {
                values.put(RideStatisticsSummaryTable.COLUMN_NAME_safetyScore, anObject.getSafetyScore());
            }
            if (anObject.getEnergyScore() != null) {
                values.put(RideStatisticsSummaryTable.COLUMN_NAME_energyScore, anObject.getEnergyScore());
            }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The RideStatisticsSummary instance.
         */
        public static RideStatisticsSummary fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 12 columns in
           	// create-statement order.
           	final RideStatisticsSummary anObject = new RideStatisticsSummary();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setRideCount(aCursor.getInt(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setTotalDrivingTimeInHours(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setTotalDistanceDrivenInKm(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setOverallScore(aCursor.getInt(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setSafetyScore(aCursor.getInt(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEnergyScore(aCursor.getInt(index));
           	}
       		index++;
             // Version is the last column at position 11.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.RideTable mapping the table Ride.
     */
    public static final class RideTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "Ride";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field lastModified.
         */
        public static final String COLUMN_NAME_lastModified = "lastModified";

        /**
         * The column name for field uid.
         */
        public static final String COLUMN_NAME_uid = "uid";

        /**
         * The column name for field isActive.
         */
        public static final String COLUMN_NAME_isActive = "isActive";

        /**
         * The column name for field startDate.
         */
        public static final String COLUMN_NAME_startDate = "startDate";

        /**
         * The column name for field startAddress.
         */
        public static final String COLUMN_NAME_startAddress = "startAddress";

        /**
         * The column name for field endDate.
         */
        public static final String COLUMN_NAME_endDate = "endDate";

        /**
         * The column name for field endAddress.
         */
        public static final String COLUMN_NAME_endAddress = "endAddress";

        /**
         * The column name for field score.
         */
        public static final String COLUMN_NAME_score = "score";

        /**
         * The column name for field startPoint.
         */
        public static final String COLUMN_NAME_startPoint = "startPointKey";

        /**
         * The column name for field endPoint.
         */
        public static final String COLUMN_NAME_endPoint = "endPointKey";

        /**
         * The column name for field wayPoints.
         */
        public static final String COLUMN_NAME_wayPoints = "wayPointsKey";

        /**
         * The column name for field accelerationData.
         */
        public static final String COLUMN_NAME_accelerationData = "accelerationDataKey";

        /**
         * The column name for field distanceInKm.
         */
        public static final String COLUMN_NAME_distanceInKm = "distanceInKm";

        /**
         * The column name for field durationInMinutes.
         */
        public static final String COLUMN_NAME_durationInMinutes = "durationInMinutes";

        /**
         * The column name for field avgSpeedInKmHour.
         */
        public static final String COLUMN_NAME_avgSpeedInKmHour = "avgSpeedInKmHour";

        /**
         * The column name for field classification.
         */
        public static final String COLUMN_NAME_classification = "classificationKey";

        /**
         * The column name for field attentionPoints.
         */
        public static final String COLUMN_NAME_attentionPoints = "attentionPointsKey";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order in fromCursor is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3,
         * imageUrl 4, lastModified 5, uid 6, isActive 7, startDate 8, startAddress 9, endDate 10,
         * endAddress 11, score 12, startPointKey 13, endPointKey 14, accelerationDataKey 15,
         * distanceInKm 16, durationInMinutes 17, avgSpeedInKmHour 18, classificationKey 19,
         * version 20. The wayPoints and attentionPoints constants have no column in this
         * statement, so neither toValues nor fromCursor reads or writes them.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + RideTable.TABLE_NAME + " ( " + RideTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + RideTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + RideTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + RideTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + RideTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + RideTable.COLUMN_NAME_lastModified + " INTEGER" +
	 	            "," + RideTable.COLUMN_NAME_uid + " TEXT" +
	 	            "," + RideTable.COLUMN_NAME_isActive + " INTEGER" +
	 	            "," + RideTable.COLUMN_NAME_startDate + " INTEGER" +
	 	            "," + RideTable.COLUMN_NAME_startAddress + " TEXT" +
	 	            "," + RideTable.COLUMN_NAME_endDate + " INTEGER" +
	 	            "," + RideTable.COLUMN_NAME_endAddress + " TEXT" +
	 	            "," + RideTable.COLUMN_NAME_score + " REAL" +
	 	            "," + RideTable.COLUMN_NAME_startPoint + " INTEGER" +
	 	            "," + RideTable.COLUMN_NAME_endPoint + " INTEGER" +
	 	            "," + RideTable.COLUMN_NAME_accelerationData + " INTEGER" +
	 	            "," + RideTable.COLUMN_NAME_distanceInKm + " REAL" +
	 	            "," + RideTable.COLUMN_NAME_durationInMinutes + " REAL" +
	 	            "," + RideTable.COLUMN_NAME_avgSpeedInKmHour + " REAL" +
	 	            "," + RideTable.COLUMN_NAME_classification + " INTEGER" +
               	 			"," + RideTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + RideTable.TABLE_NAME;

        /**
         * Creates the Ride table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(RideTable.createTableStatement);
        }

        /**
         * Drops the Ride table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(RideTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final Ride anObject) {
            final ContentValues values = new ContentValues();
            if (anObject.getKey() != -1) {
                values.put(RideTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(RideTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(RideTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(RideTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(RideTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(RideTable.COLUMN_NAME_version, anObject.getVersion());
            // lastModified is stored as epoch milliseconds. Leaving it out on an update keeps the
            // previously stored time.
            if (anObject.getLastModified() != null) {
                values.put(RideTable.COLUMN_NAME_lastModified, anObject.getLastModified().getTime());
            }
            if (anObject.getUid() != null) {
                values.put(RideTable.COLUMN_NAME_uid, anObject.getUid());
            }
                // Only Boolean.TRUE stores 1. A Ride whose isActive is null is stored, and later
                // read, as not active.
                values.put(RideTable.COLUMN_NAME_isActive, (anObject.getIsActive() == Boolean.TRUE ? 1 : 0));
                if (anObject.getStartDate() != null) {
                    values.put(RideTable.COLUMN_NAME_startDate, anObject.getStartDate().getTime());
                }
            if (anObject.getStartAddress() != null) {
                values.put(RideTable.COLUMN_NAME_startAddress, anObject.getStartAddress());
            }
                if (anObject.getEndDate() != null) {
                    values.put(RideTable.COLUMN_NAME_endDate, anObject.getEndDate().getTime());
                }
            if (anObject.getEndAddress() != null) {
                values.put(RideTable.COLUMN_NAME_endAddress, anObject.getEndAddress());
            }
            if (anObject.getScore() != null) {
                values.put(RideTable.COLUMN_NAME_score, anObject.getScore());
            }
                // The start point, end point and acceleration data are stored only as their keys,
                // not as embedded values. These three columns, and the classification key below,
                // are put on every call without a null check.
                values.put(RideTable.COLUMN_NAME_startPoint, anObject.getStartPointKey());
                values.put(RideTable.COLUMN_NAME_endPoint, anObject.getEndPointKey());
                values.put(RideTable.COLUMN_NAME_accelerationData, anObject.getAccelerationDataKey());
            // The value from getDistanceInMeters goes into the column named distanceInKm, and
            // fromCursor reads it back through setDistanceInMeters. The stored number keeps
            // whatever unit the getter uses, and no conversion happens in either direction.
            if (anObject.getDistanceInMeters() != null) {
                values.put(RideTable.COLUMN_NAME_distanceInKm, anObject.getDistanceInMeters());
            }
            if (anObject.getDurationInMinutes() != null) {
                values.put(RideTable.COLUMN_NAME_durationInMinutes, anObject.getDurationInMinutes());
            }
            if (anObject.getAvgSpeedInKmHour() != null) {
                values.put(RideTable.COLUMN_NAME_avgSpeedInKmHour, anObject.getAvgSpeedInKmHour());
            }
                // The classification is likewise kept as a key only.
                values.put(RideTable.COLUMN_NAME_classification, anObject.getClassificationKey());
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The Ride instance.
         */
        public static Ride fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must list all 21 Ride columns in
           	// create-statement order.
           	final Ride anObject = new Ride();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // SyncStatus.valueOf throws on NULL or unknown text, so a Ride row without a valid
            // status cannot be loaded.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLastModified(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setUid(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setIsActive(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setStartDate(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setStartAddress(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEndDate(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setEndAddress(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setScore(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setStartPointKey(aCursor.getLong(index));
           	}
            index++;
            if (!aCursor.isNull(index)) {
                anObject.setEndPointKey(aCursor.getLong(index));
           	}
            index++;
            if (!aCursor.isNull(index)) {
                anObject.setAccelerationDataKey(aCursor.getLong(index));
           	}
            index++;
            // Position 16 is the distanceInKm column. Its value goes back into the meters field
            // unchanged, mirroring toValues.
            if (!aCursor.isNull(index)) {
                anObject.setDistanceInMeters(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setDurationInMinutes(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAvgSpeedInKmHour(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setClassificationKey(aCursor.getLong(index));
           	}
            index++;
             // Version is the last column at position 20.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.SettingsTable mapping the table Settings.
     */
    public static final class SettingsTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "Settings";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field firstStart.
         */
        public static final String COLUMN_NAME_firstStart = "firstStart";

        /**
         * The column name for field loginCompleted.
         */
        public static final String COLUMN_NAME_loginCompleted = "loginCompleted";

        /**
         * The column name for field rideActive.
         */
        public static final String COLUMN_NAME_rideActive = "rideActive";

        /**
         * The column name for field passwordChangeInProgress.
         */
        public static final String COLUMN_NAME_passwordChangeInProgress = "passwordChangeInProgress";

        /**
         * The column name for field driverLastSynchronized.
         */
        public static final String COLUMN_NAME_driverLastSynchronized = "driverLastSynchronized";

        /**
         * The column name for field ridesLastSynchronized.
         */
        public static final String COLUMN_NAME_ridesLastSynchronized = "ridesLastSynchronized";

        /**
         * The column name for field mileageReportslastSynchronized.
         */
        public static final String COLUMN_NAME_mileageReportslastSynchronized = "mileageReportslastSynchronized";

        /**
         * The column name for field allGroupsLastSynchronized.
         */
        public static final String COLUMN_NAME_allGroupsLastSynchronized = "allGroupsLastSynchronized";

        /**
         * The column name for field myGroupsLastSynchronized.
         */
        public static final String COLUMN_NAME_myGroupsLastSynchronized = "myGroupsLastSynchronized";

        /**
         * The column name for field invitationsLastSynchronized.
         */
        public static final String COLUMN_NAME_invitationsLastSynchronized = "invitationsLastSynchronized";

        /**
         * The column name for field badgesLastCalculated.
         */
        public static final String COLUMN_NAME_badgesLastCalculated = "badgesLastCalculated";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * firstStart 5, loginCompleted 6, rideActive 7, passwordChangeInProgress 8, the six sync
         * times 9 to 14, badgesLastCalculated 15, version 16.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + SettingsTable.TABLE_NAME + " ( " + SettingsTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + SettingsTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + SettingsTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + SettingsTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + SettingsTable.COLUMN_NAME_firstStart + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_loginCompleted + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_rideActive + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_passwordChangeInProgress + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_driverLastSynchronized + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_ridesLastSynchronized + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_mileageReportslastSynchronized + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_allGroupsLastSynchronized + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_myGroupsLastSynchronized + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_invitationsLastSynchronized + " INTEGER" +
	 	            "," + SettingsTable.COLUMN_NAME_badgesLastCalculated + " INTEGER" +
               	 			"," + SettingsTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + SettingsTable.TABLE_NAME;

        /**
         * Creates the Settings table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(SettingsTable.createTableStatement);
        }

        /**
         * Drops the Settings table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(SettingsTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final Settings anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(SettingsTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(SettingsTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(SettingsTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(SettingsTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(SettingsTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(SettingsTable.COLUMN_NAME_version, anObject.getVersion());
                // The four flags store 1 only for Boolean.TRUE. A Settings with firstStart left
                // null is saved as 0 and loads as FALSE.
                values.put(SettingsTable.COLUMN_NAME_firstStart, (anObject.getFirstStart() == Boolean.TRUE ? 1 : 0));
                values.put(SettingsTable.COLUMN_NAME_loginCompleted, (anObject.getLoginCompleted() == Boolean.TRUE ? 1 : 0));
                values.put(SettingsTable.COLUMN_NAME_rideActive, (anObject.getRideActive() == Boolean.TRUE ? 1 : 0));
                values.put(SettingsTable.COLUMN_NAME_passwordChangeInProgress, (anObject.getPasswordChangeInProgress() == Boolean.TRUE ? 1 : 0));
                // Sync times are stored as epoch milliseconds. A null time is left out, so an
                // update keeps the earlier stored time instead of clearing it.
                if (anObject.getDriverLastSynchronized() != null) {
                    values.put(SettingsTable.COLUMN_NAME_driverLastSynchronized, anObject.getDriverLastSynchronized().getTime());
                }
                if (anObject.getRidesLastSynchronized() != null) {
                    values.put(SettingsTable.COLUMN_NAME_ridesLastSynchronized, anObject.getRidesLastSynchronized().getTime());
                }
                if (anObject.getMileageReportslastSynchronized() != null) {
                    values.put(SettingsTable.COLUMN_NAME_mileageReportslastSynchronized, anObject.getMileageReportslastSynchronized().getTime());
                }
                if (anObject.getAllGroupsLastSynchronized() != null) {
                    values.put(SettingsTable.COLUMN_NAME_allGroupsLastSynchronized, anObject.getAllGroupsLastSynchronized().getTime());
                }
                if (anObject.getMyGroupsLastSynchronized() != null) {
                    values.put(SettingsTable.COLUMN_NAME_myGroupsLastSynchronized, anObject.getMyGroupsLastSynchronized().getTime());
                }
                if (anObject.getInvitationsLastSynchronized() != null) {
                    values.put(SettingsTable.COLUMN_NAME_invitationsLastSynchronized, anObject.getInvitationsLastSynchronized().getTime());
                }
                if (anObject.getBadgesLastCalculated() != null) {
                    values.put(SettingsTable.COLUMN_NAME_badgesLastCalculated, anObject.getBadgesLastCalculated().getTime());
                }
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The Settings instance.
         */
        public static Settings fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must present the 17 columns in
           	// create-statement order.
           	final Settings anObject = new Settings();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            // valueOf throws for a NULL or unknown sync status.
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setFirstStart(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setLoginCompleted(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setRideActive(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
            anObject.setPasswordChangeInProgress(aCursor.getLong(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // A NULL time leaves the field unset, so a never-synchronized part still reads
                // back as null.
                anObject.setDriverLastSynchronized(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setRidesLastSynchronized(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMileageReportslastSynchronized(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setAllGroupsLastSynchronized(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setMyGroupsLastSynchronized(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setInvitationsLastSynchronized(new Date(aCursor.getLong(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setBadgesLastCalculated(new Date(aCursor.getLong(index)));
           	}
       		index++;
             // Version is the last column at position 16.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.VehicleSettingsTable mapping the table VehicleSettings.
     */
    public static final class VehicleSettingsTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "VehicleSettings";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field licensePlate.
         */
        public static final String COLUMN_NAME_licensePlate = "licensePlate";

        /**
         * The column name for field brand.
         */
        public static final String COLUMN_NAME_brand = "brand";

        /**
         * The column name for field model.
         */
        public static final String COLUMN_NAME_model = "model";

        /**
         * The column name for field fuelType.
         */
        public static final String COLUMN_NAME_fuelType = "fuelType";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * licensePlate 5, brand 6, model 7, fuelType 8, version 9.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + VehicleSettingsTable.TABLE_NAME + " ( " + VehicleSettingsTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + VehicleSettingsTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + VehicleSettingsTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + VehicleSettingsTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + VehicleSettingsTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + VehicleSettingsTable.COLUMN_NAME_licensePlate + " TEXT" +
	 	            "," + VehicleSettingsTable.COLUMN_NAME_brand + " TEXT" +
	 	            "," + VehicleSettingsTable.COLUMN_NAME_model + " TEXT" +
	 	            "," + VehicleSettingsTable.COLUMN_NAME_fuelType + " TEXT" +
               	 			"," + VehicleSettingsTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + VehicleSettingsTable.TABLE_NAME;

        /**
         * Creates the VehicleSettings table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(VehicleSettingsTable.createTableStatement);
        }

        /**
         * Drops the VehicleSettings table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(VehicleSettingsTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final VehicleSettings anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(VehicleSettingsTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(VehicleSettingsTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(VehicleSettingsTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(VehicleSettingsTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(VehicleSettingsTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(VehicleSettingsTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getLicensePlate() != null) {
                values.put(VehicleSettingsTable.COLUMN_NAME_licensePlate, anObject.getLicensePlate());
            }
                // Brand is written without a null guard, so a null CarBrand throws. The enum's
                // toString has to match its constant name for CarBrand.valueOf in fromCursor.
                values.put(VehicleSettingsTable.COLUMN_NAME_brand, anObject.getBrand().toString());
            if (anObject.getModel() != null) {
                values.put(VehicleSettingsTable.COLUMN_NAME_model, anObject.getModel());
            }
                // A null fuel type also throws here, since toString is called on it directly.
                values.put(VehicleSettingsTable.COLUMN_NAME_fuelType, anObject.getFuelType().toString());
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The VehicleSettings instance.
         */
        public static VehicleSettings fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must list the VehicleSettings columns in
           	// create-statement order.
           	final VehicleSettings anObject = new VehicleSettings();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLicensePlate(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // CarBrand.valueOf throws IllegalArgumentException for stored text that names no
                // constant. Removing or renaming a CarBrand constant therefore breaks reading
                // existing rows.
                anObject.setBrand(CarBrand.valueOf(aCursor.getString(index)));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setModel(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setFuelType(FuelType.valueOf(aCursor.getString(index)));
           	}
       		index++;
             // Version is the last column at position 9.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
    /**
     * Class CPU.VehicleTable mapping the table Vehicle.
     */
    public static final class VehicleTable {

        /**
         * The table name.
         */
        public static final String TABLE_NAME              = "Vehicle";

        /**
         * The column name for the locally unique row key.
         */
        public static final String COLUMN_NAME_key         = "_id";

        /**
         * The column name for field ownerKey.
         */
        public static final String COLUMN_NAME_ownerKey = "ownerKey";

        /**
         * The column name for field syncStatus.
         */
        public static final String COLUMN_NAME_syncStatus  = "syncStatus";

        /**
         * The column name for field syncResultCode.
         */
        public static final String COLUMN_NAME_syncResultCode  = "syncResultCode";

        /**
         * The column name for field imageUrl.
         */
        public static final String COLUMN_NAME_imageUrl = "imageUrl";

        /**
         * The column name for field licensePlate.
         */
        public static final String COLUMN_NAME_licensePlate = "licensePlate";

        /**
         * The column name for field brand.
         */
        public static final String COLUMN_NAME_brand = "brand";

        /**
         * The column name for field modelType.
         */
        public static final String COLUMN_NAME_modelType = "modelType";

        /**
         * The column name for field yearBuilt.
         */
        public static final String COLUMN_NAME_yearBuilt = "yearBuilt";

        /**
         * The column name for field weightInKg.
         */
        public static final String COLUMN_NAME_weightInKg = "weightInKg";

        /**
         * The column name for field newValueInEuro.
         */
        public static final String COLUMN_NAME_newValueInEuro = "newValueInEuro";

        /**
         * The column name for field currentValueInEuro.
         */
        public static final String COLUMN_NAME_currentValueInEuro = "currentValueInEuro";

        /**
         * The column name for field fuelType.
         */
        public static final String COLUMN_NAME_fuelType = "fuelType";

        /**
         * The column name for field version.
         */
        public static final String COLUMN_NAME_version = "version";

        /**
         * The read order is: _id 0, ownerKey 1, syncStatus 2, syncResultCode 3, imageUrl 4,
         * licensePlate 5, brand 6, modelType 7, yearBuilt 8, weightInKg 9, newValueInEuro 10,
         * currentValueInEuro 11, fuelType 12, version 13.
         */
        private static final String createTableStatement = "CREATE TABLE IF NOT EXISTS " + VehicleTable.TABLE_NAME + " ( " + VehicleTable.COLUMN_NAME_key + " INTEGER primary key autoincrement, "
                + VehicleTable.COLUMN_NAME_ownerKey + " INTEGER, "
                + VehicleTable.COLUMN_NAME_syncStatus + " TEXT" + 
	            	 "," + VehicleTable.COLUMN_NAME_syncResultCode + " INTEGER" +
	 	            "," + VehicleTable.COLUMN_NAME_imageUrl + " TEXT" +
	 	            "," + VehicleTable.COLUMN_NAME_licensePlate + " TEXT" +
	 	            "," + VehicleTable.COLUMN_NAME_brand + " TEXT" +
	 	            "," + VehicleTable.COLUMN_NAME_modelType + " TEXT" +
	 	            "," + VehicleTable.COLUMN_NAME_yearBuilt + " INTEGER" +
	 	            "," + VehicleTable.COLUMN_NAME_weightInKg + " INTEGER" +
	 	            "," + VehicleTable.COLUMN_NAME_newValueInEuro + " REAL" +
	 	            "," + VehicleTable.COLUMN_NAME_currentValueInEuro + " REAL" +
	 	            "," + VehicleTable.COLUMN_NAME_fuelType + " TEXT" +
               	 			"," + VehicleTable.COLUMN_NAME_version + " INTEGER" + 
                 			" )";

        private static final String dropTableStatement   = "DROP TABLE IF EXISTS " + VehicleTable.TABLE_NAME;

        /**
         * Creates the Vehicle table.
         * @param aDatabase The database to create the table in.
         */
        public static void createTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(VehicleTable.createTableStatement);
        }

        /**
         * Drops the Vehicle table.
         * @param aDatabase The database to drop the table in.
         */
        public static void dropTable(final SQLiteDatabase aDatabase) {
            aDatabase.execSQL(VehicleTable.dropTableStatement);
        }

        /**
         * Converts an object to a ContentValues instance.
         * 
         * @param anObject
         *            The object data to convert
         * @return The ContentValues instance.
         */
        public static ContentValues toValues(final Vehicle anObject) {
            final ContentValues values = new ContentValues();
            // A key of -1 means no row yet, so the id is left to AUTOINCREMENT.
            if (anObject.getKey() != -1) {
                values.put(VehicleTable.COLUMN_NAME_key, anObject.getKey());
            }
            values.put(VehicleTable.COLUMN_NAME_ownerKey, anObject.getOwnerKey());
            values.put(VehicleTable.COLUMN_NAME_syncStatus, anObject.getSyncStatus().toString());
            values.put(VehicleTable.COLUMN_NAME_syncResultCode, anObject.getSyncResultCode());
            if (anObject.getImageUrl() != null) {
                values.put(VehicleTable.COLUMN_NAME_imageUrl, anObject.getImageUrl());
            }
            values.put(VehicleTable.COLUMN_NAME_version, anObject.getVersion());
            if (anObject.getLicensePlate() != null) {
                values.put(VehicleTable.COLUMN_NAME_licensePlate, anObject.getLicensePlate());
            }
            if (anObject.getBrand() != null) {
                // Here the brand is a plain String written as given. VehicleSettings instead
                // stores a CarBrand constant name in its own brand column, so the two tables do
                // not share a brand representation.
                values.put(VehicleTable.COLUMN_NAME_brand, anObject.getBrand());
            }
            if (anObject.getModelType() != null) {
                values.put(VehicleTable.COLUMN_NAME_modelType, anObject.getModelType());
            }
            if (anObject.getYearBuilt() != null) {
                values.put(VehicleTable.COLUMN_NAME_yearBuilt, anObject.getYearBuilt());
            }
            if (anObject.getWeightInKg() != null) {
                values.put(VehicleTable.COLUMN_NAME_weightInKg, anObject.getWeightInKg());
            }
            if (anObject.getNewValueInEuro() != null) {
                values.put(VehicleTable.COLUMN_NAME_newValueInEuro, anObject.getNewValueInEuro());
            }
            if (anObject.getCurrentValueInEuro() != null) {
                values.put(VehicleTable.COLUMN_NAME_currentValueInEuro, anObject.getCurrentValueInEuro());
            }
                // fuelType has no null guard, so a Vehicle without a fuel type throws here. The
                // stored text has to be a FuelType constant name for fromCursor.
                values.put(VehicleTable.COLUMN_NAME_fuelType, anObject.getFuelType().toString());
            return values;
        }

        /**
         * Extracts a Cursor instance to an object.
         * 
         * @param aCursor
         *            The Cursor containing the object data.
         * @return The Vehicle instance.
         */
        public static Vehicle fromCursor(final Cursor aCursor) {
           	// Values are read by position, so the cursor must list the Vehicle columns in
           	// create-statement order.
           	final Vehicle anObject = new Vehicle();
            int index = 0;
            anObject.setKey(aCursor.getLong(index++));
            anObject.setOwnerKey(aCursor.getLong(index++));
            anObject.setSyncStatus(SyncStatus.valueOf(aCursor.getString(index++)));
            anObject.setSyncResultCode(aCursor.getLong(index++));
            if (!aCursor.isNull(index)) {
                anObject.setImageUrl(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setLicensePlate(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // The brand is read back as raw text with no enum lookup, so any stored string is
                // accepted, unlike VehicleSettings.
                anObject.setBrand(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setModelType(aCursor.getString(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setYearBuilt(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setWeightInKg(aCursor.getLong(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setNewValueInEuro(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                anObject.setCurrentValueInEuro(aCursor.getDouble(index));
           	}
       		index++;
            if (!aCursor.isNull(index)) {
                // FuelType.valueOf throws for text naming no constant, which fails the whole read.
                anObject.setFuelType(FuelType.valueOf(aCursor.getString(index)));
           	}
       		index++;
             // Version is the last column at position 13.
             anObject.setVersion(aCursor.getLong(index++));
            return anObject;
        }
    }
}
