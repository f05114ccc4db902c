// Stand-in for part of App Inventor's component runtime: the texting service (settings only).
package com.google.appinventor.components.runtime;

/** A non-visible service of the form; only whether it receives messages is set. */
public class Texting implements Component {
  private boolean receivingEnabled = true;

  public Texting(ComponentContainer container) {
    // Nothing to set up: messages are neither sent nor received here.
  }

  public void ReceivingEnabled(boolean enabled) {
    receivingEnabled = enabled;
  }

  public boolean ReceivingEnabled() {
    return receivingEnabled;
  }
}
