/*
 * Holds a new email address and a pin as optional strings and converts them to and from JSON
 * through GsonUtil. Neither field is checked, so validate always returns an empty map.
 */
package com.drarilin.whoosh.exchange;

import com.drarilin.whoosh.exchange.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnedEmailAddress
{


    private String newEmail = null;
    private String pin = null;

    public OwnedEmailAddress() {}


    public void setNewEmail(String newEmail)
    {

        this.newEmail = newEmail;
    }


    public String getNewEmail()
    {
        return newEmail;
    }

    /**
     * Package-private, like hasPin, so these presence checks can only be used inside this package.
     */
    boolean hasNewEmail()
    {
        return newEmail != null;
    }

    public void setPin(String pin)
    {

        this.pin = pin;
    }


    public String getPin()
    {
        return pin;
    }

    boolean hasPin()
    {
        return pin != null;
    }

    public Map<String, String> validate()
    {

        Map<String, String> errors = new HashMap<String, String>();


        return errors;
    }


    /**
     * Returns whatever the Gson instance from GsonUtil builds from the given text.
     */
    public static OwnedEmailAddress fromJsonString(String json)
    {

        OwnedEmailAddress result = GsonUtil.createGsonInstance().fromJson(json, 
                OwnedEmailAddress.class);


        return result;
    }


    public String toJsonString()
    {

        String result = GsonUtil.createGsonInstance().toJson(this);

        return result;
    }

}
