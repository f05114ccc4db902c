// Stand-in for part of App Inventor's component runtime: the phone's tilt, from the accelerometer.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer through SensorManager. Angle is the direction the phone leans in
 * (degrees: right edge down 0, top edge down 90, left edge down 180, bottom edge down -90);
 * Magnitude is how far it leans, from 0 (flat) to 1 (on edge).
 */
public class OrientationSensor implements Component, SensorEventListener {
  private static final double STANDARD_GRAVITY = 9.80665;

  private float ax;
  private float ay;

  public OrientationSensor(ComponentContainer container) {
    Form form = container.$form();
    SensorManager manager = (SensorManager) form.getSystemService(Context.SENSOR_SERVICE);
    Sensor accelerometer = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    if (accelerometer != null) {
      manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
      form.onDestroyDo(() -> manager.unregisterListener(this));
    }
  }

  public double Angle() {
    if (ax == 0 && ay == 0) {
      return 0;
    }
    return Math.toDegrees(Math.atan2(-ay, -ax)) + 0.0; // + 0.0 turns -0.0 into 0.0
  }

  public double Magnitude() {
    return Math.min(1.0, Math.sqrt((double) ax * ax + (double) ay * ay) / STANDARD_GRAVITY);
  }

  /** Takes the x and y readings (m/s^2) of an accelerometer event. */
  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor == null || event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      // The reading is only stored; App Inventor's OrientationSensor also dispatches
      // OrientationChanged as readings arrive.
      ax = event.values[0];
      ay = event.values[1];
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
