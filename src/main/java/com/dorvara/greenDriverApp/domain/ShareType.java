/*
 * Names eight share kinds; the declaration order fixes each constant's ordinal.
 */
package com.dorvara.greenDriverApp.domain;

public enum ShareType {
	unknown,
	app,
	ride,
	mileageReport,
	badge,
	group,
	info,
	profit
}
