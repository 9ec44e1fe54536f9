/*
 * Genders, each paired with a text code matching its constant name and exposed through getCode.
 */
package com.dorvara.greenDriverApp.domain;

public enum Gender
{
	unknown ("unknown"),
	male ("male"),
	female ("female"),
	;
	
	// region CTOR

	private String code = null;
	
	private Gender(String code)
	{
		this.code = code;
	}
	
	// endregion
	
	// region Literals
	
	public String getCode() { return this.code; }
	
	// endregion

}
