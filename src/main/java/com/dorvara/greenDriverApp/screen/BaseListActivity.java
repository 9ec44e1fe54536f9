/*
 * Base for list screens. Like the other screen bases, it provides the up button, the shared field
 * getters and toast or dialog error reporting, and it also restores the list's scroll position. On
 * resume it registers for the shared ".refresh" broadcast, calls the subclass's refresh() and then
 * scrolls back to the row saved by memberPositionToGoBack. A refresh triggered by a broadcast
 * leaves the scroll position alone. Its refreshUsingBroadcast takes no message and attaches no
 * error extra.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

public abstract class BaseListActivity extends SherlockListActivity implements ErrorReportingInterface
{
	final protected static String LOG_TAG = BaseListActivity.class.getName();
	
	protected MyApplicationContext applicationContext = null;
	protected Repository repository = null;
	protected UserInteraction userInteraction = null;
	
	public abstract void refresh();
	
	private BroadcastReceiver refreshBroadcastReceiver = null;
	private IntentFilter filter = null;
	/**
	 * The first visible row saved by memberPositionToGoBack; it starts at 0, so without a saved
	 * row a resume scrolls to the top.
	 */
	private int lastIndex = 0;
	
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		Log.i(toString(), "onCreate");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		refreshBroadcastReceiver = new RefreshBroadcastReceiver();
		filter = new IntentFilter(BaseActivity.class.getPackage().getName() + ".refresh");
    } 

    
	@Override
	public void onResume()
	{
		super.onResume();
		Log.i(toString(), "onResume");
	    registerReceiver(refreshBroadcastReceiver, filter);
		// The scroll position is applied after refresh(), so it acts on the refreshed list.
		refresh();
		Log.i(LOG_TAG, ">>>>> Jump back toto postion " + lastIndex);
		// An offset of 0 puts the saved row flush with the top; for example, a saved index of 12
		// makes row 12 the first visible row.
		getListView().setSelectionFromTop(lastIndex, 0);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Log.i(toString(), "onPause");
	    unregisterReceiver(refreshBroadcastReceiver);
	}
	
	@Override
	public void onDestroy()
	{
		Log.i(toString(), "onDestroy");
		super.onDestroy();
	}
    
    private void triggerRefresh()
    {
    	refresh();
    }
    
    /**
     * Sends the same action as the other bases, so it also refreshes resumed screens built on
     * them.
     */
    public static void refreshUsingBroadcast(Context context)
    {
    	Intent intent = new Intent();
    	intent.setAction(BaseActivity.class.getPackage().getName() + ".refresh");
        context.sendBroadcast(intent);
    }

    
    public class RefreshBroadcastReceiver extends BroadcastReceiver
    {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			triggerRefresh();
		}
    	
    }

    
    public MyApplicationContext getMyApplicationContext()
    {
    	return applicationContext;
    }

    public Repository getRepository()
    {
    	return repository;
    }

    public UserInteraction getUserInteraction()
    {
    	return userInteraction;
    }


	@Override
	public void reportErrorAsToast(String fieldName, String errorMessage, Exception errorCause)
	{
		Log.w(toString(), "reportErrorAsToast:" + errorMessage);
        Toast.makeText(this, fieldName + ":" + errorMessage, Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * Must be called before the screen pauses for the next onResume to return to this row;
	 * otherwise the previously saved index, or 0, is used.
	 */
	protected void memberPositionToGoBack()
	{
		lastIndex = getListView().getFirstVisiblePosition();
		Log.i(LOG_TAG, ">>>>> Remember postion:" + lastIndex + "");		
	}

	@Override
	public void reportErrorAsDialog(String dialogTitle, String fieldName, String errorMessage, Exception errorCause)
	{
		Log.w(toString(), "reportErrorAsDialog:" + errorMessage);
		// Both the OK button and cancelling simply dismiss the dialog.
		AlertDialog.Builder adb = new AlertDialog.Builder(BaseListActivity.this);
		adb.setTitle(dialogTitle);
		adb.setMessage(errorMessage);
		adb.setCancelable(true);
		adb.setNeutralButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				dialog.dismiss();
			}
		});
		adb.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				dialog.dismiss();
			}
		});
		adb.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    boolean status = false;
	    // The up/home button finishes this screen; other items go to the superclass and its result
	    // is returned.
	    if (item.getItemId() == android.R.id.home)
	    {
	    	finish();
			status = true;
	    }
	    else
	    {
	    	status = super.onOptionsItemSelected(item);
	    }
	    return status;
	}

}
