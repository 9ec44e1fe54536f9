/*
 * Carries one mileage report with a status flag and an error list, and converts to and from JSON
 * through the shared GsonUtil factory. status is the only field treated as required: the Boolean
 * constructor and setStatus reject null, and validate reports it when it is absent.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package-private, so only code in this package can build or parse it.
 */
class MileageReportResponse
{


    private Boolean status = null;
    private List<Error> errors = new ArrayList<Error>();

    private MileageReport mileageReport = null;

    /**
     * Leaves status null, so an instance built this way fails validate until setStatus is called.
     */
    public MileageReportResponse() {}

    public MileageReportResponse(Boolean status)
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
     * Accepts null, which replaces the default empty list, so getErrors can then return null.
     */
    public void setErrors(List<Error> errors)
    {
        this.errors = errors;
    }


    public List<Error> getErrors()
    {
        return errors;
    }

    public void setMileageReport(MileageReport mileageReport)
    {

        this.mileageReport = mileageReport;
    }


    public MileageReport getMileageReport()
    {
        return mileageReport;
    }

    boolean hasMileageReport()
    {
        return mileageReport != null;
    }

    /**
     * Maps each missing field name to "Missing"; an empty map means the object passed.
     */
    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();

        if (status == null) {
            errors.put("status", "Missing");
        };

        return errors;
    }


    public static MileageReportResponse fromJsonString(String json)
    {

        MileageReportResponse result = GsonUtil.createGsonInstance().fromJson(json, 
                MileageReportResponse.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
