/*
 * Lists the kinds of acceleration data, each with a code string equal to its constant name.
 */
package com.dorvara.greenDriverApp.domain;

public enum AccelerationDataType {

	unknown ("unknown"),
	oneD("oneD"),
	twoD("twoD");

	private String code = null;

	private AccelerationDataType(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}


}
