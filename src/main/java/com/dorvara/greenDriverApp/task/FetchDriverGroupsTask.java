/*
 * Forces a fresh download of the driver groups, then tells the user the profile was updated.
 * onPreExecute shows a progress dialog, and doInBackground calls
 * UserInteraction.fetchDriverGroupsForce. onPostExecute closes the progress dialog and shows
 * either an error dialog or a success dialog whose OK closes the starting screen. The outcome
 * depends only on whether an exception was caught, not on the returned list.
 */
package com.dorvara.greenDriverApp.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

import java.util.List;

/**
 * AsyncTask to ask our service to fetch the driverGroupss.
 */
public class FetchDriverGroupsTask extends AsyncTask<Void, Void, List<DriverGroup>> {
    private static final String LOG_TAG = FetchDriverGroupsTask.class.getName();
    private Context startedBy = null;
    private UserInteraction userInteraction = null;
    private ProgressDialog dlg = null;
    /**
     * This is non-null exactly when fetchDriverGroupsForce threw, because the catch falls back to
     * the exception's string form when its message is null.
     */
    private String errorMessage = null;

    // =======================
    // Constructor
    // =======================
    /**
     * Constructor.
     */
    public FetchDriverGroupsTask(final Context startedBy, final UserInteraction userInteraction) {
        this.startedBy = startedBy;
        this.userInteraction = userInteraction;
    }

    // =======================
    // AsyncTask
    // =======================

    /**
     * Called before started by the executor.
     */
    @Override
    protected void onPreExecute() {
        dlg = new ProgressDialog(startedBy);
        dlg.setMessage(startedBy.getString(R.string.driverDetailScreen_fetching_groups));
        dlg.show();
    }

    @Override
    protected List<DriverGroup> doInBackground(final Void... params) {
        List<DriverGroup> returnParam = null;
        try {
            returnParam = userInteraction.fetchDriverGroupsForce();
        } catch (LogicProcessingException exc) {
            Log.w(LOG_TAG, "LogicProcessingException error:" + exc.getMessage());
            errorMessage = exc.getMessage() != null ? exc.getMessage() : exc.toString();
        }
        return returnParam;
    }

    /**
     * Relies on onPreExecute having created dlg, which AsyncTask guarantees when the task is
     * started through execute.
     */
    @Override
    protected void onPostExecute(final List<DriverGroup> returnParam) {
        // Stop the progress dialog
        if (dlg.isShowing()) {
            dlg.dismiss();
        }

        // Check for errors
        if (errorMessage != null)  {
            reportErrorAsDialog(startedBy, "Error", errorMessage);
        } else {
            // Shown whenever no exception was caught, even if the returned list is null or empty.
            final AlertDialog.Builder adb = new AlertDialog.Builder(startedBy);
            adb.setMessage("Je profiel is bijgewerkt!");
            adb.setCancelable(false);
            adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int whichButton) {
                    // Only an Activity can be finished; with any other Context the dialog just
                    // closes.
                    if (startedBy instanceof Activity) {
                        ((Activity)startedBy).finish();
                    }
                    dialog.dismiss();
                }
            });
            adb.show();
        }
    }

    // =======================
    // Privates
    // =======================

    /**
     * Reports on an error, using a dialog box. Quite annoying, so don't use this easily,
     * but you SHOULD use it in case of an error!
     * @param context The current activity
     * @param title The title of the error
     * @param message The message of the error
     */
    private void reportErrorAsDialog(final Context context, final String title, final String message) {
        // Tags the log with this instance's string form rather than LOG_TAG.
        Log.w(this.toString(), "reportErrorAsDialog:" + message);

        final AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle(title);
        adb.setMessage(message);
        // Unlike the success dialog, this one can be dismissed with back, and the cancel listener
        // closes it the same way OK does; the starting screen stays open either way.
        adb.setCancelable(true);
        adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int whichButton) {
                dialog.dismiss();
            }
        });
        adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(final DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        adb.show();
    }
}
