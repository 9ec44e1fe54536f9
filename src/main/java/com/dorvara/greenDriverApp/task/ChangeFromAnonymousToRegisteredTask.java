/*
 * Switches the stored anonymous driver to a registered account under a new e-mail address, away
 * from the UI thread. The caller passes the e-mail as the first execute argument. onPreExecute
 * shows a progress dialog. doInBackground reads the driver from Repository and hands both to
 * UserInteraction. onPostExecute closes the progress dialog and shows either a confirmation or an
 * error. errorMessage is the only channel from the worker step to the UI step: doInBackground
 * writes it, and onPostExecute reads it after AsyncTask delivers the result.
 */
package com.dorvara.greenDriverApp.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.screen.LoginScreenActivity;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.DriverResponse;

public class ChangeFromAnonymousToRegisteredTask extends AsyncTask<String, Void, DriverResponse> {
    /**
     * The success handler casts this to Activity, so the task must be built with an Activity, not
     * a plain Context.
     */
    private Context mContext = null;
    private UserInteraction userInteraction = null;
    private ProgressDialog dlg = null;
    private String errorMessage = null;

    /**
     * Constructor for the task.
     */
    public ChangeFromAnonymousToRegisteredTask(final Context context, final UserInteraction userInteraction) {
        this.mContext = context;
        this.userInteraction = userInteraction;
    }

    /**
     * Called before started by the executor.
     */
    @Override
    protected void onPreExecute() {
        dlg = new ProgressDialog(mContext);
        dlg.setMessage(mContext.getString(R.string.synchronizing));
        dlg.show();
    }

    @Override
    protected DriverResponse doInBackground(final String... params) {
        DriverResponse response = null;
        // If there is no argument, or no stored driver, response stays null and errorMessage stays
        // unset, so onPostExecute shows no dialog.
        if (params != null && params.length > 0) {
            String newEmail = params[0];
            Driver driver = Repository.getInstance().getDriver();
            if (driver != null) {
                try {
                    response = userInteraction.changeDriverFromAnonymousToRegistered(driver, newEmail);
                } catch (LogicProcessingException e) {
                    // An exception without a message leaves errorMessage null, and response is
                    // null too, so neither branch below fires and the user only sees the progress
                    // dialog close.
                    if (e != null && e.getMessage() != null) {
                        errorMessage = e.getMessage();
                    }
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(final DriverResponse response) {
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }

        // Success needs a driver in the response and a null error list; a response that carries
        // errors matches neither branch, so no dialog is shown.
        if (response != null && response.getDriver() != null && response.getErrors() == null) {
            final AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
            adb.setMessage(mContext.getResources().getString(R.string.driverDetailScreen_new_password_sent));
            adb.setCancelable(false);
            adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int whichButton) {
                    Driver driver = Repository.getInstance().getDriver();
                    // The stored password is blanked and saved before leaving, so the login screen
                    // is reached without the old credential; the e-mail from the reply is passed
                    // along as NEW_EMAIL.
                    driver.setPassword("");

                    Repository.getInstance().saveDriver(driver);

                    ((Activity) mContext).finish();

                    Intent intent = new Intent(mContext, LoginScreenActivity.class);
                    // With CLEAR_TOP plus SINGLE_TOP, a login screen already in the task is reused
                    // and gets the intent through onNewIntent, and the screens above it are closed
                    // instead of a new instance being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("NEW_EMAIL", response.getDriver().getEmail());
                    ((Activity) mContext).startActivity(intent);
                    dialog.dismiss();
                }
            });
            adb.show();
        } else if (response == null && errorMessage != null) {
            AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
            adb.setTitle(mContext.getResources().getString(R.string.error));
            adb.setMessage(errorMessage);
            adb.setCancelable(false);
            adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int whichButton) {
                    dialog.dismiss();
                }
            });
            adb.show();
        }
    }
}
