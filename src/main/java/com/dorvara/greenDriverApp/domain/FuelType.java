/*
 * Fixed set of fuel kinds, each holding a lowercase text code spelled like its constant name and
 * returned by getCode.
 */
package com.dorvara.greenDriverApp.domain;

public enum FuelType
{
	unknown ("unknown"),
	petrol ("petrol"),
	diesel ("diesel"),
	hybrid ("hybrid"),
	lpg ("lpg"),
	electric ("electric"),
	alcohol ("alcohol"),
	cng ("cng"),
	;
	
	// region CTOR

	private String code = null;
	
	private FuelType(String code)
	{
		this.code = code;
	}
	
	// endregion
	
	// region Literals
	
	public String getCode() { return this.code; }
	
	// endregion

}
