/*
 * Requests an email address change for the driver held in Repository on a worker thread behind a
 * progress dialog. When the response has status true, the requested address is saved in the
 * private SharedPreferences file "newRequestedEmail" under the key of the same name, and
 * onPostExecute shows a confirmation whose OK finishes this Activity and opens
 * ConfirmEmailChangeScreenActivity. A caught LogicProcessingException takes precedence and shows
 * an error dialog instead. A null response or status false with no exception only closes the
 * progress dialog.
 */
package com.dorvara.greenDriverApp.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.screen.ConfirmEmailChangeScreenActivity;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.Response;

public class UpdateExistingValidEmailAddressTask extends AsyncTask<String, Void, Response> {

	private Context mContext;
	private ProgressDialog dlg;
    private UserInteraction userInteraction;
    private String errorMessage;

	public UpdateExistingValidEmailAddressTask(Context context, UserInteraction userInteraction) {
		mContext = context;
        this.userInteraction = userInteraction;
	}

	@Override
	protected void onPreExecute() {
		dlg = new ProgressDialog(mContext);
		dlg.setMessage(mContext.getString(R.string.synchronizing));
		dlg.show();
	}

	@Override
	protected Response doInBackground(String... params) {
        Response response = null;
		// No arguments, a null address or no driver in Repository each skip the request and return
		// null, so onPostExecute shows no dialog.
		if (params != null && params.length > 0) {
            String newEmailAddress = params[0];
            if(newEmailAddress != null) {
                Driver driver = Repository.getInstance().getDriver();
                if(driver != null) {
                    try {
                        response = userInteraction.updateExistingValidEmailAddress(driver, newEmailAddress);
                        if (response != null && response.getStatus() == true ) {
                            // Saved before the task returns, and commit() writes synchronously, so
                            // the value is stored by the time the confirmation screen opens.
                            SharedPreferences app_sync_preferences = mContext.getSharedPreferences("newRequestedEmail", Context.MODE_PRIVATE);
                            SharedPreferences.Editor newRequestedEmail = app_sync_preferences.edit();
                            newRequestedEmail.putString("newRequestedEmail", newEmailAddress);
                            newRequestedEmail.commit();
                        }
                    } catch (LogicProcessingException e) {
                        // The error dialog appears only when this message is non-null.
                        errorMessage = e.getMessage();
                        e.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

	@Override
	protected void onPostExecute(Response response) {
		if (dlg != null && dlg.isShowing()) {
			dlg.dismiss();
		}

		// The error branch is checked first, so a caught exception wins over any response.
		if (errorMessage != null) {
			AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
			adb.setTitle(mContext.getResources().getString(R.string.error));
			adb.setMessage(errorMessage);
			adb.setCancelable(false);
			adb.setNeutralButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int whichButton) {
							dialog.dismiss();
						}
					});
			adb.show();
		} else if(response!= null && response.getStatus() == true) {
            // This confirmation has no title and cannot be cancelled, so the user has to press OK
            // to move on.
            AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
            adb.setMessage(mContext.getResources().getString(R.string.driverDetailScreen_new_password_sent));
            adb.setCancelable(false);
            adb.setNeutralButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int whichButton) {
                            ((Activity) mContext).finish();
                            // With CLEAR_TOP and SINGLE_TOP together, an existing
                            // ConfirmEmailChangeScreenActivity in the task is brought forward and
                            // gets the intent instead of a new one being stacked.
                            Intent intent = new Intent(mContext,ConfirmEmailChangeScreenActivity.class);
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
