/*
 * Integer ids that tell the date-of-birth and timestamp dialogs apart.
 */
package com.dorvara.greenDriverApp.screen;

public class ScreenDialogConstants
{
    public static final int DATEOFBIRTH_DIALOG_ID = 1;
    public static final int TIMESTAMP_DIALOG_ID = 2;
}
