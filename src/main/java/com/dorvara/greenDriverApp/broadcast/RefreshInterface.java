/*
 * Callback that is told which data type was refreshed, as a string.
 */
package com.dorvara.greenDriverApp.broadcast;

public interface RefreshInterface {

    public void reportDataRefreshed(String type);
}
