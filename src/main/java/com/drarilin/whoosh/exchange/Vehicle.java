/*
 * Plain data holder for a vehicle. Every field starts as null and stays null until it is set, and
 * the package-level has checks report whether a value was given. The object converts to and from
 * JSON through the Gson instance built by GsonUtil.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class Vehicle
{
  private String licence  = null;
  private String brand    = null;
  private String model    = null;
  private Integer yearBuilt = null;
  private FuelType fuelType = null;

  //
  // Accessors
  //

  public void setLicence(String licence)
  {
    this.licence = licence;
  }

  public String getLicence()
  {
    return licence;
  }

  /**
   * The has checks are package-private and treat null as "not given"; an empty string still counts
   * as present.
   */
  boolean hasLicence()
  {
    return licence != null;
  }

  public void setBrand(String brand)
  {
    this.brand = brand;
  }

  public String getBrand()
  {
    return brand;
  }

  boolean hasBrand()
  {
    return brand != null;
  }

  public void setModel(String model)
  {
    this.model = model;
  }

  public String getModel()
  {
    return model;
  }

  boolean hasModel()
  {
    return model != null;
  }

  public void setYearBuilt(Integer yearBuilt)
  {
    this.yearBuilt = yearBuilt;
  }

  public Integer getYearBuilt()
  {
    return yearBuilt;
  }

  boolean hasYearBuilt()
  {
    return yearBuilt != null;
  }

  public void setFuelType(FuelType fuelType)
  {
    this.fuelType = fuelType;
  }

  public FuelType getFuelType()
  {
    return fuelType;
  }

  boolean hasFuelType()
  {
    return fuelType != null;
  }


  public Map<String, String> validate()
  {
    // A new empty map is returned on every call, so no field of a vehicle is ever reported as
    // invalid here.
    Map<String, String> errorMap = new HashMap<String, String>();

    return errorMap;
  }


  public static Vehicle fromJsonString(String vehicleString)
  {
    // A fresh Gson instance is built on each call and fills fields by their JSON names; Gson
    // returns null for a null or empty input string.
    return GsonUtil.createGsonInstance().fromJson(vehicleString, Vehicle.class);
  }

  public String toJsonString()
  {
    // Serialises this object with the same GsonUtil configuration used by fromJsonString.
    return GsonUtil.createGsonInstance().toJson(this);
  }

}
