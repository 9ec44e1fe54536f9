package com.dorvara.greenDriverApp.screen;

/**
 * ErrorReportingInterface. Common interface for error reporting which should be implemented by all
 * activities which may be included in the hierarchy of a screen activity. This would make it possible
 * for tasks to allow any container to report errors.
 */
public interface ErrorReportingInterface {

	/**
	 * reportErrorAsToast. Error reporting as a toast
	 *
	 * @param header the header
	 * @param message the message
	 * @param e the e
	 */
	void reportErrorAsToast(String header, String message, Exception e);
	
	/**
	 * reportErrorAsDialog. Error reporting as a dialog with some other context e.g. the field which caused the problem
	 *
	 * @param header the header
	 * @param source the source of the error e.g. the field which caused the problem
	 * @param message the message
	 * @param e the exception causing the error which may be null
	 */
	void reportErrorAsDialog(String header, String source, String message, Exception e);
}
