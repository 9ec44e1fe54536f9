package com.dorvara.greenDriverApp.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.task.ConfirmPincodeTask;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

/**
 * Asks for the pincode that was sent to the newly requested email address and confirms it with
 * the server; ConfirmPincodeTask stores it as the password and closes this screen.
 */
public class ConfirmEmailChangeScreenActivity extends BaseActivity
{
	private EditText pincode = null;

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		setContentView(R.layout.confirmemailchangescreen);
		setTitle(R.string.ConfirmEmailChangeScreen_title);

		applicationContext = (MyApplicationContext) getApplicationContext();
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();

		pincode = (EditText) findViewById(R.id.ConfirmEmailChangeScreen_pincode);
		findViewById(R.id.ConfirmEmailChangeScreen_Confirm).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				handleClickOn_Confirm();
			}
		});
	}

	protected void handleClickOn_Confirm()
	{
		String pin = pincode.getText().toString().trim();
		if (pin.length() == 0)
		{
			reportErrorAsDialog("Error", null, "Pincode ontbreekt", null);
		}
		else
		{
			new ConfirmPincodeTask(this, userInteraction).execute(pin);
		}
	}

	@Override
	public void refresh()
	{
		// Nothing to reload: the screen only takes the typed pincode.
	}
}
