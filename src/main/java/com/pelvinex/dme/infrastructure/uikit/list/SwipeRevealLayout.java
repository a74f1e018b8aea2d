/*
 * Tracks one horizontal drag at a time. onInterceptTouchEvent records where the finger went down
 * and claims the gesture once it moves sideways past the touch slop. onTouchEvent then shifts the
 * front view's translationX within the back view's width. On release it snaps the row with open or
 * close, and these also update the opened flag.
 */
package com.pelvinex.dme.infrastructure.uikit.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose front view (its last child) slides left to reveal the view behind it (its
 * first child, laid out at the end of the row). A horizontal drag or open/close moves it.
 */
public class SwipeRevealLayout extends FrameLayout {

    /**
     * Told when the row becomes open.
     */
    public interface OnOpenListener {
        void onOpen();
    }

    /**
     * System touch slop in pixels; smaller sideways movement is left to the children as a tap.
     */
    private final int touchSlop;
    private OnOpenListener onOpenListener;
    private boolean opened;
    private boolean dragging;
    private float downX;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        slideTo(-revealWidth(), animate);
        // The listener fires only on a change from closed to open, not when open is called on an
        // already open row.
        if (!opened) {
            opened = true;
            if (onOpenListener != null) {
                onOpenListener.onOpen();
            }
        }
    }

    public void close(boolean animate) {
        slideTo(0, animate);
        opened = false;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps a scrolling parent, such as a list, from taking the gesture back
                    // mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View front = frontView();
        if (front == null) {
            return super.onTouchEvent(event);
        }
        int width = revealWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset counts from the row's rest position, and downX comes from the down
                // event seen while intercepting. With width 200, an open row dragged 50 to the
                // right gives -200 + 50 = -150. A further 300 to the right gives 100, which is
                // clamped to 0.
                float start = opened ? -width : 0;
                front.setTranslationX(Math.max(-width, Math.min(0, start + event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half of the hidden view the row snaps open, otherwise it snaps shut.
                if (front.getTranslationX() < -width / 2f) {
                    open(true);
                } else {
                    close(true);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private View frontView() {
        // In a FrameLayout the last child draws on top, so it is the view that slides.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        // With fewer than two children the reveal width is 0, so open slides the front view to 0
        // but still marks the row open.
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void slideTo(float x, boolean animate) {
        View front = frontView();
        if (front == null) {
            return;
        }
        // Cancels any running animation so it cannot overwrite the new position.
        front.animate().cancel();
        if (animate) {
            front.animate().translationX(x).setDuration(200).start();
        } else {
            front.setTranslationX(x);
        }
    }
}
