package com.drarilin.whoosh.exchange;

/**
 * The email and password that a private call sends as HTTP Basic authentication.
 */
public class AuthorisationData
{
  private final String email;
  private final String password;

  public AuthorisationData(String email, String password)
  {
    this.email = email;
    this.password = password;
  }

  public String getEmail()
  {
    return email;
  }

  public String getPassword()
  {
    return password;
  }
}
