// Stand-in for part of App Inventor's component runtime: the common type of every component.
package com.google.appinventor.components.runtime;

/** Anything a screen builds and names: visible views, sprites, clocks, sensors, services and the form. */
public interface Component {
}
