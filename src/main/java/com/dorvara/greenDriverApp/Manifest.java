/*
 * Declares the app's MAPS_RECEIVE permission name as a string constant.
 */
package com.dorvara.greenDriverApp;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE = "com.dorvara.greenDriverApp.permission.MAPS_RECEIVE";
  }
}
