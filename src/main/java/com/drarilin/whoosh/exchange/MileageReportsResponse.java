/*
 * Carries a list of mileage reports plus summary figures for a span given by start and end, inside
 * the same status and error envelope as the single-report response. status must be non-null when
 * set through the constructor or setStatus. The summary figures are optional, and each has a
 * package-private has-check. JSON conversion goes through a Gson instance taken from GsonUtil on
 * each call.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MileageReportsResponse
{


    private Boolean status = null;
    private List<Error> errors = new ArrayList<Error>();

    /**
     * Starts as an empty list rather than null. Calling setMileageReports with null replaces it,
     * so code that iterates getMileageReports must then guard against null.
     */
    private List<MileageReport> mileageReports = new ArrayList<MileageReport>();

    /**
     * The five summary fields are nullable wrappers; null means not supplied, and the matching has
     * method then returns false.
     */
    private Long start = null;
    private Long end = null;
    private Long distanceDriven = null;
    private Long distanceRecorded = null;
    /**
     * Nothing here derives this from distanceDriven and distanceRecorded; it holds whatever value
     * is set or parsed.
     */
    private Integer recordedPercentage = null;

    /**
     * Leaves status null, so validate then returns a map with the single entry status to
     * "Missing".
     */
    public MileageReportsResponse() {}

    public MileageReportsResponse(Boolean status)
    {
        setStatus(status);
    }


    public void setStatus(Boolean status)
    {

        if (status == null) {
            throw new IllegalArgumentException("Field status is null");
        };


        this.status = status;
    }


    public Boolean getStatus()
    {
        return status;
    }

    public void setErrors(List<Error> errors)
    {
        this.errors = errors;
    }


    public List<Error> getErrors()
    {
        return errors;
    }

    public void setMileageReports(List<MileageReport> mileageReports)
    {
        this.mileageReports = mileageReports;
    }


    public List<MileageReport> getMileageReports()
    {
        return mileageReports;
    }

    public void setStart(Long start)
    {

        this.start = start;
    }


    public Long getStart()
    {
        return start;
    }

    boolean hasStart()
    {
        return start != null;
    }

    public void setEnd(Long end)
    {

        this.end = end;
    }


    public Long getEnd()
    {
        return end;
    }

    boolean hasEnd()
    {
        return end != null;
    }

    public void setDistanceDriven(Long distanceDriven)
    {

        this.distanceDriven = distanceDriven;
    }


    public Long getDistanceDriven()
    {
        return distanceDriven;
    }

    boolean hasDistanceDriven()
    {
        return distanceDriven != null;
    }

    public void setDistanceRecorded(Long distanceRecorded)
    {

        this.distanceRecorded = distanceRecorded;
    }


    public Long getDistanceRecorded()
    {
        return distanceRecorded;
    }

    boolean hasDistanceRecorded()
    {
        return distanceRecorded != null;
    }

    public void setRecordedPercentage(Integer recordedPercentage)
    {

        this.recordedPercentage = recordedPercentage;
    }


    public Integer getRecordedPercentage()
    {
        return recordedPercentage;
    }

    boolean hasRecordedPercentage()
    {
        return recordedPercentage != null;
    }

    /**
     * Checks only status; the summary fields and the list are not inspected, so a response with
     * null figures still passes.
     */
    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();

        if (status == null) {
            errors.put("status", "Missing");
        };

        return errors;
    }


    public static MileageReportsResponse fromJsonString(String json)
    {

        MileageReportsResponse result = GsonUtil.createGsonInstance().fromJson(json, 
                MileageReportsResponse.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
