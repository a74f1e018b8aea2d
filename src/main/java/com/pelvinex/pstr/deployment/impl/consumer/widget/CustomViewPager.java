/*
 * A ViewPager whose paging can be switched off, and which, while paging is on, hands a touch event
 * to the standard paging logic only when isSwipeLeft accepts it; any other event is reported as
 * not handled.
 */
package com.pelvinex.pstr.deployment.impl.consumer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

import timber.log.Timber;

public final class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(Objects.requireNonNull(context), attrs);
    }

    /**
     * Accepts only an x below -100 relative to this view: x = -150 passes, while x = 150 fails the
     * sign test, and any exception is logged and counts as false.
     */
    public final boolean isSwipeLeft(MotionEvent event) {
        try {
            float distance = Math.abs(event.getX());
            if (distance > 100 && event.getX() <= 0) {
                return true;
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because of short-circuiting, the superclass never sees rejected events.
        return this.pagingEnabled && isSwipeLeft(event) && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && isSwipeLeft(event) && super.onTouchEvent(event);
    }

    public final void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
