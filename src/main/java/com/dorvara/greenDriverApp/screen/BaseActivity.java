/*
 * Base for the app's plain screens. It turns on the action-bar up button and reports errors as a
 * toast or a one-button dialog. It also offers repository, application-context and
 * user-interaction getters. Each screen calls its own refresh() on every resume. It does the same
 * whenever a broadcast with the package-based ".refresh" action arrives while the screen is in the
 * foreground, because the receiver is registered in onResume and unregistered in onPause. Any code
 * can request that refresh through refreshUsingBroadcast, optionally attaching an error text as
 * the "error" extra.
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

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

public abstract class BaseActivity extends SherlockActivity implements ErrorReportingInterface
{
	final protected static String LOG_TAG = BaseActivity.class.getName();
	
	/**
	 * Nothing in this class assigns these fields, so the getters return null unless a subclass
	 * sets them.
	 */
	protected MyApplicationContext applicationContext = null;
	protected Repository repository = null;
	protected UserInteraction userInteraction = null;
	
	public abstract void refresh();
	
	private BroadcastReceiver refreshBroadcastReceiver = null;
	private IntentFilter filter = null;
	
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		Log.i(toString(), "onCreate");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		refreshBroadcastReceiver = new RefreshBroadcastReceiver();
		// This action string must match the one built in refreshUsingBroadcast, or the broadcasts
		// never reach this receiver.
		filter = new IntentFilter(BaseActivity.class.getPackage().getName() + ".refresh");
    } 

    
	@Override
	public void onResume()
	{
		super.onResume();
		Log.i(toString(), "onResume");
	    // Registration here pairs with unregisterReceiver in onPause; the receiver itself is
	    // created in onCreate, which runs before the first onResume.
	    registerReceiver(refreshBroadcastReceiver, filter);
		refresh();
	}

	@Override
	public void onPause()
	{
		Log.i(toString(), "onPause");
	    unregisterReceiver(refreshBroadcastReceiver);
		super.onPause();
	}
	
	@Override
	public void onDestroy()
	{
		Log.i(toString(), "onDestroy");
		super.onDestroy();
	}
    
    private void triggerRefresh(String errorMessage)
    {
    	refresh();
    }
    
    /**
     * Reaches every screen currently registered for the action; a null message omits the "error"
     * extra, which the receiver then reads back as null.
     */
    public static void refreshUsingBroadcast(Context context, String errorMessage)
    {
    	Log.i(LOG_TAG, "Force screen refresh:" + errorMessage);
    	Intent intent = new Intent();
    	if (errorMessage != null)
    	{
        	intent.putExtra("error", errorMessage);
    	}
    	intent.setAction(BaseActivity.class.getPackage().getName() + ".refresh");
        context.sendBroadcast(intent);
    }

    
    public class RefreshBroadcastReceiver extends BroadcastReceiver
    {
		@Override
		public void onReceive(Context context, Intent intent)
		{
        	String errorMessage = intent.getStringExtra("error");
			triggerRefresh(errorMessage);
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
        // The toast text is the field name, a colon and the message.
        Toast.makeText(this, fieldName + ":" + errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void reportErrorAsDialog(String dialogTitle, String fieldName, String errorMessage, Exception errorCause)
	{
		Log.w(toString(), "reportErrorAsDialog:" + errorMessage);
		AlertDialog.Builder adb = new AlertDialog.Builder(BaseActivity.this);
		adb.setTitle(dialogTitle);
		adb.setMessage(errorMessage);
		adb.setCancelable(true);
		// Both the OK button and cancelling simply dismiss the dialog; nothing else runs
		// afterwards.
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
	    // The up/home button finishes this screen; any other item goes to the superclass and its
	    // result is returned.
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
