/*
 * Sends edited driver details on a worker thread behind a progress dialog and, when that succeeds,
 * chains straight into a FetchDriverGroupsTask with the same context and UserInteraction.
 * doInBackground keeps the DriverResponse and records any LogicProcessingException text in
 * errorMessage; onPostExecute branches on errorMessage alone and does not inspect the returned
 * response. So a null response without an exception still leads to the group fetch.
 */
package com.dorvara.greenDriverApp.task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.DriverResponse;

public class UpdateDriverDetailsTask extends AsyncTask<Driver, Void, DriverResponse> {

	private Context mContext;
	private ProgressDialog dlg;
    private UserInteraction userInteraction;
    private String errorMessage = null;

	public UpdateDriverDetailsTask(Context context, UserInteraction userInteraction) {
		mContext = context;
        this.userInteraction = userInteraction;
	}

	@Override
	protected void onPreExecute() {
		dlg = new ProgressDialog(mContext);
		dlg.setMessage(mContext.getResources().getString(R.string.synchronizing));
		dlg.show();
	}

	@Override
	protected DriverResponse doInBackground(Driver... params) {
        DriverResponse response = null;
		// Null or empty arguments skip the update and leave errorMessage null, which onPostExecute
		// treats as success.
		if (params != null && params.length > 0) {
			Driver inputDriver = params[0];
            try {
                response = userInteraction.updateDriverDetails(inputDriver);
            } catch (LogicProcessingException e) {
                // An exception without a message still yields a non-null errorMessage, so the
                // failure is reported.
                errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
                e.printStackTrace();
            }
        }
        return response;
    }

	@Override
	protected void onPostExecute(DriverResponse result) {
		if (dlg != null && dlg.isShowing()) {
			dlg.dismiss();
		}

		if (errorMessage != null) {
			AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
			adb.setTitle(mContext.getResources().getString(R.string.error));
			adb.setMessage(errorMessage);
			// Not cancelable: only the OK button closes this dialog.
			adb.setCancelable(false);
			adb.setNeutralButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int whichButton) {
							dialog.dismiss();
						}
					});
			adb.show();
    } else {

      // A fresh task is built because an AsyncTask instance cannot be executed twice.
      FetchDriverGroupsTask task = new FetchDriverGroupsTask(mContext, userInteraction);
      task.execute();

    }

	}
}
