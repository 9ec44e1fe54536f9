/*
 * Checked exception that carries an HTTP status, a coarse error category and a message. HttpClient
 * fills it in and uses status 0 when no HTTP response was received.
 */
package com.drarilin.whoosh.exchange;

public class ServiceProxyException extends Exception
{
  private static final long serialVersionUID = 1L;
  
  /**
   * HttpClient sets unknown for unclassified statuses, connectivityError for I/O failures,
   * authorisationError for 401, permanentError for 400 and temporaryError for 5xx.
   */
  public enum ErrorType { unknown, connectivityError, authorisationError, temporaryError, permanentError };
  
  private int       httpErrorCode = 0;
  private ErrorType errorType = ErrorType.unknown;
  private String    errorMessage = null;
  
  public ServiceProxyException(int httpErrorCode, ErrorType errorType, String errorMessage)
  {
    // Passing the message to super makes getMessage and getErrorMessage return the same text.
    super(errorMessage);
    this.errorMessage = errorMessage;
    this.httpErrorCode = httpErrorCode;
    this.errorType = errorType;
  }
  
  public ErrorType getErrorType()
  {
    return this.errorType;
  }
  
  public int getHttpErrorCode()
  {
    return this.httpErrorCode;
  }
  
  public String getErrorMessage()
  {
    return errorMessage;
  }
  
}
