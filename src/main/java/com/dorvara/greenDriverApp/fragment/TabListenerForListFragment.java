package com.dorvara.greenDriverApp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.dorvara.greenDriverApp.util.Log;

/**
 * A tab listener that performs fragment transactions when tabs are selected or deselected. The
 * fragment is not shared with the tab show state is retained.
 */
public class TabListenerForListFragment<T extends SherlockListFragment> implements ActionBar.TabListener {

    private static final String LOG_TAG = TabListenerForListFragment.class.getSimpleName();

	/**
	 * Cached list fragment for this tab; stays null until the tab is first selected.
	 */
	private SherlockListFragment mFragment;
    private final SherlockFragmentActivity mActivity;
    private final String mTag;
    /**
     * Created by name through Fragment.instantiate, which needs a public no-argument constructor
     * on this class.
     */
    private final Class<T> mClass;

    /**
     * Constructor used each time a new tab is created.
     * 
     * @param activity The host Activity, used to instantiate the fragment
     * @param tag The identifier tag for the fragment
     * @param clz The fragment's class, used to instantiate the fragment
     */
    public TabListenerForListFragment(SherlockFragmentActivity activity, String tag, Class<T> clz) {
        Log.i(LOG_TAG, "construct:" + clz.getSimpleName());
        
    	mActivity = activity;
        mTag = tag;
        mClass = clz;
    }

    /* The following are each of the ActionBar.TabListener callbacks */

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        Log.i(LOG_TAG, "tab selected:" + tab.getText());

        //Check if a copy of the fragment is already initialized
    	SherlockListFragment preInitializedFragment = (SherlockListFragment) mActivity.getSupportFragmentManager().findFragmentByTag(mTag);
    	
        // Check if the fragment is already initialized
        if (mFragment == null  && preInitializedFragment == null) {
            Log.i(LOG_TAG, "tab selected: add");
        	// If not, instantiate and add it to the activity
            mFragment = (SherlockListFragment) Fragment.instantiate(mActivity, mClass.getName());
            // Placed over the activity's whole content view under mTag, so a later lookup by tag
            // finds this instance.
            ft.add(android.R.id.content, mFragment, mTag);
        } else if (mFragment != null) {
        	// If it exists, simply attach it in order to show it
            Log.i(LOG_TAG, "tab selected: attach");
        	ft.attach(mFragment);
        } else if (preInitializedFragment != null) {
            Log.i(LOG_TAG, "tab selected: attach pre-init");
        	ft.attach(preInitializedFragment);
            // Reuses a list fragment already held by the fragment manager under mTag, e.g.
            // restored after recreation, rather than adding a duplicate; caching it makes later
            // unselects detach it.
            mFragment = preInitializedFragment;
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        Log.i(LOG_TAG, "tab unselected:" + tab.getText());
        if (mFragment != null) {
            // Detaching leaves the instance in the fragment manager, so the next selection
            // reattaches it rather than creating another one.
            Log.i(LOG_TAG, "tab unselected: de-attach");
            // Detach the fragment, because another one is being attached
            ft.detach(mFragment);
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Nothing happens when the shown tab is tapped again.
        Log.i(LOG_TAG, "tab reselected:" + tab.getText());
    }
}
