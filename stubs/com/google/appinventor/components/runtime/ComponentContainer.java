// Stand-in for part of App Inventor's component runtime: something that holds visible components.
package com.google.appinventor.components.runtime;

/** A form or an arrangement: it knows its form and places the views of the components made in it. */
public interface ComponentContainer {
  Form $form();

  void $add(AndroidViewComponent component);
}
