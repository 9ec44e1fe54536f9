/*
 * Holds a list of routes plus summary figures for the span given by start and end: driven and
 * recorded distances, a recorded percentage and three average scores. It uses the same status and
 * error envelope as the other responses, and status is required through the constructor and
 * setStatus. Every summary field is an optional nullable wrapper with a package-private has-check.
 * JSON conversion uses a Gson instance from GsonUtil on each call.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoutesResponse
{


    private Boolean status = null;
    private List<Error> errors = new ArrayList<Error>();

    /**
     * Starts empty rather than null, so a new response serializes with an empty routes array
     * unless setRoutes replaces it.
     */
    private List<Route> routes = new ArrayList<Route>();

    private Long start = null;
    private Long end = null;
    private Long distanceDriven = null;
    private Long distanceRecorded = null;
    /**
     * An Integer, while the other figures are Long; nothing here computes it from the two
     * distances.
     */
    private Integer recordedPercentage = null;
    /**
     * The three averages are Long, so any fractional part must already be gone before they are
     * set.
     */
    private Long averageOverallScore = null;
    private Long averageEnergyScore = null;
    private Long averageSafetyScore = null;

    /**
     * Leaves status null, which validate then reports.
     */
    public RoutesResponse() {}

    /**
     * The only constructor that sets status; a null argument throws IllegalArgumentException from
     * setStatus.
     */
    public RoutesResponse(Boolean status)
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

    /**
     * Stores the given list reference directly; passing null makes getErrors return null.
     */
    public void setErrors(List<Error> errors)
    {
        this.errors = errors;
    }


    public List<Error> getErrors()
    {
        return errors;
    }

    public void setRoutes(List<Route> routes)
    {
        this.routes = routes;
    }


    public List<Route> getRoutes()
    {
        return routes;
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

    public void setAverageOverallScore(Long averageOverallScore)
    {

        this.averageOverallScore = averageOverallScore;
    }


    public Long getAverageOverallScore()
    {
        return averageOverallScore;
    }

    boolean hasAverageOverallScore()
    {
        return averageOverallScore != null;
    }

    public void setAverageEnergyScore(Long averageEnergyScore)
    {

        this.averageEnergyScore = averageEnergyScore;
    }


    public Long getAverageEnergyScore()
    {
        return averageEnergyScore;
    }

    boolean hasAverageEnergyScore()
    {
        return averageEnergyScore != null;
    }

    public void setAverageSafetyScore(Long averageSafetyScore)
    {

        this.averageSafetyScore = averageSafetyScore;
    }


    public Long getAverageSafetyScore()
    {
        return averageSafetyScore;
    }

    boolean hasAverageSafetyScore()
    {
        return averageSafetyScore != null;
    }

    /**
     * Checks status only, so a response whose averages and distances are all null still yields an
     * empty map.
     */
    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();

        if (status == null) {
            errors.put("status", "Missing");
        };

        return errors;
    }


    public static RoutesResponse fromJsonString(String json)
    {

        RoutesResponse result = GsonUtil.createGsonInstance().fromJson(json, 
                RoutesResponse.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
