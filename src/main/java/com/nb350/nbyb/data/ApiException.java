/*
 * Checked exception carrying a cause and a status code; errorMessage and errorDetail are left
 * unset by this constructor.
 */
package com.nb350.nbyb.data;

public class ApiException extends Exception {

  public int statusCode;
  public String errorMessage;
  public String errorDetail;

  public ApiException(Throwable throwable, int code) {
    super(throwable);
    statusCode = code;
  }
}
