/*
 * Links a person id to a Policy for a period given by startDate and endDate. It converts the whole
 * record, nested policy included, to and from JSON through GsonUtil. All fields are optional, and
 * validate always returns an empty map.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PolicyHolder
{


    private Long id = null;
    private Long personId = null;
    private Date startDate = null;
    private Date endDate = null;

    /**
     * The nested policy is written inside this record's JSON and read back from it.
     */
    private Policy policy = null;

    public PolicyHolder() {}


    public void setId(Long id)
    {

        this.id = id;
    }


    public Long getId()
    {
        return id;
    }

    boolean hasId()
    {
        return id != null;
    }

    public void setPersonId(Long personId)
    {

        this.personId = personId;
    }


    public Long getPersonId()
    {
        return personId;
    }

    boolean hasPersonId()
    {
        return personId != null;
    }

    public void setStartDate(Date startDate)
    {

        this.startDate = startDate;
    }


    public Date getStartDate()
    {
        return startDate;
    }

    boolean hasStartDate()
    {
        return startDate != null;
    }

    public void setEndDate(Date endDate)
    {

        this.endDate = endDate;
    }


    public Date getEndDate()
    {
        return endDate;
    }

    boolean hasEndDate()
    {
        return endDate != null;
    }

    public void setPolicy(Policy policy)
    {

        this.policy = policy;
    }


    public Policy getPolicy()
    {
        return policy;
    }

    /**
     * Public, unlike the other has-checks, which are package-private, so callers outside the
     * package can test for a policy before calling getPolicy.
     */
    public boolean hasPolicy()
    {
        return policy != null;
    }

    /**
     * Does not call validate on the nested policy, so nothing inside it is reported here.
     */
    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();


        return errors;
    }


    public static PolicyHolder fromJsonString(String json)
    {

        PolicyHolder result = GsonUtil.createGsonInstance().fromJson(json, 
                PolicyHolder.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
