package com.dorvara.greenDriverApp.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

/**
 * AsyncTask to ask our service to create a new anonymous drivers.
 */
public class CreateAnonymousDriverTask extends AsyncTask<Void, Void, Driver> {
    private static final String LOG_TAG = FetchDriverTask.class.getName();
    private Activity startedBy = null;
    private UserInteraction userInteraction = null;
    private ProgressDialog dlg = null;
    private Class<?> nextScreenOnSuccess = null;
    private String errorMessage = null;

    // =======================
    // Constructor
    // =======================
    /**
     * Constructor.
     */
    public CreateAnonymousDriverTask(final Activity startedBy, final UserInteraction userInteraction, final Class<?> nextScreenOnSuccess) {
        this.startedBy = startedBy;
        this.userInteraction = userInteraction;
        this.nextScreenOnSuccess = nextScreenOnSuccess;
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
        dlg.setMessage(startedBy.getString(R.string.synchronizing));
        dlg.show();
    }

    /**
     * onPostExecute judges success only by errorMessage, not by this driver. A null driver without
     * an exception still counts as success.
     */
    @Override
    protected Driver doInBackground(final Void... params) {
        Driver returnParam = null;
        try {
            returnParam = userInteraction.createAnonymousDriver();
        } catch (LogicProcessingException exc) {
            Log.w(LOG_TAG, "LogicProcessingException error:" + exc.getMessage());
            // The log gets getMessage, while the dialog shows getErrorMessage. If the latter is
            // null, the exception's string form is shown, so the failure is still reported.
            errorMessage = exc.getErrorMessage() != null ? exc.getErrorMessage() : exc.toString();
        }
        return returnParam;
    }

    @Override
    protected void onPostExecute(final Driver returnParam) {
        // Stop the progress dialog
        if (dlg.isShowing()) {
            dlg.dismiss();
        }

        // Check for errors
        if (errorMessage != null)  {
            reportErrorAsDialog(startedBy, "Error", errorMessage);
        } else if (nextScreenOnSuccess != null) {
            startedBy.startActivity(new Intent(startedBy, nextScreenOnSuccess));
            // The caller is finished after starting the next screen, so back navigation does not
            // return to it.
            startedBy.finish();
        }
    }

    // =======================
    // Privates
    // =======================

    /**
     * Reports on an error, using a dialog box. Quite annoying, so don't use this easily,
     * but you SHOULD use it in case of an error!
     * @param startedBy The current activity
     * @param title The title of the error
     * @param message The message of the error
     */
    private void reportErrorAsDialog(final Context startedBy, final String title, final String message) {
        Log.w(this.toString(), "reportErrorAsDialog:" + message);

        final AlertDialog.Builder adb = new AlertDialog.Builder(startedBy);
        adb.setTitle(title);
        adb.setMessage(message);
        // Not cancelable: the user has to press OK to close it.
        adb.setCancelable(false);
        adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int whichButton) {
                dialog.dismiss();
            }
        });
        adb.show();
    }
}
