// Stand-in for part of App Inventor's component runtime: the error a screen reports to the user.
package com.google.appinventor.components.runtime.errors;

/** A runtime error with a kind (shown as the alert's title) beside its message. */
public class YailRuntimeError extends RuntimeException {
  private static final long serialVersionUID = 1L;

  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
