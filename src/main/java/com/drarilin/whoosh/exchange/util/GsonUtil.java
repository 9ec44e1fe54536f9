package com.drarilin.whoosh.exchange.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * The one place that builds the Gson of the client and of the server it talks to. Nulls are left
 * out, and a Date travels as its epoch milliseconds.
 */
public class GsonUtil
{
  private static final TypeAdapter<Date> DATE_AS_MILLIS = new TypeAdapter<Date>()
  {
    @Override
    public void write(JsonWriter out, Date date) throws IOException
    {
      if (date == null)
        out.nullValue();
      else
        out.value(date.getTime());
    }

    @Override
    public Date read(JsonReader in) throws IOException
    {
      if (in.peek() == JsonToken.NULL)
      {
        in.nextNull();
        return null;
      }
      return new Date(in.nextLong());
    }
  };

  /**
   * A new instance on every call.
   */
  public static Gson createGsonInstance()
  {
    return new GsonBuilder().registerTypeAdapter(Date.class, DATE_AS_MILLIS).create();
  }
}
