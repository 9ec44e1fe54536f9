package com.dorvara.greenDriverApp.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;

import java.util.List;

/** Start activity when user wants to show or participate in a rideboard. First select an existing group then view details */
public class GroupStatisticsSelectScreenActivity extends AbstractGroupStatisticsSelectScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that views created during creation already use
        // it.
        super.setTheme(R.style.Theme_Sherlock); 
   
        super.onCreate(savedInstanceState);
        // The inline create button is hidden on this screen; creating a group goes through the
        // "New" action bar item instead.
        CreateNewGroup.setVisibility(View.GONE);
    }

    
    /**
     * SuperClass (AbstractGroupStatisticsSelectScreenActivity) will call this function if it needs to populate the list of all DriverGroups
     * NOTE: when a category is passed in the intent, only the groups of that category are loaded
     * 
     * @return driverGroups from the repository
     */
    @Override
    List<DriverGroup> loadAllDriverGroupsData(Intent intent) {
        // examine whether a category is passed to us
        String category = intent.getStringExtra("category");
        List<DriverGroup> items;
        // getStringExtra returns null when the extra is absent, so no category loads all groups;
        // an empty category string still goes to the category query.
        if (category != null) {
            items = repository.getDriverGroupsOnCategory(category);
        } else {
            // no category specified, then get all groups
            items = repository.getAllDriverGroups();
        }
        return items;
    }
    
    @Override
    protected void handleClickOnListItem(DriverGroup driverGroup) {
        // driver clicked on this ridegroup, show ridegroup details
        super.memberPositionToGoBack();
        GroupDetailScreenActivity.startFromIntent(this, driverGroup);
    }

    @Override
    protected void handleClickOnCreateNewGroup() {
        // create new group
        DriverGroup driverGroupToCreate = new DriverGroup();
        // A fresh DriverGroup is passed so the input screen starts with no values.
        AbstractGroupInputScreenActivity.startFromIntent(this, driverGroupToCreate);
    }
    
    // ------------------------------------------------------------------------
    // Menu code
    // ------------------------------------------------------------------------    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("New").setIcon(R.drawable.ic_input_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;
        // Items are matched by title, so this literal must equal the title added in
        // onCreateOptionsMenu.
        if (item.getTitle().equals("New")) {
            handleClickOnCreateNewGroup();
        } else {
            status = super.onOptionsItemSelected(item);
        }
        return status;
    }

}
