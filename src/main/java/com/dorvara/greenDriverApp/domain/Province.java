/*
 * Lists the Dutch provinces plus an unknown entry, each carrying a code string equal to the
 * constant's own name; for example, NoordBrabant.getCode() returns "NoordBrabant".
 */
package com.dorvara.greenDriverApp.domain;

public enum Province
{
	unknown("unknown"), 
	Drenthe("Drenthe"), 
	Flevoland("Flevoland"),
	Friesland("Friesland"),
	Gelderland("Gelderland"),
	Groningen("Groningen"),
	Limburg("Limburg"),
	NoordBrabant("NoordBrabant"),
	NoordHolland("NoordHolland"),
	Overijssel("Overijssel"),
	Utrecht("Utrecht"),
	Zeeland("Zeeland"),
	ZuidHolland("ZuidHolland");
	
	private String code = null;

	private Province(String status)
	{
		this.code = status;
	}  
	
	public String getCode()
	{
		return this.code;
	}
}
