// Stand-in for part of App Inventor's component runtime: a drawing area that holds sprites.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view backed by a bitmap: the background colour and the lines drawn (DrawLine, in PaintColor)
 * live in the bitmap, and the visible sprites are drawn over it at their places. A touch that
 * starts on sprites dispatches "Touched"(x, y) to each of them. Coordinates are view pixels.
 */
public class Canvas extends AndroidViewComponent {
  private final CanvasView view;
  private final List<ImageSprite> sprites = new ArrayList<>();
  private final Paint paint = new Paint();
  private int backgroundColor = Color.WHITE;
  private Bitmap bitmap;

  public Canvas(ComponentContainer container) {
    super(container);
    view = new CanvasView(container.$form());
    // One-pixel lines without blending: DrawLine(0, 0, 120, 0) colours pixels 0..119 of row 0.
    paint.setAntiAlias(false);
    paint.setColor(Color.BLACK);
    paint.setStyle(Paint.Style.STROKE);
    // Fixed hairline width; App Inventor's Canvas draws lines at its LineWidth, which defaults to
    // 2.
    paint.setStrokeWidth(0);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /** The width on screen; before layout, the set width, else the parent's or the display's width. */
  public int Width() {
    if (view.getWidth() > 0) {
      return view.getWidth();
    }
    if (widthSetting >= 0) {
      return widthSetting;
    }
    View parent = (View) view.getParent();
    if (parent != null && parent.getWidth() > 0) {
      return parent.getWidth();
    }
    return container.$form().getResources().getDisplayMetrics().widthPixels;
  }

  /** The height on screen; before layout, the set height, else the parent's or the display's height. */
  public int Height() {
    if (view.getHeight() > 0) {
      return view.getHeight();
    }
    if (heightSetting >= 0) {
      return heightSetting;
    }
    View parent = (View) view.getParent();
    if (parent != null && parent.getHeight() > 0) {
      return parent.getHeight();
    }
    return container.$form().getResources().getDisplayMetrics().heightPixels;
  }

  /** An ARGB colour; it clears the canvas to that colour. */
  public void BackgroundColor(int argb) {
    backgroundColor = argb;
    bitmap().eraseColor(argb);
    view.invalidate();
  }

  /** An ARGB colour used by the drawing methods. */
  public void PaintColor(int argb) {
    paint.setColor(argb);
  }

  public void DrawLine(int x1, int y1, int x2, int y2) {
    new android.graphics.Canvas(bitmap()).drawLine(x1, y1, x2, y2, paint);
    view.invalidate();
  }

  /** The backing bitmap (background and drawings, without sprites), sized like the canvas. */
  public Bitmap getBitmap() {
    return bitmap();
  }

  // Made at the canvas's size and remade when that size changes, keeping what was drawn.
  private Bitmap bitmap() {
    int width = Math.max(1, Width());
    int height = Math.max(1, Height());
    if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
      Bitmap resized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      resized.eraseColor(backgroundColor);
      if (bitmap != null) {
        new android.graphics.Canvas(resized).drawBitmap(bitmap, 0, 0, null);
      }
      bitmap = resized;
    }
    return bitmap;
  }

  void addSprite(ImageSprite sprite) {
    sprites.add(sprite);
  }

  List<ImageSprite> sprites() {
    return new ArrayList<>(sprites);
  }

  void changed() {
    view.invalidate();
  }

  /**
   * Only sprites receive Touched here, and on the down event; App Inventor's Canvas also raises
   * its own Touched(x, y, touchedAnySprite) as well as TouchDown, TouchUp and Dragged.
   */
  private void touched(float x, float y) {
    for (ImageSprite sprite : sprites()) {
      if (sprite.Visible() && sprite.contains(x, y)) {
        EventDispatcher.dispatchEvent(sprite, "Touched", (double) x, (double) y);
      }
    }
  }

  private final class CanvasView extends View {
    private boolean downSeen;

    CanvasView(Context context) {
      super(context);
    }

    @Override
    protected void onDraw(android.graphics.Canvas screen) {
      screen.drawBitmap(bitmap(), 0, 0, null);
      for (ImageSprite sprite : sprites) {
        sprite.drawOn(screen);
      }
    }

    // One tap, one Touched: at ACTION_DOWN, or at ACTION_UP when no down came before it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          downSeen = true;
          touched(event.getX(), event.getY());
          break;
        case MotionEvent.ACTION_UP:
          if (!downSeen) {
            touched(event.getX(), event.getY());
          }
          downSeen = false;
          break;
        case MotionEvent.ACTION_CANCEL:
          downSeen = false;
          break;
        default:
          break;
      }
      return true;
    }
  }
}
