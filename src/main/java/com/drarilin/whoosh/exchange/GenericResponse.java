package com.drarilin.whoosh.exchange;

import java.util.List;

/**
 * Errors part of a response whose subclass declares its own status. The errors stay null until
 * set or read from JSON, so an answer without errors reads as null.
 */
public class GenericResponse
{
  private List<Error> errors = null;

  public List<Error> getErrors()
  {
    return errors;
  }

  public void setErrors(List<Error> errors)
  {
    this.errors = errors;
  }
}
