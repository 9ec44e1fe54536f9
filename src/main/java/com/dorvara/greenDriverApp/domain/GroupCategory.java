/*
 * Group categories, each holding a text code spelled exactly like its constant name; getCode
 * returns that code, so renaming a constant without its argument keeps the old code.
 */
package com.dorvara.greenDriverApp.domain;

public enum GroupCategory
{
	unknown ("unknown"),
	gender ("gender"),
	age ("age"),
	milleage ("milleage"),
	residenceProvince ("residenceProvince"),
	carBrand ("carBrand"),
	preDefined ("preDefined"),
	userDefined ("userDefined"),
	;
	
	// region CTOR

	private String code = null;
	
	private GroupCategory(String code)
	{
		this.code = code;
	}
	
	// endregion
	
	// region Literals
	
	public String getCode() { return this.code; }
	
	// endregion

}
