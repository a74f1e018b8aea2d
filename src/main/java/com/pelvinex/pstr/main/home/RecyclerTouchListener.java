/*
 * Intercepts touches on the drawer's RecyclerView and turns a single tap into a row click. Each
 * event is fed to the GestureDetector built with TapConsumer. When a tap lands on a row, all
 * visible rows have their background reset, the row's click listener runs, and MainActivity's
 * drawer closes.
 */
package com.pelvinex.pstr.main.home;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.main.R;

final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
	final GestureDetector detector;
	final MainActivity activity;

  // On a tap over a row: reset every row's background, click the row and close the drawer
  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
	View child = rv.findChildViewUnder(event.getX(), event.getY());
	// The detector sees every event, even off a row, so it can follow the whole gesture. child is
	// null when the touch falls outside every row.
	if (this.detector.onTouchEvent(event) && child != null) {
	int childCount = rv.getChildCount();
	int i = 0;
	// The do-while is guarded by the count check, so an empty list skips it; only attached
	// children are reset.
	if (childCount > 0) {
		do {
			int index = i++;
			View row = rv.getChildAt(index);
			row.setBackgroundColor(activity.getResources().getColor(R.color.drawer_item_background));
		} while(i < childCount);

	}

	child.callOnClick();
	this.activity.getDrawerLayout().closeDrawers();
	// Returning true claims the gesture, so later events go to the empty onTouchEvent instead of
	// the row views.
	return true;
	} else {
	return false;
	}
  }
  
  RecyclerTouchListener(GestureDetector detector, MainActivity activity) {
    this.detector = detector;
	this.activity = activity;
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }
}
