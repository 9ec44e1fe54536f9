/*
 * Base for list fragments with the same shared-object and refresh wiring as the plain fragment
 * base, plus scroll restore and error reporting. A subclass calls memberPositionToGoBack to save
 * the first visible row, and the next onResume refreshes the list and scrolls back to that row.
 * Errors are shown either as a short toast or as a cancelable dialog with one button.
 */
package com.dorvara.greenDriverApp.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.screen.ErrorReportingInterface;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

/**
 * List fragment version of BaseListActivity: on resume it runs refresh() and then goes back to
 * the row that memberPositionToGoBack saved.
 */
public abstract class BaseListFragment extends SherlockListFragment implements ErrorReportingInterface
{
	protected MyApplicationContext applicationContext = null;
	protected Repository repository = null;
	protected UserInteraction userInteraction = null;

	public abstract void refresh();

	/**
	 * Index of the first visible row as saved by memberPositionToGoBack; it starts at 0, so a
	 * resume with nothing saved shows the top of the list.
	 */
	private int lastIndex = 0;

	private BroadcastReceiver refreshBroadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			refresh();
		}
	};

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		applicationContext = (MyApplicationContext) activity.getApplicationContext();
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		getActivity().registerReceiver(refreshBroadcastReceiver, new IntentFilter(BaseActivity.class.getPackage().getName() + ".refresh"));
		// refresh() runs before the selection so that the adapter holds its rows when the saved
		// index is applied.
		refresh();
		// With an offset of 0, the saved row lands flush with the top edge.
		getListView().setSelectionFromTop(lastIndex, 0);
	}

	@Override
	public void onPause()
	{
		getActivity().unregisterReceiver(refreshBroadcastReceiver);
		super.onPause();
	}

	protected void memberPositionToGoBack()
	{
		// Only the row index is kept, not its pixel offset, so a row that was partly scrolled off
		// comes back fully shown at the top.
		lastIndex = getListView().getFirstVisiblePosition();
		Log.i(toString(), "Remember position:" + lastIndex);
	}

	@Override
	public void reportErrorAsToast(String fieldName, String errorMessage, Exception errorCause)
	{
		Log.w(toString(), "reportErrorAsToast:" + errorMessage);
		// The field name goes in front of the message; a null fieldName shows as "null:".
		Toast.makeText(getActivity(), fieldName + ":" + errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void reportErrorAsDialog(String dialogTitle, String fieldName, String errorMessage, Exception errorCause)
	{
		Log.w(toString(), "reportErrorAsDialog:" + errorMessage);
		// The dialog shows only errorMessage, not fieldName; the OK button has no listener, so
		// pressing it just closes the dialog.
		new AlertDialog.Builder(getActivity()).setTitle(dialogTitle).setMessage(errorMessage)
				.setCancelable(true).setNeutralButton("OK", null).show();
	}
}
