/*
 * Callback reporting whether startup succeeded, along with an error message string.
 */
package com.dorvara.greenDriverApp.broadcast;

public interface StartupInterface {

    public void startupComplete(boolean success, String errorMessage);
}
