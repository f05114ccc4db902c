// Stand-in for part of App Inventor's component runtime: the receiver of delegated events.
package com.google.appinventor.components.runtime;

/** A form that runs event handlers; answers true when it handled the event. */
public interface HandlesEventDispatching {
  /**
   * Lacks App Inventor's canDispatchEvent method.
   */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
