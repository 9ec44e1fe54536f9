/*
 * Static facade that forwards verbose, debug, info, warn and error calls unchanged to the app's
 * Log class in another package. This gives the exchange code one tag-and-message interface.
 */
package com.drarilin.whoosh.exchange.util;

/**
 * Wrapper class for Logging
 */
public class Log
{
  public static void v(String tag, String string)
  {
    com.dorvara.greenDriverApp.util.Log.v(tag, string);
  }

  public static void d(String tag, String string)
  {
    com.dorvara.greenDriverApp.util.Log.d(tag, string);
  }

  public static void i(String tag, String string)
  {
    com.dorvara.greenDriverApp.util.Log.i(tag, string);
  }

  public static void w(String tag, String string)
  {
    com.dorvara.greenDriverApp.util.Log.w(tag, string);
  }

  public static void w(String tag, String string, Throwable throwable)
  {
    // The Throwable is passed along so the underlying logger can record its stack trace.
    com.dorvara.greenDriverApp.util.Log.w(tag, string, throwable);
  }

  public static void e(String tag, String string)
  {
    com.dorvara.greenDriverApp.util.Log.e(tag, string);
  }

  public static void e(String tag, String string, Throwable throwable)
  {
    com.dorvara.greenDriverApp.util.Log.e(tag, string, throwable);
  }
}
