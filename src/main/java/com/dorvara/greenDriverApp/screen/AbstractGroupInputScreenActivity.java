/*
 * Provides the edit form for a driver group: two text fields whose edits are written straight into
 * a DriverGroup object, plus a Save button handled by a subclass. onCreate binds the views and
 * helpers. refresh loads the group for the launching intent through loadNewGroupData, or creates
 * an empty DriverGroup, fills the fields from it, and attaches text watchers. When the subclass's
 * save handler reads newGroup, it finds the values the user typed. refresh uses the bound EditText
 * fields, so it must follow onCreate.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

public abstract class AbstractGroupInputScreenActivity extends BaseActivity
{
	protected static final String	LOG_TAG	= AbstractGroupInputScreenActivity.class.getName();

	/**
	 * Group being edited; after refresh it is never null, because a new empty DriverGroup is
	 * created when nothing is loaded.
	 */
	protected DriverGroup			newGroup		= null;

	protected EditText				DriverGroup_name;
	protected EditText				DriverGroup_description;

	protected Button				GroupInputScreen_Save;

	/**
	 * Kept in fields so they can be detached later; otherwise each refresh would leave its
	 * watchers on the fields along with the new ones.
	 */
	private TextWatcher				nameWatcher;
	private TextWatcher				descriptionWatcher;

	/**
	 * Opens the concrete GroupInputScreenActivity; passing null leaves out the "id" extra, and if
	 * loadNewGroupData then returns null, an empty group is edited.
	 */
	public static void startFromIntent(Activity startedBy, DriverGroup newGroup)
	{
		Intent intent = new Intent(startedBy, GroupInputScreenActivity.class);

		if (newGroup != null)
		{
			intent.putExtra("id", newGroup.getKey());
		}

		startedBy.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		setContentView(R.layout.groupinputscreen);
		setTitle(R.string.GroupInputScreen_title);

		applicationContext = (MyApplicationContext) getApplicationContext();
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();

		DriverGroup_name = (EditText) findViewById(R.id.GroupInputScreen_name);
		DriverGroup_description = (EditText) findViewById(R.id.GroupInputScreen_description);

		GroupInputScreen_Save = (Button) findViewById(R.id.GroupInputScreen_Save);
		GroupInputScreen_Save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				handleClickOn_GroupInputScreen_Save();
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void refresh()
	{
		// handle new group data

		newGroup = loadNewGroupData(getIntent());

		if (newGroup == null)
		{
			newGroup = new DriverGroup();
		}

		// The watchers read the newGroup field when they fire, so they always write into the
		// current group. Watchers added by an earlier refresh call are removed before new
		// ones are attached.
		if (newGroup != null && newGroup.getName() != null)
		{
			// setText runs while watchers from an earlier refresh may still be attached; they
			// write the same text into the current newGroup, so its value does not change.
			DriverGroup_name.setText(newGroup.getName());
		}

		if (newGroup != null && newGroup.getDescription() != null)
		{
			DriverGroup_description.setText(newGroup.getDescription());
		}

		// setup listener for field changes

		if (nameWatcher != null)
		{
			// Both watchers are always created together, so a non-null nameWatcher means
			// descriptionWatcher is set as well.
			DriverGroup_name.removeTextChangedListener(nameWatcher);
			DriverGroup_description.removeTextChangedListener(descriptionWatcher);
		}

		nameWatcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Every edit is stored, including an empty string when the user clears the field.
				newGroup.setName(s.toString());
			}
		};
		DriverGroup_name.addTextChangedListener(nameWatcher);

		descriptionWatcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				newGroup.setDescription(s.toString());
			}
		};
		DriverGroup_description.addTextChangedListener(descriptionWatcher);
	}

	/**
	 * Returning null means this screen creates no dialog for any id.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSherlock().getMenuInflater().inflate(R.menu.groupinputscreen_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// No menu item is handled here; every selection goes to the superclass.
		switch (item.getItemId())
		{
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Package-private hook that turns the launching intent into the group to edit, or returns null
	 * to start a new one.
	 */
	abstract DriverGroup loadNewGroupData(Intent intent);

	protected abstract void handleClickOn_GroupInputScreen_Save();
}
