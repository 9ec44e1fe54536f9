/*
 * Decides where the app goes once startup initialisation completes: after marking the startup
 * action done, a stored driver with a non-empty password opens the main screen, and otherwise the
 * login screen opens with a new Login.
 */
package com.dorvara.greenDriverApp.screen;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.util.Log;

public class SplashScreenActivity extends AbstractSplashScreenActivity
{  
    @Override
    public void onInitialisationComplete()
    {
        userInteraction.initialActionOnStartupDone();
        Driver driver = Repository.getInstance().getDriver();
        if (driver != null && driver.getPassword() != null && driver.getPassword().length() > 0)
        {
            Log.i("SplashScreenActivity", "Driver:"+driver);
            MainActivity.startFromIntent(this);
        }
        else
        {
            LoginScreenActivity.startFromIntent(this, new Login());
        }
    }
}
