package com.pelvinex.pstr.main.home;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports only single taps: onSingleTapUp returns true, so the detector returns true on a tap's up
 * event.
 */
final class TapConsumer extends GestureDetector.SimpleOnGestureListener {
   TapConsumer() {
   }

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      return true;
   }
}
