/*
 * Registers a driver with the service and, on success, copies the password the service returns
 * into the locally stored driver before moving to the main screen. The driver to register is the
 * first execute argument. doInBackground passes it to UserInteraction.createRegisteredDriver and
 * records any exception message in errorMessage. onPostExecute checks three things in order: that
 * exception message, then the response's error list, then its success status. It shows one dialog
 * for the first that applies.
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
import com.dorvara.greenDriverApp.screen.MainActivity;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.DriverResponse;

public class CreateRegisteredDriverTask extends AsyncTask<Driver, Void, DriverResponse> {
    /**
     * The success dialog's OK handler casts this to Activity, so callers must pass an Activity.
     */
    private Context mContext = null;
    private ProgressDialog dlg;
    private UserInteraction userInteraction = null;
    private String errorMessage = null;

    public CreateRegisteredDriverTask(final Context context, final UserInteraction ui) {
        this.userInteraction = ui;
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        dlg = new ProgressDialog(mContext);
        dlg.setMessage(mContext.getResources().getString(R.string.synchronizing));
        if(!dlg.isShowing()) {
            dlg.show();
        }
    }

    @Override
    protected DriverResponse doInBackground(final Driver... params) {
        DriverResponse response = null;
        if (params != null && params.length > 0) {
            Driver driver = params[0];
            // A missing or null driver skips the call, which leaves response null and errorMessage
            // unset, so no dialog follows.
            if (driver != null) {
                try {
                    response = userInteraction.createRegisteredDriver(driver);
                } catch (LogicProcessingException e) {
                    errorMessage = e.getMessage();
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

        if (errorMessage != null)  {
            final AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
            adb.setTitle(mContext.getResources().getString(R.string.error));
            adb.setMessage(errorMessage);
            adb.setCancelable(false);
            adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int whichButton) {
                    dialog.dismiss();
                }
            });
            adb.show();
        } else if (response != null && response.getErrors() != null && response.getErrors().size() > 0) {
            final AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
            adb.setTitle(mContext.getResources().getString(R.string.error));
            // Only the first error's description is shown, however many errors the service
            // returned.
            adb.setMessage(((com.drarilin.whoosh.exchange.Error) response.getErrors().get(0)).getDescription());
            adb.setCancelable(false);
            adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int whichButton) {
                    dialog.dismiss();
                }
            });
            adb.show();
        } else if (response != null && response.getStatus() == Boolean.TRUE && response.getDriver() != null) {
            AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
            adb.setMessage("Je bent geregistreerd");
            adb.setCancelable(false);
            adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int whichButton) {
                    // Lets hack the password into the driver object
                    Driver driver = Repository.getInstance().getDriver();
                    // The password comes from the reply, not from the driver passed to execute. It
                    // is set on the driver held by Repository, which is then saved.
                    driver.setPassword(response.getDriver().getPassword());

                    // Lets save him
                    Repository.getInstance().saveDriver(driver);

                    // Finish this one...
                    ((Activity)mContext).finish();

                    Intent intent = new Intent(mContext, MainActivity.class);
                    // With CLEAR_TOP plus SINGLE_TOP, a main screen already in the task is reused
                    // and the screens above it are closed, instead of another copy being opened.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ((Activity) mContext).startActivity(intent);

                    dialog.dismiss();
                }
            });
            adb.show();
        }
    }

}
