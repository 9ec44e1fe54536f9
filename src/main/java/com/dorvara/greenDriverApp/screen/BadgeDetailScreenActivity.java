/*
 * Shows the detail screen for one badge with an up-enabled action bar. The badge is chosen by an
 * "id" intent extra and loaded from the repository. A Share action hands the screen's outer view
 * and the selected badge to a share manager.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.logic.ShareManager;
import com.dorvara.greenDriverApp.logic.ShareManagerImpl;

public class BadgeDetailScreenActivity extends AbstractBadgeDetailScreenActivity
{
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);					
	}

	Badge loadSelectedBadgeData(Intent intent)
	{
		// A missing extra yields -1, so any id of zero or below skips the lookup and the method
		// returns null.
		Long id = intent.getLongExtra("id", -1);
		Badge badge = null;
		if (id > 0)
		{
			badge = repository.getBadgeOnKey(id);
		}
		return badge;
	}


	protected void handleClickOnShareBadge()
	{
		ViewGroup outerView = (ViewGroup) findViewById(R.id.BadgeDetailScreen_outer);
		ShareManager sm = new ShareManagerImpl();
		sm.shareBadge(this, outerView, selectedBadge);

	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Only earned badges can be shared
		if(selectedBadge.getEarned())
		{
			menu.add("Share").setIcon(android.R.drawable.ic_menu_share).setShowAsAction(1);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean status = false;
		// The item is matched by its title, so this string must stay identical to the one added in
		// onCreateOptionsMenu.
		if (item.getTitle().equals("Share"))
		{
			handleClickOnShareBadge();
			status = true;
		}
		else
		{
			status = super.onOptionsItemSelected(item);
		}
		return status;
	}




}
