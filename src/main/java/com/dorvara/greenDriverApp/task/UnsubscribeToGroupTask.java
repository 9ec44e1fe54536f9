/*
 * Runs a group unsubscription on a worker thread while a progress dialog is shown, then either
 * finishes the calling screen or reports the failure. onPreExecute shows the dialog,
 * doInBackground hands the first given group to userInteraction.unsubscribeToGroup, and
 * onPostExecute dismisses the dialog and decides what to do next. Only errorMessage carries the
 * outcome from the worker thread to the UI thread: it stays null unless LogicProcessingException
 * is caught. An AsyncTask instance runs once, so each request needs a new task.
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

public class UnsubscribeToGroupTask extends AsyncTask<DriverGroup, Void, Void> {
    private static final String LOG_TAG = UnsubscribeToGroupTask.class.getName();

    /**
     * Context for the dialogs and string lookups; on success it is finished only if it is an
     * Activity.
     */
    private Context startedBy = null;
    private UserInteraction userInteraction = null;
    /**
     * Assigned in onPreExecute; onPostExecute uses it without checking for null.
     */
    private ProgressDialog dlg = null;
    private String errorMessage = null;

    public UnsubscribeToGroupTask(Context startedBy, UserInteraction userInteraction) {
        this.startedBy = startedBy;
        this.userInteraction = userInteraction;
    }

    @Override
    protected void onPreExecute() {
        dlg = new ProgressDialog(startedBy);
        dlg.setMessage(startedBy.getString(R.string.synchronizing));
        dlg.show();
    }

    @Override
    protected Void doInBackground(DriverGroup... params) {
        DriverGroup inputParam = null;
        // An empty argument list still reaches unsubscribeToGroup, with null as the group.
        if (params.length > 0) {
            inputParam = params[0];
        }
        try {
            userInteraction.unsubscribeToGroup(inputParam);
        } catch (LogicProcessingException exc) {
            Log.w(LOG_TAG, "LogicProcessingException error:" + exc.getMessage());
            // errorMessage is the only result passed to onPostExecute. If the exception has a null
            // message, its string form is used so the run is still reported as a failure.
            errorMessage = exc.getMessage() != null ? exc.getMessage() : exc.toString();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void returnParam) {
        // Dismissing first keeps the progress dialog from lingering behind the error dialog.
        if(dlg.isShowing()) {dlg.dismiss();}

        if (errorMessage != null) {
            reportErrorAsDialog(startedBy, startedBy.getResources().getString(R.string.error), errorMessage);
        } else {
            // A plain Context, such as one that is not an Activity, is left as it is on success.
            if (startedBy instanceof Activity) {
                ((Activity) startedBy).finish();
            }
        }


    }

    /**
     * The dialog is cancelable, and OK and cancel both just dismiss it, leaving the calling screen
     * in place.
     */
    private void reportErrorAsDialog(Context startedBy, String title, String message) {
        Log.w(toString(),"reportErrorAsDialog:"+message);
        AlertDialog.Builder adb = new AlertDialog.Builder(startedBy);
        adb.setTitle(title);
        adb.setMessage(message);
        adb.setCancelable(true);
        adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) { dialog.dismiss(); }
        });
        adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) { dialog.dismiss(); }
        });
        adb.show();
    }

}
