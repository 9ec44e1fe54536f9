/*
 * Holds a geocoded address line and locality, set once in the constructor with no setters, as
 * returned by determineAddress; toString gives both for logging.
 */
package com.dorvara.greenDriverApp.service;

public class AddressDetails
{
	private String addressLine;
	private String locality;
	
	public AddressDetails(String addressLine, String locality)
	{
		this.addressLine = addressLine;
		this.locality = locality;
    }
	
	public String getAddressLine()
	{
		return addressLine;
	}
	
	public String getLocality()
	{
		return locality;
	}
	
	@Override
	public String toString()
	{
		return "locality:"+locality+", addressline:"+addressLine;
	}
}
