package com.dorvara.greenDriverApp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.dorvara.greenDriverApp.util.Log;

/**
 * A tab listener that performs fragment transactions when tabs are selected or deselected. The
 * fragment is not shared with the tab show state is retained.
 */
public class TabListener<T extends SherlockFragment> implements ActionBar.TabListener {

    private static final String LOG_TAG = TabListener.class.getSimpleName();

	/**
	 * Cached fragment for this tab; null until the tab is first selected.
	 */
	private SherlockFragment mFragment;
    private final SherlockFragmentActivity mActivity;
    private final String mTag;
    /**
     * Instantiated by name through Fragment.instantiate, so the class needs a public no-argument
     * constructor.
     */
    private final Class<T> mClass;

    /**
     * Constructor used each time a new tab is created.
     * 
     * @param activity The host Activity, used to instantiate the fragment
     * @param tag The identifier tag for the fragment
     * @param clz The fragment's class, used to instantiate the fragment
     */
    public TabListener(SherlockFragmentActivity activity, String tag, Class<T> clz) {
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
    	SherlockFragment preInitializedFragment = (SherlockFragment) mActivity.getSupportFragmentManager().findFragmentByTag(mTag);
    	
        // Check if the fragment is already initialized
        if (mFragment == null  && preInitializedFragment == null) {
            Log.i(LOG_TAG, "tab selected: add");
        	// If not, instantiate and add it to the activity
            mFragment = (SherlockFragment) Fragment.instantiate(mActivity, mClass.getName());
            // Added over the activity's whole content view and tagged, so findFragmentByTag can
            // find it again.
            ft.add(android.R.id.content, mFragment, mTag);
        } else if (mFragment != null) {
        	// If it exists, simply attach it in order to show it
            Log.i(LOG_TAG, "tab selected: attach");
        	ft.attach(mFragment);
        } else if (preInitializedFragment != null) {
            Log.i(LOG_TAG, "tab selected: attach pre-init");
        	ft.attach(preInitializedFragment);
            // A fragment found by tag, such as one the fragment manager restored after the
            // activity was recreated, is reused instead of adding a second copy with the same tag;
            // caching it lets later unselects detach it.
            mFragment = preInitializedFragment;
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        Log.i(LOG_TAG, "tab unselected:" + tab.getText());
        if (mFragment != null) {
            // Detach keeps the instance in the fragment manager, so selecting the tab again
            // attaches the same fragment instead of building a new one.
            Log.i(LOG_TAG, "tab unselected: de-attach");
            // Detach the fragment, because another one is being attached
            ft.detach(mFragment);
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Reselecting the visible tab changes nothing.
        Log.i(LOG_TAG, "tab reselected:" + tab.getText());
    }
}
