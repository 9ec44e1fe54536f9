/*
 * Posts and removes a persistent notification asking the user to confirm a changed email address
 * with a received pin code. Both methods use the integer value of R.string.Login_email as the
 * notification id, so clearConfirmNewEmailNotification cancels exactly what
 * postConfirmNewEmailNotification showed.
 */
package com.dorvara.greenDriverApp.logic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.screen.ConfirmEmailChangeScreenActivity;

public class Notifier {

	public static void postConfirmNewEmailNotification(Context context) {
		
		String text = "Bevestig je wachtwoord met de ontvangen pincode";
		NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = R.drawable.whoosh_appicon;        
        CharSequence tickerText = text;
        long when = System.currentTimeMillis();
        
        Notification notification = new Notification(icon, tickerText, when);
        // Together these flags keep the notification in the shade until
        // clearConfirmNewEmailNotification cancels it; the user cannot clear it away.
        notification.flags |= Notification.FLAG_NO_CLEAR; 
        notification.flags |= Notification.FLAG_ONGOING_EVENT; 
        
        Context context2 = context;
        CharSequence contentTitle = "Bevestigen aangepast email adres";
        CharSequence contentText = text;
        Intent notificationIntent = new Intent(context, ConfirmEmailChangeScreenActivity.class);
        // Tapping the notification opens ConfirmEmailChangeScreenActivity; the request code and
        // flags are both 0.
        PendingIntent contentIntent = android.app.PendingIntent.getActivity(context, 0, notificationIntent, 0);

        notification.setLatestEventInfo(context2, contentTitle, contentText,	contentIntent);

        int codeReference = R.string.Login_email;
        notifManager.notify(codeReference, notification);
	}

	
	public static void clearConfirmNewEmailNotification(Context context) {
		NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notifManager.cancel(R.string.Login_email);
	}
	

}
