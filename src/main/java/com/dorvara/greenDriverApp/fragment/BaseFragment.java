/*
 * Base for fragments that use the app's shared Repository and UserInteraction, both taken in
 * onAttach from the application context, which must be a MyApplicationContext. While the fragment
 * is resumed, a receiver listening on the package's refresh action calls the subclass's refresh().
 * onResume registers that receiver and onPause unregisters it, so the two calls stay paired.
 */
package com.dorvara.greenDriverApp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.actionbarsherlock.app.SherlockFragment;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

/**
 * Fragment version of BaseActivity. The shared objects are set on attach, before onCreateView,
 * and refresh() runs on every resume and on the refresh broadcast while resumed.
 */
public abstract class BaseFragment extends SherlockFragment
{
	final protected static String LOG_TAG = BaseFragment.class.getName();

	protected MyApplicationContext applicationContext = null;
	protected Repository repository = null;
	protected UserInteraction userInteraction = null;

	public abstract void refresh();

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
		// The cast throws ClassCastException if the application object is not a
		// MyApplicationContext.
		applicationContext = (MyApplicationContext) activity.getApplicationContext();
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Log.i(toString(), "onResume");
		// The action is BaseActivity's package name followed by ".refresh"; a broadcast must carry
		// exactly that string to reach this fragment.
		getActivity().registerReceiver(refreshBroadcastReceiver, new IntentFilter(BaseActivity.class.getPackage().getName() + ".refresh"));
		refresh();
	}

	@Override
	public void onPause()
	{
		// This undoes the registration made in onResume; unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		getActivity().unregisterReceiver(refreshBroadcastReceiver);
		super.onPause();
	}
}
