package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

/**
 * AttentionPointDetailScreen skeleton activity.
 */
public abstract class AbstractAttentionPointDetailScreenActivity extends AbstractMapActivity
{
	/**
	 * Attribute that holds the log tag that can be used through the activity.
	 */
	protected final static String LOG_TAG = AbstractAttentionPointDetailScreenActivity.class.getName();

	/**
	 * Attribute that holds the global application context.
	 */
	protected MyApplicationContext applicationContext;
	
	/**
	 * Attribute that holds the global application repository.
	 */
	protected Repository repository;

	/**
	 * Attribute that holds the global user interaction object.
	 */
	protected UserInteraction userInteraction;

	/**
	 * Static method to start this activity.
	 * 
	 * @param startedBy
	 *            Activity that started this activity.
	 */
	@SuppressWarnings("javadoc")
	public static void startFromIntent(android.app.Activity startedBy, AttentionPoint item, Long numberOfOccurances)
	{
		// The target is the concrete AttentionPointDetailScreenActivity, because this class is
		// abstract and cannot be started itself.
		Intent intent = new Intent(startedBy, AttentionPointDetailScreenActivity.class);
		// The item must not be null, because its key is read here. The extra names "id" and
		// "numberOfOccurances" must match what the started screen reads.
		intent.putExtra("id", item.getKey());
		intent.putExtra("numberOfOccurances", numberOfOccurances);
		
		startedBy.startActivity(intent);
	}

	/**
	 * Method that handles activity creation in general.
	 */
	@Override
	public void onCreate(Bundle icicle)
	{
		// The superclass setup runs before the layout and the data fields are set.
		super.onCreate(icicle);

		// Initialize this activity (UI:)
		setContentView(R.layout.attentionpointdetailscreen);
		setTitle(R.string.AttentionPointDetailScreen_title);

		// Initialize this activity (Data:)
		applicationContext = (MyApplicationContext) getApplicationContext();
		// This only works when the application object is a MyApplicationContext; any other type
		// makes the cast above throw.
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();
	}
	
}
