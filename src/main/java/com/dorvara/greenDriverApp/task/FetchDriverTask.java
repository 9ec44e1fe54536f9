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
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

/**
 * AsyncTask to ask our service to fetch the driver.
 */
public class FetchDriverTask extends AsyncTask<Login, Void, Driver> {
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
	public FetchDriverTask(final Activity startedBy, final UserInteraction userInteraction, final Class<?> nextScreenOnSuccess) {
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

	@Override
	protected Driver doInBackground(final Login... params) {
		Login inputParam = null;
		// With no argument, fetchDriver gets a null Login. params itself must not be null.
		if (params.length > 0) {
			inputParam = params[0];
		}
		Driver returnParam = null;
		try {
			returnParam = userInteraction.fetchDriver(inputParam);
		} catch (LogicProcessingException exc) {
			Log.w(LOG_TAG, "LogicProcessingException error:" + exc.getMessage());
			errorMessage = exc.getMessage() != null ? exc.getMessage() : exc.toString();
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
			// The exception's own message only goes to the log. Every failure is shown to the user
			// as a wrong email and pincode combination.
			reportErrorAsDialog(startedBy, "Error", "Je hebt de verkeerde combinatie van e-mail en pincode ingevoerd. Probeer het opnieuw");
		} else {
			// The calling screen is closed on every success, even when no next screen is given.
			startedBy.finish();

			// Show the next screen if required
			if (nextScreenOnSuccess != null) {
				startedBy.startActivity(new Intent(startedBy, nextScreenOnSuccess));
			}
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
		Log.w(this.toString(), "reportErrorAsDialog:" + message);

		final AlertDialog.Builder adb = new AlertDialog.Builder(context);
		adb.setTitle(title);
		adb.setMessage(message);
		// Not cancelable; after OK the screen stays open so the user can try again.
		adb.setCancelable(false);
		adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int whichButton) {
				dialog.dismiss();
			}
		});
		adb.show();
	}
}
