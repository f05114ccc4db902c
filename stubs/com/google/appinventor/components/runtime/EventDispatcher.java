// Stand-in for part of App Inventor's component runtime: routes component events to the forms.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Forms register (component name, event name) pairs; an event from a component is offered to every
 * form registered for that event name, with the registered component name. Each form checks that
 * the component bound under that name is the source, so only the right one runs a handler.
 */
public final class EventDispatcher {
  private static final class Registration {
    final HandlesEventDispatching delegate;
    final String componentName;

    Registration(HandlesEventDispatching delegate, String componentName) {
      this.delegate = delegate;
      this.componentName = componentName;
    }

    boolean is(HandlesEventDispatching otherDelegate, String otherName) {
      return delegate == otherDelegate
          && (componentName == null ? otherName == null : componentName.equals(otherName));
    }
  }

  private static final Map<String, List<Registration>> registrations = new HashMap<>();

  private EventDispatcher() {
  }

  public static synchronized void registerEventForDelegation(HandlesEventDispatching delegate,
      String componentName, String eventName) {
    List<Registration> list = registrations.computeIfAbsent(eventName, name -> new ArrayList<>());
    for (Registration registration : list) {
      if (registration.is(delegate, componentName)) {
        return;
      }
    }
    list.add(new Registration(delegate, componentName));
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching delegate,
      String componentName, String eventName) {
    List<Registration> list = registrations.get(eventName);
    if (list != null) {
      list.removeIf(registration -> registration.is(delegate, componentName));
    }
  }

  /** Drops every registration of a form, e.g. when it is destroyed. */
  static synchronized void unregisterAll(HandlesEventDispatching delegate) {
    for (List<Registration> list : registrations.values()) {
      list.removeIf(registration -> registration.delegate == delegate);
    }
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** Offers the event to every registration for eventName; true if any form handled it. */
  public static boolean dispatchEvent(Component source, String eventName, Object... args) {
    List<Registration> snapshot;
    synchronized (EventDispatcher.class) {
      List<Registration> list = registrations.get(eventName);
      if (list == null) {
        return false;
      }
      // A delegate may unregister while it is being offered the event.
      snapshot = new ArrayList<>(list);
    }
    boolean handled = false;
    for (Registration registration : snapshot) {
      // Calls dispatchEvent directly, while App Inventor's dispatcher first asks the delegate's
      // canDispatchEvent and only dispatches when it agrees.
      if (registration.delegate.dispatchEvent(source, registration.componentName, eventName, args)) {
        handled = true;
      }
    }
    return handled;
  }
}
