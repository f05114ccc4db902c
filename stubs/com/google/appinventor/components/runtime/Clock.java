// Stand-in for part of App Inventor's component runtime: a repeating timer.
package com.google.appinventor.components.runtime;

/**
 * Dispatches "Timer" every TimerInterval ms (1000 by default) from its creation, on the main
 * looper, while its form is the active one. Setting the interval restarts the count from then.
 */
public class Clock implements Component {
  private final Form form;
  private final Runnable tick = this::tick;
  private int timerInterval = 1000;

  public Clock(ComponentContainer container) {
    this.form = container.$form();
    form.timers.postDelayed(tick, timerInterval);
  }

  public void TimerInterval(int interval) {
    timerInterval = Math.max(1, interval);
    form.timers.removeCallbacks(tick);
    form.timers.postDelayed(tick, timerInterval);
  }

  private void tick() {
    form.timers.postDelayed(tick, timerInterval);
    // Skipped while another form is active; App Inventor's Clock, with TimerAlwaysFires on by
    // default, fires anyway.
    if (form.isActive()) {
      EventDispatcher.dispatchEvent(this, "Timer");
    }
  }
}
