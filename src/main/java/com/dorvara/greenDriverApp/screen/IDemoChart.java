package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.content.Intent;

/**
 * A chart entry: NAME and DESC are keys for its name and description; execute returns the Intent
 * that shows it.
 */
public interface IDemoChart {
  /** key for the chart name */
  String NAME = "name";
  /** key for the chart description */
  String DESC = "desc";

  /**
   * Returns the chart name.
   * 
   * @return the chart name
   */
  String getName();

  /**
   * Returns the chart description.
   * 
   * @return the chart description
   */
  String getDesc();

  /**
   * Executes the chart demo.
   * 
   * @param context the context
   * @return the built intent
   */
  Intent execute(Context context);
}
