/*
 * Builds and upgrades the app's SQLite schema. SQLiteOpenHelper calls onCreate when no database
 * file exists yet, and onUpgrade when the stored version is older than the one passed to the
 * constructor.
 */
package com.dorvara.greenDriverApp.content;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvara.greenDriverApp.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String LOG_TAG = DatabaseHelper.class.getName();

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table class nested in CPU creates its own table on the given database, in this
        // fixed order, inside the transaction that SQLiteOpenHelper opens around onCreate.
        CPU.SettingsTable.createTable(db);
        CPU.LoginTable.createTable(db);
        CPU.DriverTable.createTable(db);
        CPU.VehicleTable.createTable(db);
        CPU.DriverGroupTable.createTable(db);
        CPU.GroupScoreClassValueTable.createTable(db);
        CPU.GroupStatisticsSummaryTable.createTable(db);
        CPU.RideStatisticsSummaryTable.createTable(db);
        CPU.InvitationTable.createTable(db);
        CPU.BadgeStatisticsSummaryTable.createTable(db);
        CPU.BadgeTable.createTable(db);
        CPU.DrivingClassificationTable.createTable(db);
        CPU.AdviceTable.createTable(db);
        CPU.RideTable.createTable(db);
        CPU.RideCorrelationTable.createTable(db);
        CPU.PointInTimeTable.createTable(db);
        CPU.AttentionPointTable.createTable(db);

        CPU.AccelerationDataTable.createTable(db);
        CPU.AccelerationClassValueTable.createTable(db);

        CPU.MileageReportTable.createTable(db);

        CPU.DriverProfitTable.createTable(db);
        CPU.AttentionSummaryTable.createTable(db);

        CPU.DriverSettingsTable.createTable(db);
        CPU.VehicleSettingsTable.createTable(db);
        CPU.NotificationSettingsTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(LOG_TAG, "Upgrading from version " + oldVersion + " to " + newVersion);
        // Only these three tables are dropped, so their rows are lost while the others keep
        // theirs; onCreate then calls createTable for every table, kept ones included.
        CPU.SettingsTable.dropTable(db);
        CPU.BadgeTable.dropTable(db);
        // InformationElement is dropped with raw SQL using IF EXISTS, so the upgrade does not fail
        // when that table is absent.
        db.execSQL("DROP TABLE IF EXISTS InformationElement");
        onCreate(db);
    }
}
