/*
 * Main screen after login: an action bar with three tabs (dashboard, rides, mileage reports) whose
 * fragments are attached by tab listeners, plus a menu for a new ride, settings, about and logout.
 * onCreate takes the repository and user interaction from the application context, opens the
 * email-confirmation screen if a change is pending, restores the last selected tab, reopens the
 * ride recorder if its measuring service runs, and starts the background sync services. refresh
 * reloads whichever tab is selected. The "newRequestedEmail" preference is read in onCreate and
 * cleared on logout.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.fragment.DashboardScreenFragment;
import com.dorvara.greenDriverApp.fragment.MileageReportSelectScreenFragment;
import com.dorvara.greenDriverApp.fragment.RideSelectScreenFragment;
import com.dorvara.greenDriverApp.fragment.TabListener;
import com.dorvara.greenDriverApp.fragment.TabListenerForListFragment;
import com.dorvara.greenDriverApp.service.GetAttentionPointAddressService;
import com.dorvara.greenDriverApp.service.MeasureAccelerationService_new;
import com.dorvara.greenDriverApp.service.RetryUnscoredRidesWithServerService;
import com.dorvara.greenDriverApp.service.ServiceUtil;
import com.dorvara.greenDriverApp.service.SynchronizeDriverWithServerService;
import com.dorvara.greenDriverApp.service.SynchronizeGroupsWithServerService;
import com.dorvara.greenDriverApp.service.SynchronizeMileageReportsWithServerService;
import com.dorvara.greenDriverApp.service.SynchronizeRidesWithServerService;
import com.dorvara.greenDriverApp.task.WipeDriverTask;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

public class MainActivity extends BaseFragmentActivity {

    /**
     * Holds the Class toString, that is "class " followed by the full class name, and is used with
     * the platform Log rather than the app's own Log helper.
     */
    private static final String LOG_TAG = MainActivity.class.toString();
    private ActionBar actionBar = null;
    

    public static void startFromIntent(Activity startedBy) {
        Intent intent = new Intent(startedBy, MainActivity.class);
        startedBy.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the Sherlock action bar and the views are
        // built with it.
        super.setTheme(R.style.Theme_Sherlock); 
        super.onCreate(savedInstanceState);

        Log.i(LOG_TAG, "onCreate");

        super.setContentView(R.layout.mainscreen);

        setTitle(getResources().getString(R.string.app_name));
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // These inherited fields must be set here, before repository is read further down for the
        // attention-point service.
        applicationContext = (MyApplicationContext) getApplicationContext();
        this.repository = applicationContext.getRepository();
        this.userInteraction = applicationContext.getUserInteraction();

        SharedPreferences prefs = getSharedPreferences("newRequestedEmail", 0);
        String newRequestedEmail = prefs.getString("newRequestedEmail", null);
        // A non-empty stored address means an email change was requested and is not yet confirmed,
        // so the confirmation screen opens on top; logout writes null here to stop this.
        if (newRequestedEmail != null && newRequestedEmail.length() > 0) {
            startActivity(new Intent(this, ConfirmEmailChangeScreenActivity.class));
        }

        // ****** Install actionBar with tabs *****************************
        // the selected tab is saved in onSaveInstanceState and restored below

        actionBar = getSupportActionBar();
        // Tabs are added in a fixed order, overview at index 0, rides at 1 and kilometers at 2,
        // and that index is what onSaveInstanceState stores and the block below restores.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(true);

        ActionBar.Tab tab = actionBar
                .newTab()
                .setText(getResources().getString(R.string.overzicht))
                .setTabListener(
                        new TabListener<DashboardScreenFragment>(this, "OVERZICHT",
                                DashboardScreenFragment.class));
        actionBar.addTab(tab);

        tab = actionBar
                .newTab()
                .setText(getResources().getString(R.string.ritten))
                .setTabListener(
                        new TabListenerForListFragment<RideSelectScreenFragment>(this, "RITTEN",
                                RideSelectScreenFragment.class));
        actionBar.addTab(tab);

        tab = actionBar
                .newTab()
                .setText(getResources().getString(R.string.kilometers))
                .setTabListener(
                        new TabListenerForListFragment<MileageReportSelectScreenFragment>(this,
                                "KILOMETERS", MileageReportSelectScreenFragment.class));
        actionBar.addTab(tab);

        // On a fresh start there is no bundle and the first added tab stays selected; after a
        // rotation the stored index, for example 2, reselects the kilometers tab.
        if (savedInstanceState != null) {
            actionBar.setSelectedNavigationItem(savedInstanceState.getInt("tab", 0));
        }

        // While the acceleration measuring service is running, the recording screen is opened
        // again on top of the tabs.
        boolean isRecording = ServiceUtil.isServiceRunning(this,
                MeasureAccelerationService_new.class.getName());
        if (isRecording) {
            RecordRideScreenActivity.startFromIntent(this, null);
        }
        
        // These services are started to fetch on every onCreate of this activity, including the
        // one that follows a rotation.
        SynchronizeDriverWithServerService.startFromIntentToFetch(this);
        SynchronizeRidesWithServerService.startFromIntentToFetch(this);
        SynchronizeMileageReportsWithServerService.startFromIntentToFetch(this);
        SynchronizeGroupsWithServerService.startFromIntentToFetch(this, true, true);
        
        // regenerate the addresses of all attention points in an intent service
        GetAttentionPointAddressService.startFromIntent(this, this.repository
                .getAllAttentionPoints());
        
        RetryUnscoredRidesWithServerService.startFromIntent(this);
    }

    public void refresh() {
        Log.i(LOG_TAG, "**************** refresh start");

        // refresh currently active tab (by tag)
        ActionBar.Tab selectedTab = actionBar.getSelectedTab();
        // The selected tab's visible text decides which fragment is refreshed, compared without
        // regard to case against the same string resources used as tab labels.
        String tag = (String) selectedTab.getText();
        Log.i(LOG_TAG, "**************** Selected tag:" + tag);

        if (tag.equalsIgnoreCase(getResources().getString(R.string.overzicht))) {
            // The fragment is looked up by a tag equal to the resource string; when nothing is
            // registered under that tag the lookup returns null and no refresh happens.
            DashboardScreenFragment dashboardFragment = (DashboardScreenFragment) getSupportFragmentManager()
                    .findFragmentByTag(getResources().getString(R.string.overzicht));
            if (dashboardFragment != null) {
                dashboardFragment.refresh();
            }
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.ritten))) {
            RideSelectScreenFragment ridesFragment = (RideSelectScreenFragment) getSupportFragmentManager()
                    .findFragmentByTag(getResources().getString(R.string.ritten));
            if (ridesFragment != null) {
                ridesFragment.refresh();
            }
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.kilometers))) {
            MileageReportSelectScreenFragment kmFragment = (MileageReportSelectScreenFragment) getSupportFragmentManager()
                    .findFragmentByTag(getResources().getString(R.string.kilometers));
            if (kmFragment != null) {
                kmFragment.refresh();
            }
        }
        Log.i(LOG_TAG, "**************** refresh done");
    }

    /** Save current state, here the active tab, so it can restored when an orientation changes */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "tab" and read back in onCreate with 0 as the default.
        outState.putInt("tab", getSupportActionBar().getSelectedNavigationIndex());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(LOG_TAG, "onResume ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(LOG_TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(this.toString(), "onDestroy");
    }

    // ------------------------------------------------------------------------
    // Menu code
    // ------------------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are created by title only, without ids, so onOptionsItemSelected must match on the
        // same resource strings; two items with equal text could not be told apart.
        menu.add(getResources().getString(R.string.setting_menu_new_ride))
                .setIcon(R.drawable.ic_input_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(getResources().getString(R.string.setting_menu_settings)).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        menu.add(getResources().getString(R.string.setting_menu_about)).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        menu.add(getResources().getString(R.string.setting_menu_logout)).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;
        // Titles are compared with equals against the resource strings, so renaming an item in the
        // resources changes both the menu and this matching together.
        if (item.getTitle().equals(getResources().getString(R.string.setting_menu_new_ride))) {
            RecordRideScreenActivity.startFromIntent(this, null);
        } else if (item.getTitle().equals(getResources().getString(R.string.setting_menu_settings))) {
            startActivity(new Intent(this, DriverSettingsScreenActivity.class));
        } else if (item.getTitle().equals(getResources().getString(R.string.setting_menu_about))) {
            Intent myIntent = new Intent(this, GenericWebViewActivity.class);
            // The "showWebsite" extra set to true is what GenericWebViewActivity receives when
            // opened from the about item.
            myIntent.putExtra("showWebsite", true);
            startActivity(myIntent);
        } else if (item.getTitle().equals(getResources().getString(R.string.setting_menu_logout))) {
            showWipeDriverWarning();
        } else {
            // Any item not matched above is passed on to the base class handling, and its result
            // is returned.
            status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    private void showWipeDriverWarning() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(getResources().getString(R.string.logout_question));
        adb.setCancelable(true);
        // Cancelling by back press or an outside touch only closes the dialog and leaves the
        // driver data untouched.
        adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        adb.setNegativeButton(getResources().getString(R.string.cancel),
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                });

        adb.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                // The wipe task is started first and the pending email change is cleared
                // afterwards, so a later onCreate of this screen no longer opens the confirmation
                // screen.
                doWipeDriver();
                // and reset the requested email change
                SharedPreferences prefs = getSharedPreferences("newRequestedEmail", 0);
                SharedPreferences.Editor newRequestedEmail = prefs.edit();
                newRequestedEmail.putString("newRequestedEmail", null);
                newRequestedEmail.commit();
            }
        });
        adb.show();
    }

    /** Delete driver in database and return to login screen */
    private void doWipeDriver() {
        // The task gets the user interaction and LoginScreenActivity.class, the same pattern the
        // login screen uses with MainActivity.class.
        WipeDriverTask task = new WipeDriverTask(this, userInteraction, LoginScreenActivity.class);
        task.execute();
    }

}
