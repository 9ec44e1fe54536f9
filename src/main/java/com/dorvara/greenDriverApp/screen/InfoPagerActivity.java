/*
 * Shows the first-use information pages as a swipeable pager of six fragments, with a progress bar
 * that follows the page on screen. onCreate builds the fragment list once, sizes the progress bar
 * to it and records in shared preferences that the pages have been shown. Each onResume then calls
 * refresh, which attaches a fresh adapter over that same list to the pager and routes page changes
 * to adjustProgress.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.fragment.InfoFragment1;
import com.dorvara.greenDriverApp.fragment.InfoFragment2;
import com.dorvara.greenDriverApp.fragment.InfoFragment3;
import com.dorvara.greenDriverApp.fragment.InfoFragment4;
import com.dorvara.greenDriverApp.fragment.InfoFragment5;
import com.dorvara.greenDriverApp.fragment.InfoFragment6;
import com.dorvara.greenDriverApp.fragment.PagerAdapter;
import com.dorvara.greenDriverApp.util.Log;

import java.util.List;
import java.util.Vector;

public class InfoPagerActivity extends BaseFragmentActivity {

    private PagerAdapter mPagerAdapter;
    /**
     * Filled once in onCreate and reused by every refresh, so the pager always gets the same six
     * fragment instances rather than new ones.
     */
    private List<Fragment> fragments = new Vector<Fragment>();
    private ProgressBar progress;

    /**
     * LoginScreenActivity opens this screen while the first-use flag is still unset.
     */
    public static void startFromIntent(Activity startedBy) {
        Intent intent = new Intent(startedBy, InfoPagerActivity.class);
        startedBy.startActivity(intent);
    }
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // create the UI
        
        super.setContentView(R.layout.viewpager);
        
        setTitle(getResources().getString(R.string.information));
        
        // create the fragments
        fragments.add(Fragment.instantiate(this,InfoFragment1.class.getName()));
        fragments.add(Fragment.instantiate(this,InfoFragment2.class.getName()));
        fragments.add(Fragment.instantiate(this,InfoFragment3.class.getName()));
        fragments.add(Fragment.instantiate(this,InfoFragment4.class.getName()));
        fragments.add(Fragment.instantiate(this,InfoFragment5.class.getName()));
        fragments.add(Fragment.instantiate(this,InfoFragment6.class.getName()));
        
        // initialise progress bar
        progress = (ProgressBar) findViewById(R.id.infoProgressBar);
        // The maximum equals the page count, so with six fragments the bar runs from 1 to 6;
        // starting at 1 marks the first page as shown before any swipe.
        progress.setMax(fragments.size());
        progress.setProgress(1);
        
        // Storing true under "firstTimeUsage" makes the login screen skip these pages on later
        // starts, because it opens them only while this flag reads false.
        SharedPreferences preferences = getSharedPreferences("firstTimeUsage", 0);
        SharedPreferences.Editor firstTimeUsage = preferences.edit();
        firstTimeUsage.putBoolean("firstTimeUsage", true);
        firstTimeUsage.commit();
        
        Log.i(LOG_TAG, "onCreate done");
    }

    public void onResume() {
        super.onResume();
        Log.i(LOG_TAG, "onResume");
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(LOG_TAG, "onPause");
    }

    public void refresh() {
        Log.i(LOG_TAG, "refresh start");
        ViewPager pager = (ViewPager) super.findViewById(R.id.viewpager);

        // connect data with pager
        int currentPage = pager.getCurrentItem();
        mPagerAdapter = new PagerAdapter(super.getSupportFragmentManager(), fragments);
        pager.setAdapter(mPagerAdapter);
        pager.setCurrentItem(currentPage, false);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
                // nothing
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing
            }

            public void onPageSelected(int pageNumber) {
                adjustProgress(pageNumber);
            }
        });
        Log.i(LOG_TAG, "refresh done");
    }
    
    /**
     * Page indexes start at 0 while progress starts at 1, so selecting index 2 sets the bar to 3
     * of 6.
     */
    private void adjustProgress(int pageNumber) {
        progress.setProgress(pageNumber + 1);
        Log.i(LOG_TAG, "adjustProgress from " + pageNumber + " to " + progress.getProgress());
    }
}
