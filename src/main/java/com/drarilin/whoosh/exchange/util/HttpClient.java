/*
 * Sends one HTTP request per call to the host plus the resource path, with optional Basic
 * authentication and a JSON body, and returns the response body as a UTF-8 string. All four public
 * verbs go through call. It opens the connection, writes any body and turns a status of 300 or
 * more into a ServiceProxyException with a category and a Dutch user message. An I/O failure
 * becomes a connectivity error. The finally block disconnects the connection on every path.
 */
package com.drarilin.whoosh.exchange.util;

import com.drarilin.whoosh.exchange.ServiceProxyException;
import net.iharder.Base64;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient
{
  private static final String LOG_TAG = HttpClient.class.getSimpleName();

  /**
   * The 30-second limit applies separately to connecting and to reading the response.
   */
  private static int TIMEOUT_MSEC = 30000;

  public static String get(String serviceHost, String resourcePath, String basicAuthUserAndPassword) throws ServiceProxyException
  {
    // GET passes a null body, and call never writes a body for GET anyway.
    return call(serviceHost, resourcePath, "GET", basicAuthUserAndPassword, null);
  }

  public static String post(String serviceHost, String resourcePath, String basicAuthUserAndPassword, String jsonData) throws ServiceProxyException
  {
    return call(serviceHost, resourcePath, "POST", basicAuthUserAndPassword, jsonData);
  }

  public static String put(String serviceHost, String resourcePath, String basicAuthUserAndPassword, String jsonData) throws ServiceProxyException
  {
    return call(serviceHost, resourcePath, "PUT", basicAuthUserAndPassword, jsonData);
  }

  public static String delete(String serviceHost, String resourcePath, String basicAuthUserAndPassword, String jsonData) throws ServiceProxyException
  {
    // Unlike GET, DELETE may carry a JSON body.
    return call(serviceHost, resourcePath, "DELETE", basicAuthUserAndPassword, jsonData);
  }

  private static String call(String serviceHost, String resourcePath, String method, String basicAuthUserAndPassword, String jsonData) throws ServiceProxyException
  {
    Log.i(LOG_TAG, method + " on " + resourcePath);


    HttpURLConnection con = null;

    try {
      // The host must contain the scheme and authority, and resourcePath supplies the leading
      // slash, as the ServiceProxy paths do.
      URL resourceUrl = new URL(serviceHost + resourcePath);

      if (resourceUrl.getProtocol().toLowerCase().equals("https"))
      {
        HttpsURLConnection https = (HttpsURLConnection) resourceUrl.openConnection();
        con = https;
      }
      else
      {
        con = (HttpURLConnection) resourceUrl.openConnection();
      }
      con = (HttpURLConnection) resourceUrl.openConnection();
      con.setRequestMethod(method);
      con.setDoInput(true);
      con.setConnectTimeout(TIMEOUT_MSEC);
      con.setReadTimeout(TIMEOUT_MSEC);
      con.setUseCaches(false);
      con.setInstanceFollowRedirects(true);

      // Set basic authentication
      if (basicAuthUserAndPassword != null)
      con.setRequestProperty("Authorization", "Basic " + Base64.encodeBytes(basicAuthUserAndPassword.getBytes()));

      if (!method.equals("GET"))
      {
        // Add HTTP body if one is given
        if (jsonData == null)
        {
          con.setDoOutput(false);

          Log.i(LOG_TAG, "POST without a body");
        }
        else
        {
          con.setRequestProperty("Content-Type", "application/json");
          con.setDoOutput(true);

          // Getting the output stream implicitly connects, so the body must be fully written
          // before getResponseCode sends the request and reads the status.
          DataOutputStream writer = new DataOutputStream(con.getOutputStream());
          writer.write(jsonData.getBytes("UTF-8"));
          writer.flush();
          writer.close();
        }
      }

      // Did the server return an error?
      if (con.getResponseCode() >= 300)
      {
        Log.w(LOG_TAG, "HTTP " + method + " error on url '" + serviceHost + resourcePath + "' (Errro code:" + con.getResponseCode() + " - " + con.getResponseMessage() + ")");

        // Fill exception with error description

        ServiceProxyException.ErrorType errorType = ServiceProxyException.ErrorType.unknown;
        String errorMessage = "Unknown";

        // Example: 404 keeps type unknown and message "Unknown"; 503 becomes temporaryError with
        // "Server error".
        if (con.getResponseCode() >= 300 && con.getResponseCode() < 400)
        {
          errorMessage = "Redirection";
        }
        else if (con.getResponseCode() >= 400 && con.getResponseCode() < 499)
        {
          if (con.getResponseCode() == 400)
          {
            errorType = ServiceProxyException.ErrorType.permanentError;
            errorMessage = "Bad request";
          }
          else if (con.getResponseCode() == 401)
          {
            errorType = ServiceProxyException.ErrorType.authorisationError;
            errorMessage = "Not authorized";
          }
        }
        else if (con.getResponseCode() >= 500)
        {
          errorType = ServiceProxyException.ErrorType.temporaryError;
          errorMessage = "Server error";
        }

        // This detailed text only goes to the log; the exception gets the localized message from
        // createExceptionMessage instead.
        errorMessage = "HTTP " + method + " error on url '" + serviceHost + resourcePath + " -> " + " http-code:" + con.getResponseCode() + " type:" + errorType + " message:" + errorMessage;

        Log.w(LOG_TAG, errorMessage);

        // This exception is not an IOException, so it passes through the catch below unchanged,
        // and finally still disconnects.
        throw new ServiceProxyException(con.getResponseCode(), errorType, createExceptionMessage(errorType));
      }

      // Return valid data
      return inputStreamToString(con.getInputStream());
    }
    catch (IOException exc)
    {
      Log.w(LOG_TAG, "HTTP " + method + " error on url '" + serviceHost + resourcePath, exc);

      // Connectivity error
      throw new ServiceProxyException(0, ServiceProxyException.ErrorType.connectivityError, createExceptionMessage(ServiceProxyException.ErrorType.connectivityError));
    }
    finally
    {
      if (con != null)
        con.disconnect();
    }
  }

  private static String createExceptionMessage(ServiceProxyException.ErrorType errorType)
  {
    // Each category maps to a Dutch sentence for the user, and unknown keeps this default.
    String errorMessage = "Onbekend";

    if (errorType == ServiceProxyException.ErrorType.connectivityError)
      errorMessage = "Netwerk fout. Ben u verbonden met internet?";
    else if (errorType == ServiceProxyException.ErrorType.authorisationError)
      errorMessage = "Authorisatie fout. Klopt uw gebruikersnaam of wachtwoord?";
    else if (errorType == ServiceProxyException.ErrorType.temporaryError)
      errorMessage = "Tijdelijke fout. Probeer het later nog eens.";
    else if (errorType == ServiceProxyException.ErrorType.permanentError)
      errorMessage = "Permanente fout. Rapporteer probleem op www.whoosh.nl.";

    return errorMessage;
  }

  private static String inputStreamToString(InputStream is) throws IOException
  {
    final int BUFFER_SIZE = 8192;
    char[] buffer = new char[BUFFER_SIZE];
    StringBuilder out = new StringBuilder();
    // The body is decoded as UTF-8 whatever charset the response declares.
    Reader reader = new InputStreamReader(is, "UTF-8");
    for (;;)
    {
      // Reads up to 8192 chars per pass and appends them until read returns -1 at the end of the
      // stream.
      int rsz = reader.read(buffer, 0, buffer.length);

      if (rsz > 0)
        out.append(buffer, 0, rsz);

      if (rsz < 0)
        break;
    }

    // Closes both the reader and the underlying stream after a complete read; an exception while
    // reading leaves them to the disconnect in call.
    reader.close();
    is.close();

    return out.toString();
  }
}
