/*
 * Lists the driver's mileage reports and lets the user add, confirm, upload and delete them on top
 * of the abstract select screen. Pressing save checks the pending newMileageReport against the
 * first report the repository returns, then shows a confirmation dialog. Its OK button stamps the
 * report and hands it to SynchronizeMileageReportTask, which uploads it off the UI thread behind a
 * progress dialog and calls refresh() on success. A long click stores the report in selectedReport
 * and offers one dialog item that deletes it and refreshes.
 */
package com.dorvara.greenDriverApp.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

import java.util.Date;
import java.util.List;

public class MileageReportSelectScreenFragment extends AbstractMileageReportSelectScreenFragment {

	/**
	 * Set by a long click and read by doDelete when the dialog item is chosen; it holds the last
	 * report chosen.
	 */
	private MileageReport selectedReport = null;

	@Override
	public void refresh() {
		// Dropped so that super.refresh() starts a new report, and cleared fields below are not
		// backed by the saved report's values.
		newMileageReport = null;
		super.refresh();
		MileageReport_mileageInKm.setText("");
		MileageReport_litersTanked.setText("");
	}
	
	@Override
    List<MileageReport> loadAllDriverMileageReportsData(Intent intent) {
    	// The save check runs this same query and treats index 0 as the most recent report, so the
    	// order returned here matters.
    	List<MileageReport> allMileageReports = repository.getAllMileageReportsOnTimestampReverse();
    	return allMileageReports;
	}
	
	@Override
	protected void handleClickOnListItem(MileageReport item) {
		// A plain click only records the list position through the base class; unlike the ride
		// list, it opens no detail screen.
		super.memberPositionToGoBack();
	}

	@Override
	protected void handleLongClickOnListItem(MileageReport report) {
		selectedReport = report;
		
    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    	builder.setTitle(getResources().getString(R.string.options));
    	// With one item the click position is always 0, so the listener does not check it.
    	String[] items = {"Verwijderen"};
    	builder.setItems(items, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int position) {
    	    	doDelete();
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
		
	}

	private void doDelete() {
		repository.deleteMileageReport(selectedReport);
		refresh();
	}
	

	@Override
	protected void handleClickOn_MileageReportInputScreen_Save() {
		boolean errorFound = false;
		newMileageReport.setTimestamp(new Date());
		
		if (newMileageReport.getMileageInKm() == null) {
			errorFound = true;
			reportErrorAsDialog(getResources().getString(R.string.error), "",getResources().getString(R.string.error_mileage_report), null);
		} else {
			List<MileageReport> allReports = repository.getAllMileageReportsOnTimestampReverse();
			if (allReports.size() > 0) {
				MileageReport previousReport = allReports.get(0);
				// Strict comparison: a previous 12000 km with a new 11950 km is rejected, while an
				// equal 12000 km passes; an empty repository skips the check.
				if (previousReport.getMileageInKm() > newMileageReport.getMileageInKm()) {
					errorFound = true;
					reportErrorAsDialog(getResources().getString(R.string.error), "",getResources().getString(R.string.error_mileage_report_two), null);
				}
			}
		}

		if (!errorFound) {
			askForConfirmationDialog();
		}
	}
	
	public void askForConfirmationDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setTitle(getResources().getString(R.string.confirm));
        
        String msg = getResources().getString(R.string.mileageReport_question_confirm) +
					 "\n\n" + 
					 getResources().getString(R.string.MileageReportSelectScreen_enterKilometers) + 
					 ":" + newMileageReport.getMileageInKm() +
					 "\n\n" + 
					 getResources().getString(R.string.mileageReport_number_of_liters) + 
					 (newMileageReport.getLitersTanked() == null ? "-" : newMileageReport.getLitersTanked());
		
        adb.setMessage(msg);
        adb.setCancelable(true);
        // Only OK persists; cancelling just dismisses and leaves newMileageReport and the form as
        // they were.
        adb.setPositiveButton("OK", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                	doPersist();
                }});
        adb.setOnCancelListener(new AlertDialog.OnCancelListener(){
			public void onCancel(DialogInterface dialog){
                dialog.dismiss();
            }});
        adb.show();
	}

	private void doPersist() {
		// Stamped again here, so the stored time is when OK was pressed, not when save was first
		// tapped.
		newMileageReport.setTimestamp(new Date());
		// The owner key is fixed at 1 for every report saved from this screen.
		newMileageReport.setOwnerKey(1L);
		SynchronizeMileageReportTask task = new SynchronizeMileageReportTask(getActivity(), userInteraction);
		task.execute(newMileageReport);
	}
		
	/**
	 * Non-static inner class, so onPostExecute can call the fragment's refresh().
	 */
	class SynchronizeMileageReportTask extends AsyncTask<MileageReport, Void, Void> {

		private Context startedBy = null;
		private UserInteraction userInteraction = null;
		private ProgressDialog dlg = null;
		
		/**
		 * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the
		 * UI thread; null means success.
		 */
		private String errorMessage = null;
		
		public SynchronizeMileageReportTask(Context startedBy, UserInteraction userInteraction) {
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
		protected Void doInBackground(MileageReport... params) {
			MileageReport inputParam = null;
			// With no argument, null is passed on to synchronizeMileageReport.
			if (params.length > 0) {
				inputParam = params[0];
			}
			
			try {
				userInteraction.synchronizeMileageReport(inputParam);
			} catch (LogicProcessingException exc) {
				Log.w(LOG_TAG, "LogicProcessingException error:" + exc.getMessage());
				// Falls back to toString() so the dialog has text even when getMessage() is null.
				errorMessage = exc.getMessage() != null ? exc.getMessage() : exc.toString();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void returnParam) {
			if (dlg.isShowing()) {
				dlg.dismiss();
			}

			// On failure refresh() is skipped, so the entered values stay in the form for another
			// try.
			if (errorMessage != null) {
				reportErrorAsDialog(startedBy, "Error", errorMessage);
			} else {
				refresh();
			}
		}

		/**
		 * Three-argument variant that builds its dialog from the task's own context, separate from
		 * the fragment's four-argument reportErrorAsDialog.
		 */
		private void reportErrorAsDialog(Context startedBy, String title, String message) {
	        Log.w(toString(), "reportErrorAsDialog:" + message);
	        
	    	AlertDialog.Builder adb = new AlertDialog.Builder(startedBy);
	        adb.setTitle(title);
	        adb.setMessage(message);
	        adb.setCancelable(true);
	        adb.setNeutralButton("OK", new AlertDialog.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                	dialog.dismiss();
	                }});
	        adb.setOnCancelListener(new AlertDialog.OnCancelListener(){
				public void onCancel(DialogInterface dialog){
	                dialog.dismiss();
	            }});
	        adb.show();
		}	
		
	}
	

}
