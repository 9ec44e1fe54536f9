/*
 * Holds only the status and error envelope, in the same shape as the other response classes here
 * but with no payload, and converts it through GsonUtil. status must be non-null through the
 * constructor or setStatus, and validate flags it when the no-arg constructor left it unset.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Response implements Serializable
{

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = 3123092760512923952L;

    private Boolean status = null;
    /**
     * Defaults to an empty list, though setErrors can replace it with null.
     */
    private List<Error> errors = new ArrayList<Error>();

    public Response() {}

    public Response(Boolean status)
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

    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();

        if (status == null) {
            errors.put("status", "Missing");
        };

        return errors;
    }


    public static Response fromJsonString(String json)
    {

        Response result = GsonUtil.createGsonInstance().fromJson(json, 
                Response.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
