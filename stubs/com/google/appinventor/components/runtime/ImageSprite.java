// Stand-in for part of App Inventor's component runtime: a picture that moves on a canvas.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

/**
 * A picture at (X, Y) on its canvas, as big as the picture. Every Interval ms an enabled sprite
 * moves Speed pixels along Heading (degrees, 0 = right, 90 = up; screen y grows down), kept
 * inside the canvas. After a move, each sprite of the canvas that it has come to overlap gets
 * "CollidedWith"(other), as does the mover; the pair is reported again only after they separate.
 */
public class ImageSprite implements Component {
  private final Canvas canvas;
  private final Form form;
  private final Set<ImageSprite> overlapping = new HashSet<>();
  private final Runnable tick = this::tick;
  private Bitmap picture;
  private double x;
  private double y;
  private double heading;
  private float speed;
  private int interval = 100;
  private boolean visible = true;
  private boolean enabled = true;

  public ImageSprite(Canvas canvas) {
    this.canvas = canvas;
    this.form = canvas.container.$form();
    canvas.addSprite(this);
    form.timers.postDelayed(tick, interval);
  }

  /** The named asset picture; its size becomes the sprite's size. */
  public void Picture(String assetName) {
    picture = form.loadAsset(assetName);
    canvas.changed();
  }

  /**
   * Always the picture's width; App Inventor's sprite also lets Width be set.
   */
  public int Width() {
    return picture == null ? 0 : picture.getWidth();
  }

  public int Height() {
    return picture == null ? 0 : picture.getHeight();
  }

  public void X(double x) {
    this.x = x;
    canvas.changed();
  }

  public double X() {
    return x;
  }

  public void Y(double y) {
    this.y = y;
    canvas.changed();
  }

  public double Y() {
    return y;
  }

  public void Heading(double heading) {
    this.heading = heading;
  }

  public double Heading() {
    return heading;
  }

  public void Speed(float speed) {
    this.speed = speed;
  }

  public float Speed() {
    return speed;
  }

  /** Milliseconds between moves; the next move comes one new interval from now. */
  public void Interval(int interval) {
    this.interval = Math.max(1, interval);
    form.timers.removeCallbacks(tick);
    form.timers.postDelayed(tick, this.interval);
  }

  public void Visible(boolean visible) {
    this.visible = visible;
    canvas.changed();
  }

  public boolean Visible() {
    return visible;
  }

  public void Enabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean Enabled() {
    return enabled;
  }

  public void MoveTo(double x, double y) {
    this.x = x;
    this.y = y;
    canvas.changed();
  }

  /** After the designer properties are set: overlaps present now count as already reported. */
  void initialize() {
    for (ImageSprite other : canvas.sprites()) {
      if (other != this && overlaps(other)) {
        overlapping.add(other);
        other.overlapping.add(this);
      }
    }
  }

  boolean contains(double px, double py) {
    return px >= x && px <= x + Width() && py >= y && py <= y + Height();
  }

  void drawOn(android.graphics.Canvas screen) {
    if (visible && picture != null) {
      screen.drawBitmap(picture, (float) x, (float) y, null);
    }
  }

  private boolean overlaps(ImageSprite other) {
    return Width() > 0 && Height() > 0 && other.Width() > 0 && other.Height() > 0
        && x < other.x + other.Width() && other.x < x + Width()
        && y < other.y + other.Height() && other.y < y + Height();
  }

  private void tick() {
    form.timers.postDelayed(tick, interval);
    if (!enabled || speed == 0 || !form.isActive()) {
      return;
    }
    double radians = Math.toRadians(heading);
    // Stopping at an edge dispatches no EdgeReached event here, unlike App Inventor's sprite.
    x = clamp(x + speed * Math.cos(radians), canvas.Width() - Width());
    y = clamp(y - speed * Math.sin(radians), canvas.Height() - Height());
    canvas.changed();
    checkCollisions();
  }

  private static double clamp(double value, double max) {
    return Math.max(0, Math.min(value, Math.max(0, max)));
  }

  private void checkCollisions() {
    for (ImageSprite other : canvas.sprites()) {
      if (other == this) {
        continue;
      }
      if (!overlaps(other)) {
        // Separation only clears the pair here; App Inventor's sprites also dispatch
        // NoLongerCollidingWith.
        overlapping.remove(other);
        other.overlapping.remove(this);
      } else if (overlapping.add(other)) {
        other.overlapping.add(this);
        EventDispatcher.dispatchEvent(this, "CollidedWith", other);
        EventDispatcher.dispatchEvent(other, "CollidedWith", this);
      }
    }
  }
}
