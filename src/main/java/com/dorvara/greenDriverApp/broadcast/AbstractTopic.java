/*
 * Wraps one broadcast action as a topic. A subclass supplies the action name and the receiver;
 * subscribe and unsubscribe register that receiver on the stored context, and the static publish
 * sends an intent to every registered receiver whose filter matches.
 */
package com.dorvara.greenDriverApp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorvara.greenDriverApp.util.Log;

public abstract class AbstractTopic {

    private static final String LOG_TAG = AbstractTopic.class
            .getName();

    private Context context = null;
    private BroadcastReceiver broadcastReceiver = null;

    private IntentFilter filter = null;

    public AbstractTopic(Context context) {
        this.context = context;
        // This runs inside the base constructor, before subclass fields are assigned, so the
        // returned receiver may read them only when a broadcast arrives.
        this.broadcastReceiver = createBroadcastReceiver();
        filter = new IntentFilter(createActionString());
    }

    public AbstractTopic(Context context, String topic) {
        this.context = context;
        this.broadcastReceiver = createBroadcastReceiver();
        filter = new IntentFilter(topic);
    }

    public void subscribe() {
        Log.i(LOG_TAG, "Subscribe to topic: " + createActionString());
        context.registerReceiver(broadcastReceiver, filter);
    }

    public void unsubscribe() {
        Log.i(LOG_TAG, "Unsubscribe to topic: " + createActionString());
        // Android throws if this receiver is not currently registered, so call this only after
        // subscribe.
        context.unregisterReceiver(broadcastReceiver);
    }

    public static void publish(Context c, Intent intent) {
        Log.i(LOG_TAG, "Publish event " + intent.toString());
        c.sendBroadcast(intent);
    }

    public abstract String createActionString();

    public abstract BroadcastReceiver createBroadcastReceiver();
}
