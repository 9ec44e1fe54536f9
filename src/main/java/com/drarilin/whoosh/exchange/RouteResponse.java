/*
 * Wraps a single Route with the status flag and error list and converts them through GsonUtil.
 * status is required through the constructor and setStatus. route is optional and is checked only
 * by the package-private hasRoute.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package-private class, so it can only be used inside this package.
 */
class RouteResponse
{


    private Boolean status = null;
    private List<Error> errors = new ArrayList<Error>();

    private Route route = null;

    /**
     * Leaves status null until setStatus is called, which validate reports.
     */
    public RouteResponse() {}

    public RouteResponse(Boolean status)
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

    public void setRoute(Route route)
    {

        this.route = route;
    }


    public Route getRoute()
    {
        return route;
    }

    boolean hasRoute()
    {
        return route != null;
    }

    /**
     * Checks status only; the nested route and its contents are never validated from here.
     */
    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();

        if (status == null) {
            errors.put("status", "Missing");
        };

        return errors;
    }


    public static RouteResponse fromJsonString(String json)
    {

        RouteResponse result = GsonUtil.createGsonInstance().fromJson(json, 
                RouteResponse.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
