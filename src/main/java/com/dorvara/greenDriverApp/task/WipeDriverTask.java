/*
 * Wipes the stored driver through userInteraction.wipeDriver on a worker thread behind a progress
 * dialog, then either shows an error dialog or opens nextScreenOnSuccess. The task takes no
 * parameters; its outcome reaches onPostExecute only through errorMessage, which is set solely
 * when LogicProcessingException is caught. On success the next screen is started with CLEAR_TOP
 * and NEW_TASK; if nextScreenOnSuccess is null, success just closes the progress dialog and leaves
 * the current screen showing.
 */
package com.dorvara.greenDriverApp.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

public class WipeDriverTask extends AsyncTask<Void, Void, Void> {
    private static final String LOG_TAG = FetchDriverTask.class.getName();

    /**
     * Typed as Activity because it builds the dialogs and starts the next screen.
     */
    private Activity startedBy = null;
    private UserInteraction userInteraction = null;
    private ProgressDialog dlg = null;
    /**
     * May be null, in which case no navigation follows a successful wipe.
     */
    private Class<? extends Activity> nextScreenOnSuccess = null;
    private String errorMessage = null;

    public WipeDriverTask(Activity startedBy,
                          UserInteraction userInteraction,
                          Class<? extends Activity> nextScreenOnSuccess
    ) {
        this.startedBy = startedBy;
        this.userInteraction = userInteraction;
        this.nextScreenOnSuccess = nextScreenOnSuccess;
    }

    @Override
    protected void onPreExecute() {
        dlg = new ProgressDialog(startedBy);
        dlg.setMessage(startedBy.getString(R.string.synchronizing));
        if(dlg != null && !dlg.isShowing()) {
            dlg.show();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            userInteraction.wipeDriver();
        } catch (LogicProcessingException exc) {
            Log.w(LOG_TAG, "LogicProcessingException error:" + exc.getMessage());
            // The dialog text comes from getErrorMessage(), while the log uses getMessage(). If
            // getErrorMessage() returns null, getMessage() or a fixed text is shown instead.
            String msg = exc.getErrorMessage();
            if (msg == null) {
                msg = exc.getMessage();
            }
            errorMessage = msg != null ? msg : "Wiping the driver failed";
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void returnParam) {
        // dlg is set in onPreExecute, which AsyncTask runs before this, so it is not null here.
        if(dlg.isShowing()) {dlg.dismiss();}

        if(errorMessage != null) {
            // The title is a fixed English word rather than the string resource used by the other
            // tasks.
            reportErrorAsDialog(startedBy, "Error" , errorMessage);
        } else if(nextScreenOnSuccess!= null) {
            Intent intent = new Intent(startedBy, nextScreenOnSuccess);
            // CLEAR_TOP removes activities above an existing instance of the target screen, so the
            // user lands on it rather than on a new copy stacked above older screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startedBy.startActivity(intent);
        }


    }

    private void reportErrorAsDialog(Context startedBy, String title, String message) {
        Log.w(toString(),"reportErrorAsDialog:"+message);
        AlertDialog.Builder adb = new AlertDialog.Builder(startedBy);
        adb.setTitle(title);
        adb.setMessage(message);
        // Unlike the cancelable dialogs of the subscription tasks, this one closes only via OK.
        adb.setCancelable(false);
        adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) { dialog.dismiss(); }
        });
        adb.show();
    }

}
