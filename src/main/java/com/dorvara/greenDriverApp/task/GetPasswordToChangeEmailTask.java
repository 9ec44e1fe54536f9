package com.dorvara.greenDriverApp.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.OwnedEmailAddress;

/**
 * AsyncTask to ask our service for a security code
 * that is needed to change the email address.
 */
public class GetPasswordToChangeEmailTask extends AsyncTask<OwnedEmailAddress, Void, Void> {
	private static final String LOG_TAG = GetPasswordToChangeEmailTask.class.getName();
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
	public GetPasswordToChangeEmailTask(final Activity startedBy, final UserInteraction userInteraction, final Class<?> nextScreenOnSuccess) {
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
	protected Void doInBackground(final OwnedEmailAddress ... params) {
		OwnedEmailAddress ownedEmailAddress = null;
		// With no argument, the service is asked with a null address.
		if (params.length > 0) {
			ownedEmailAddress = params[0];
		}
		try {
			// Nothing is returned, so the outcome reaches onPostExecute only through errorMessage.
			userInteraction.askForSecurityCodeToChangeEmail(ownedEmailAddress);
		} catch (LogicProcessingException exc) {
			Log.w(LOG_TAG, "LogicProcessingException error:", exc);
			// The full exception goes to the log, while the dialog shows getErrorMessage. A null
			// value there is replaced by the exception's string form, so it still reports a failure.
			errorMessage = exc.getErrorMessage() != null ? exc.getErrorMessage() : exc.toString();
		}
		return null;
	}

	@Override
	protected void onPostExecute(final Void returnParam) {
		// Stop the progress dialog
		if (dlg.isShowing()) {
			dlg.dismiss();
		}

		// Check for errors
		if (errorMessage != null)  {
			reportErrorAsDialog(startedBy, "Error", errorMessage);
		} else if (nextScreenOnSuccess != null) {
			// Unlike the driver tasks, the calling screen is not finished, so back returns to it.
			startedBy.startActivity(new Intent(startedBy, nextScreenOnSuccess));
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
		adb.setCancelable(false);
		adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int whichButton) {
				dialog.dismiss();
			}
		});
		adb.show();
	}
}
