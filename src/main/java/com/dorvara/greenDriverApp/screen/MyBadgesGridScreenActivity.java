/*
 * Opens the badge detail screen for whichever Badge is clicked in the grid of
 * AbstractMyBadgesGridScreenActivity.
 */
package com.dorvara.greenDriverApp.screen;

import com.dorvara.greenDriverApp.domain.Badge;

/**
 * This screen shows all my badges
 */
public class MyBadgesGridScreenActivity extends
		AbstractMyBadgesGridScreenActivity {

	@Override
	protected void handleClickOnListItem(Badge item) {
		AbstractBadgeDetailScreenActivity.startFromIntent(this, item);
	}
}
