/*
 * Sends a pincode to the service to confirm registration and, when the service accepts it, stores
 * that pincode as the driver's password. The pincode is the first execute argument. On a true
 * status, doInBackground saves the driver through Repository while still on the worker thread,
 * before any dialog appears. onPostExecute then closes the progress dialog and picks one of three
 * dialogs, and a caught exception message takes precedence over the response.
 */
package com.dorvara.greenDriverApp.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.Response;

public class ConfirmPincodeTask extends AsyncTask<String, Void, Response> {
    private Context mContext = null;
    private UserInteraction userInteraction = null;
    private ProgressDialog dlg = null;
    /**
     * This is set only from a caught LogicProcessingException; if that exception has no message it
     * stays null, and since response is also null, no dialog is shown.
     */
    private String errorMessage = null;

    public ConfirmPincodeTask(final Context context, final UserInteraction userInteraction) {
        this.mContext = context;
        this.userInteraction = userInteraction;
    }

    @Override
    protected void onPreExecute() {
        dlg = new ProgressDialog(mContext);
        dlg.setMessage(mContext.getString(R.string.synchronizing));
        dlg.show();
    }

    @Override
    protected Response doInBackground(final String... params) {
        Response response = null;
        if (params != null && params.length > 0) {
            String pincode = params[0];
            if (pincode != null) {
                try {
                    response = userInteraction.confirmPincode(pincode);
                    // Only an accepted pincode reaches the store; a refused one leaves the saved
                    // password unchanged.
                    if (response != null && response.getStatus()) {
                        Driver driver = Repository.getInstance().getDriver();
                        driver.setPassword(pincode);

                        Repository.getInstance().saveDriver(driver);
                    }
                } catch (LogicProcessingException exc) {
                    errorMessage = exc.getMessage();
                    exc.printStackTrace();
                }
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(final Response response) {
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }

        // A null pincode or a missing argument gives a null response and no errorMessage, so none
        // of these branches shows anything.
        if (errorMessage != null) {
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
        } else if (response != null) {
            if (response.getStatus()) {
                AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                adb.setMessage("Je bent geregistreerd!");
                adb.setCancelable(false);
                adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int whichButton) {
                        // Mode 0 is MODE_PRIVATE. Putting null for a key removes it, so this drops
                        // the pending requested e-mail once registration succeeds, and commit
                        // writes synchronously before the activity finishes.
                        SharedPreferences app_sync_preferences = mContext.getSharedPreferences("newRequestedEmail", 0);
                        SharedPreferences.Editor newRequestedEmail = app_sync_preferences.edit();
                        newRequestedEmail.putString("newRequestedEmail", null);
                        newRequestedEmail.commit();
                        ((Activity) mContext).finish();
                    }
                });
                adb.show();
            } else if (!response.getStatus()) {
                AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                adb.setTitle(mContext.getResources().getString(R.string.error));
                adb.setMessage("Failed to register! Please check your pincode!");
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
}
