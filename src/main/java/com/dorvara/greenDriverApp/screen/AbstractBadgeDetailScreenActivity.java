package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

/**
 * BadgeDetailScreen skeleton activity.
 */
public abstract class AbstractBadgeDetailScreenActivity extends BaseActivity
{
	/**
	 * Attribute that holds the log tag that can be used through the activity.
	 */
	protected final static String LOG_TAG = AbstractBadgeDetailScreenActivity.class.getName();

	/**
	 * Attribute that holds the badge being displayed on the screen. This object can
	 * be refreshed and changed by the user at anytime.
	 */
	protected Badge selectedBadge = null;
	
	/**
	 * UI control.
	 */
	protected TextView Badge_name = null;
	
	/**
	 * UI control.
	 */
	protected TextView Badge_description = null;
	
	/**
	 * UI control.
	 */
	protected ImageView badgeImage = null;
	
	/**
	 * UI control.
	 */
	protected Button ShareBadge = null;

	/**
	 * Static method to start this activity.
	 * 
	 * @param startedBy
	 *            Activity that started this activity.
	 */
	@SuppressWarnings("javadoc")
	public static void startFromIntent(Activity startedBy, Badge selectedBadge)
	{
		// The target is the concrete BadgeDetailScreenActivity, because this class is abstract.
		Intent intent = new Intent(startedBy, BadgeDetailScreenActivity.class);
		
		// A null badge starts the screen with no "id" extra, so loadSelectedBadgeData has to
		// handle an intent without one.
		if (selectedBadge != null)
		{
			intent.putExtra("id", selectedBadge.getKey());
		}
		startedBy.startActivity(intent);
	}

	/**
	 * Method that handles activity creation in general.
	 */
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		// Initialize this activity (UI:)
		setContentView(R.layout.badgedetailscreen);
		setTitle(R.string.BadgeDetailScreen_title);

		// Initialize this activity (Data:)
		applicationContext = (MyApplicationContext) getApplicationContext();
		// The cast above only succeeds when the application object is a MyApplicationContext.
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();
		
		// Initialize screen UI controls:
		Badge_name = (TextView) findViewById(R.id.BadgeDetailScreen_name);
		Badge_description = (TextView) findViewById(R.id.BadgeDetailScreen_description);
		badgeImage = (ImageView) findViewById(R.id.badgeImage);
	
		// The layout must contain this button, or the listener call below throws.
		ShareBadge = (Button) findViewById(R.id.BadgeDetailScreen_ShareBadge);
		ShareBadge.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handleClickOnShareBadge();
			}
		});
	}

	/**
	 * Called immediately after onCreate has finished, when the activity's UI 
	 * is now visible to the user.
	 * 
	 */
	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * Method to refresh the screen with the user interaction context.
	 */
	@Override
	public void refresh()
	{
		// If the loader returns null, every control keeps whatever it showed before.
		selectedBadge = this.loadSelectedBadgeData(this.getIntent());
		if (selectedBadge != null) {
			// A null name or description leaves the previous text in its control.
			if (selectedBadge.getName() != null) {
				Badge_name.setText(selectedBadge.getName().toString());
			}
			if (selectedBadge.getDescription() != null) {
				Badge_description.setText(selectedBadge.getDescription().toString());
			}

			// Earned badges show their own image, others the locked placeholder.
			if( selectedBadge.getEarned() == Boolean.TRUE) {
				badgeImage.setImageResource(selectedBadge.getImageResourceId());
			}
			else
			{
				badgeImage.setImageResource(R.drawable.badge_locked_large);
			}
		}	
	}

	/**
	 * Abstract method used to initialize/retrieve all data for this screen (badge detail).
	 * 
	 * @param intent
	 *            Intent received from another screen/activity.
	 */
	abstract Badge loadSelectedBadgeData(Intent intent);


	/**
	 * Method that handles a normal click on the share badge button. Should be implemented in derived
	 * classes with functionality for user interaction on the user interface.
	 */
	protected abstract void handleClickOnShareBadge();
	
}
