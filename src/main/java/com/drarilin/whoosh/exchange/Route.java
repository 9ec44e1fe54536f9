/*
 * Describes a recorded trip: an identifier, start and end dates, a distance, raw way points,
 * acceleration data, enriched points and a classification. All of these are optional and are
 * converted to and from JSON through GsonUtil. Every nested object and list entry is written
 * inside the route's own JSON, so a route with many points gives a large string. validate inspects
 * none of the fields and always returns an empty map.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Route
{


    private String uuid = null;
    private Date startdate = null;
    private Date enddate = null;
    private Long distance = null;
    /**
     * wayPoints holds plain PointInTime entries and points holds EnrichedPointInTime entries. The
     * two lists are kept apart, and nothing here relates or syncs them.
     */
    private List<PointInTime> wayPoints = new ArrayList<PointInTime>();
    private AcceleroData acceleroData = null;

    private List<EnrichedPointInTime> points = new ArrayList<EnrichedPointInTime>();

    private Classification classification = null;

    public Route() {}


    public void setUuid(String uuid)
    {

        this.uuid = uuid;
    }


    public String getUuid()
    {
        return uuid;
    }

    boolean hasUuid()
    {
        return uuid != null;
    }

    public void setStartdate(Date startdate)
    {

        this.startdate = startdate;
    }


    public Date getStartdate()
    {
        return startdate;
    }

    boolean hasStartdate()
    {
        return startdate != null;
    }

    public void setEnddate(Date enddate)
    {

        this.enddate = enddate;
    }


    public Date getEnddate()
    {
        return enddate;
    }

    boolean hasEnddate()
    {
        return enddate != null;
    }

    public void setDistance(Long distance)
    {

        this.distance = distance;
    }


    public Long getDistance()
    {
        return distance;
    }

    boolean hasDistance()
    {
        return distance != null;
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list show up in
     * this route; null replaces the default empty list.
     */
    public void setWayPoints(List<PointInTime> wayPoints)
    {
        this.wayPoints = wayPoints;
    }


    public List<PointInTime> getWayPoints()
    {
        return wayPoints;
    }

    public void setAcceleroData(AcceleroData acceleroData)
    {

        this.acceleroData = acceleroData;
    }


    public AcceleroData getAcceleroData()
    {
        return acceleroData;
    }

    /**
     * Public, like hasClassification, while the scalar has-checks are package-private.
     */
    public boolean hasAcceleroData()
    {
        return acceleroData != null;
    }

    public void setPoints(List<EnrichedPointInTime> points)
    {
        this.points = points;
    }


    public List<EnrichedPointInTime> getPoints()
    {
        return points;
    }

    public void setClassification(Classification classification)
    {

        this.classification = classification;
    }


    public Classification getClassification()
    {
        return classification;
    }

    public boolean hasClassification()
    {
        return classification != null;
    }

    /**
     * Does not call validate on the PointInTime entries, so a way point missing its timestamp
     * still passes here.
     */
    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();


        return errors;
    }


    public static Route fromJsonString(String json)
    {

        Route result = GsonUtil.createGsonInstance().fromJson(json, 
                Route.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
