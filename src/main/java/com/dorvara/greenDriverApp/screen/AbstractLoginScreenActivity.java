/*
 * Provides a login form: each keystroke in the e-mail and password fields is copied into a Login
 * object, and three buttons pass the login, register and anonymous-use actions to subclass
 * handlers. onCreate wires the widgets through createButton and createStringEditText. refresh gets
 * the Login for the launching intent from loadLoginData, or makes a new one, and fills the fields
 * from it. The watchers are attached in onCreate but write into the login field, which is first
 * assigned in refresh, so refresh has to run before any text change arrives.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

public abstract class AbstractLoginScreenActivity extends BaseActivity
{
	protected static final String	LOG_TAG	= AbstractLoginScreenActivity.class.getName();

	/**
	 * Holds the credentials being typed; after refresh it is non-null and the watchers update it
	 * in place.
	 */
	protected Login					login	= null;

	protected EditText				Login_email;
	protected EditText				Login_password;

    protected Button LoginScreen_Login ;
    
    protected Button LoginScreen_register ;

    protected Button LoginScreen_anonymous ;

	/**
	 * Opens the concrete LoginScreenActivity, passing the login's key as the "id" extra when a
	 * login is given.
	 */
	public static void startFromIntent(Activity startedBy, Login login)
	{
		Intent intent = new Intent(startedBy, LoginScreenActivity.class);

		if (login != null)
		{
			intent.putExtra("id", login.getKey());
		}

		startedBy.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		setContentView(R.layout.login_screen);
		setTitle(R.string.LoginScreen_title);

		applicationContext = (MyApplicationContext) getApplicationContext();
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();

		// create widgets

		Login_email = createStringEditText(R.id.LoginScreen_email, new TextWatcher()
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
				login.setEmail(s.toString());
			}
		});

		Login_password = createStringEditText(R.id.LoginScreen_password, new TextWatcher()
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
				login.setPassword(s.toString());
			}
		});

		LoginScreen_Login = createButton(R.id.LoginScreen_Login, new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				handleClickOn_LoginScreen_Login();
				
			}
		});
		
		LoginScreen_register = createButton (R.id.LoginScreen_register, new View.OnClickListener()
		{
			@Override
			public void onClick (View view)
			{
				handleClickOn_Register() ;
			}
		}) ;

		LoginScreen_anonymous = createButton (R.id.LoginScreen_anonymous, new View.OnClickListener()
		{
			@Override
			public void onClick (View view)
			{
				handleClickOn_AnonymousMode () ;
			}
		}) ;
	}

	/**
	 * Looks up the view and attaches the listener in one step; the resource id must name a Button
	 * in the login_screen layout, or the cast fails.
	 */
	public Button createButton(int resourceId, View.OnClickListener buttonListener)
	{
		Button button = (Button) findViewById(resourceId);

		button.setOnClickListener(buttonListener);

		return button;
	}

	/**
	 * Attaches the watcher to the looked-up field; nothing in this class removes it later, so it
	 * stays for the life of the activity.
	 */
	public EditText createStringEditText(int resourceId, TextWatcher textWatcher)
	{
		EditText editText = (EditText) findViewById(resourceId);

		editText.addTextChangedListener(textWatcher);

		return editText;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void refresh()
	{
		// handle new login data

		login = loadLoginData(getIntent());

		if (login == null)
		{
			login = new Login();
		}
		
		// setText fires the watchers, which copy the same value back into login, so the loaded
		// values do not change.
		if (login != null && login.getEmail() != null)
		{
			Login_email.setText(login.getEmail());
		}

		if (login != null && login.getPassword() != null)
		{
			Login_password.setText(login.getPassword());
		}
	}

	/**
	 * Returns the Login to prefill for the launching intent, or null to start with an empty one.
	 */
	protected abstract Login loadLoginData(Intent intent);

	protected abstract void handleClickOn_LoginScreen_Login();
	
	protected abstract void handleClickOn_AnonymousMode () ;
	
	protected abstract void handleClickOn_Register () ;
	
}
