/*
 * Counts down a fixed number of seconds on an Android CountDownTimer, publishing the remaining
 * whole seconds under TIME_TICK and RUNNING or EXPIRED changes under STATE_CHANGE to registered
 * updatables. A cancelled CountDownTimer restarts from its original length, so start and resume
 * build a new timer, and the seconds left are kept in a field for resume to continue from. The
 * state is null before the first start and after stop.
 */
package com.ig.legacy.android.framework.time;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.ig.legacy.android.framework.updatable.UpdatableRegistration;
import com.ig.legacy.updatable.Updatable;

public class UpdatableCountdownTimer extends UpdatableRegistration {
   private long remainingSeconds;
   private CountDownTimer timer;
   private final long tickMillis;
   private final long totalMillis;
   private State state;

   public UpdatableCountdownTimer(long seconds, long interval) {
      this.remainingSeconds = seconds;
      // Ticks at half the requested interval so that no whole second is skipped
      this.tickMillis = interval * 1000L / 2L;
      this.totalMillis = this.remainingSeconds * 1000L;
      this.timer = createTimer(this.totalMillis);
   }

   private CountDownTimer createTimer(long millis) {
      return new CountDownTimer(millis, tickMillis) {
         @Override
         public void onFinish() {
            // STATE_CHANGE listeners hear EXPIRED before TIME_TICK listeners get the final 0.
            UpdatableCountdownTimer.this.setState(State.EXPIRED);
            UpdatableCountdownTimer.this.remainingSeconds = 0L;
            UpdatableCountdownTimer.this.update(CountdownUpdatableFields.TIME_TICK, UpdatableCountdownTimer.this.remainingSeconds);
         }

         @Override
         public void onTick(long millisUntilFinished) {
            // Rounds up: 4,300 ms left gives 5, and 1 ms gives 1.
            UpdatableCountdownTimer.this.remainingSeconds = (long)Math.ceil(millisUntilFinished / 1000.0);
            UpdatableCountdownTimer.this.update(CountdownUpdatableFields.TIME_TICK, UpdatableCountdownTimer.this.remainingSeconds);
         }
      };
   }

   /**
    * Holds the count where it is; the state stays running.
    */
   public void pause() {
      // Before start or after expiry this does nothing.
      if (this.state == State.RUNNING) {
         this.timer.cancel();
      }
   }

   /**
    * Continues a paused count from the seconds that were left; a count not running (a new quote)
    * starts from its full length.
    */
   public void resume() {
      if (this.state == State.RUNNING) {
         this.timer.cancel();
         // If the last tick saw 11,400 ms left, remainingSeconds is 12 and the new count runs from
         // 12,000 ms.
         this.timer = createTimer(this.remainingSeconds * 1000L);
         this.timer.start();
      } else {
         start();
      }
   }

   private void setState(State state) {
      // Setting the current state again sends nothing.
      if (state != this.state) {
         this.state = state;
         this.update(CountdownUpdatableFields.STATE_CHANGE, this.state);
      }

   }

   public void restoreState(Bundle savedState) {
      if (savedState.containsKey("countdown_timer_state")) {
         this.setState((State)savedState.getSerializable("countdown_timer_state"));
      }

   }

   @Override
   public synchronized void register(Enum<?> enumKey, Updatable<?> updatable) {
      super.register(enumKey, updatable);
      // Keys of any other enum type fail this cast after the base class has already stored them.
      CountdownUpdatableFields field = (CountdownUpdatableFields)enumKey;
      Object value;
      switch (field) {
         case TIME_TICK:
            value = this.remainingSeconds;
            break;
         case STATE_CHANGE:
            // A count never started, or stopped, reports RUNNING here.
            value = this.state == null ? State.RUNNING : this.state;
            break;
         default:
            return;
      }

      this.notifyUpdatable(updatable, value);
   }

   public void saveState(Bundle outputState) {
      outputState.putSerializable("countdown_timer_state", this.state);
   }

   public void stop() {
      // Clears the state without setState, so no STATE_CHANGE is sent; the next start runs from
      // the full length.
      this.timer.cancel();
      this.state = null;
   }

   public void start() {
      if (this.state != State.RUNNING) {
         this.setState(State.RUNNING);
         this.timer = createTimer(this.totalMillis);
         this.timer.start();
      }

   }

   public static enum State {
      RUNNING,
      EXPIRED
   }

   public static enum CountdownUpdatableFields {
      TIME_TICK,
      STATE_CHANGE
   }
}
