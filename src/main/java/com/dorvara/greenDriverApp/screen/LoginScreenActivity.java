/*
 * Handles the login screen's actions on top of the shared login base: signing in with email and
 * password, continuing anonymously, or registering. A valid sign-in hides the keyboard and hands
 * the Login to a FetchDriverTask. Anonymous mode first shows a notice, and only its OK button
 * starts a CreateAnonymousDriverTask. Both tasks are given MainActivity.class, and on a first
 * start the information pager is opened as well.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.task.CreateAnonymousDriverTask;
import com.dorvara.greenDriverApp.task.FetchDriverTask;
import com.dorvara.greenDriverApp.util.Log;

public class LoginScreenActivity extends AbstractLoginScreenActivity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // The flag defaults to false when it was never written, so the information pages open on a
        // fresh install; InfoPagerActivity sets it to true, after which they no longer open from
        // here.
        Boolean firstTimeUsage = getSharedPreferences("firstTimeUsage", 0).getBoolean("firstTimeUsage",
                false);
        if (!firstTimeUsage) {
            // show welcome pages
            InfoPagerActivity.startFromIntent(this);
        }
    }

    /**
     * An existing login object is kept so values already entered survive; the email is overwritten
     * only when the activity's current intent, read through getIntent(), carries a "NEW_EMAIL"
     * extra.
     */
    public Login loadLoginData(Intent intent) {
        if (login == null) {
            // start with an empty login
            login = new Login(null, null);
        }
        // check if email was passed in intent (after email change)
        if (getIntent().hasExtra("NEW_EMAIL")) {
            login.setEmail(getIntent().getStringExtra("NEW_EMAIL"));
        }
        return login;
    }

   @Override
    protected void handleClickOn_LoginScreen_Login() {
        // Only a null email or password counts as missing. The checks are chained, so at most one
        // error dialog appears, and the email is reported when both are absent.
        boolean errorFound = false;
        // validate all fields are populated correctly
        if (login.getEmail() == null) {
            // an email address must be provided
            reportErrorAsDialog("Error", null, "Email ontbreekt", null);
            errorFound = true;
        } else if (login.getPassword() == null) {
            // a password must be provided
            reportErrorAsDialog("Error", null, "Wachtwoord ontbreekt", null);
            errorFound = true;
        }
        if (!errorFound) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when no view has focus; a null window token is then
            // passed instead of calling getWindowToken on null.
            inputManager.hideSoftInputFromWindow(
                    (null == this.getCurrentFocus()) ? null : this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            
            Log.w(LOG_TAG, "Fetch details of driver for login " + login.getEmail());
            FetchDriverTask task = new FetchDriverTask(this, userInteraction, MainActivity.class);
            task.execute(login);
        }
    }

    @Override
    protected void handleClickOn_AnonymousMode() {
        showInstructionDialog();
    }

    public void showInstructionDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Let op");
        adb.setMessage("Je gebruikt Whoosz nu anoniem.\nJe kan je persoonlijke instellingen aanpassen via het menu.\n");
        // The dialog can be cancelled, and cancelling creates no account; only the OK button
        // continues into anonymous mode.
        adb.setCancelable(true);

        adb.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                // try to create anonymous driver on server
                createAnomymousAccountAndContinue();
            }
        });
        adb.show();
    }

    private void createAnomymousAccountAndContinue() {
        Log.i(LOG_TAG, "Creating anonymous driver");
        CreateAnonymousDriverTask task = new CreateAnonymousDriverTask(this, userInteraction, MainActivity.class);
        task.execute();
    }

    @Override
    protected void handleClickOn_Register() {
        // open the driver settings screen to register
        startActivity(new Intent(this, DriverSettingsScreenActivity.class));
    }

}
