/*
 * Base for fragment-hosting screens. Like the plain screen base, it provides the action-bar up
 * button, the shared field getters and toast or dialog error reporting. It listens for the same
 * ".refresh" action and calls the subclass's refresh() when one arrives while the screen is
 * resumed. Unlike the plain base, onResume here only registers the receiver, so refresh() runs
 * only on a broadcast.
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

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

public abstract class BaseFragmentActivity extends SherlockFragmentActivity implements ErrorReportingInterface
{
	final protected static String LOG_TAG = BaseFragmentActivity.class.getName();
	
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
		// Built from BaseActivity's package, which is this class's package too, so the action
		// matches what the refreshUsingBroadcast of either base sends.
		filter = new IntentFilter(BaseActivity.class.getPackage().getName() + ".refresh");
    } 

    
	@Override
	public void onResume()
	{
		super.onResume();
		Log.i(toString(), "onResume");
	    // The receiver is live only between here and onPause, so broadcasts sent while the screen
	    // is in the background are not received.
	    registerReceiver(refreshBroadcastReceiver, filter);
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
    
    private void triggerRefresh(String errorMessage)
    {
    	refresh();
    }
    
    /**
     * Sends the shared action without logging; a null message omits the "error" extra, which the
     * receiver then reads as null.
     */
    public static void refreshUsingBroadcast(Context context, String errorMessage)
    {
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
		AlertDialog.Builder adb = new AlertDialog.Builder(BaseFragmentActivity.this);
		adb.setTitle(dialogTitle);
		adb.setMessage(errorMessage);
		adb.setCancelable(true);
		// Both the OK button and cancelling simply dismiss the dialog.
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
