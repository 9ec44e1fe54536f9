/*
 * Asks in the background for the security code needed to change the driver's email to a new
 * address. startFromIntent passes the address as the "address" extra. onHandleIntent, when both
 * the address and a stored driver exist, wraps the address in an OwnedEmailAddress and sends it
 * through UserInteractionImpl, then sends a refresh broadcast whether or not the request failed.
 */
package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.logic.UserInteractionImpl;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.OwnedEmailAddress;

public class GetPasswordToChangeEmailService extends IntentService 
{   
    private static final String LOG_TAG = GetPasswordToChangeEmailService.class.getName();

    public GetPasswordToChangeEmailService()
    {
        super("GetPasswordToChangeEmailService");
    }    

    public static void startFromIntent(Context context, String address) 
    {
        Intent intent = new Intent(context, GetPasswordToChangeEmailService.class);
        intent.putExtra("address", address);
        Log.i(LOG_TAG, "**** Start GetPasswordToChangeEmailService for changed email  "+address);
        context.startService(intent);
    }

    @Override  
    protected void onHandleIntent(Intent intent)
    {    
      String address = intent.getStringExtra("address");
      Log.i(LOG_TAG, "**** Starting GetPasswordToChangeEmailService for changed email  "+address);
      
      // Without an address or a stored driver nothing is requested and no refresh broadcast is
      // sent.
      if (address == null)
      {      
          Log.w(LOG_TAG, "**** No address found");
      }
      else
      {
          Driver driver = Repository.getInstance().getDriver();
		   if (driver == null)
          {
              Log.w(LOG_TAG, "**** No driver found");
          }
	      else
	      {
              OwnedEmailAddress oea = new OwnedEmailAddress();
              oea.setNewEmail(address);
              
              try
              {
                  UserInteraction userInteraction = new UserInteractionImpl(this);
                  userInteraction.askForSecurityCodeToChangeEmail(oea);
                  Log.i(LOG_TAG, "**** Successfully asked for new email "+address);
			  }
			  catch (LogicProcessingException e)
			  {
                  // The failure is only logged; screens learn of it only through the refresh that
                  // follows.
                  Log.w(LOG_TAG, "**** Error asking for new email "+address);
      	      }
              
              Intent broadcastIntent = new Intent();
              // The action is the screen package name plus ".refresh", e.g.
              // "com.dorvara.greenDriverApp.screen.refresh".
              broadcastIntent.setAction(BaseActivity.class.getPackage().getName() + ".refresh");
              sendBroadcast(broadcastIntent);
          }
      }
  }   
}
