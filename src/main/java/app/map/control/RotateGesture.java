package app.map.control;

import android.content.Context;

/**
 * Two-pointer gesture reporting rotation as the change in pointer angle between the previous and
 * current event.
 */
public class RotateGesture extends MultiTouchGesture {

    public RotateGesture(Context context, RotateListener rotateListener) {
        super(context, rotateListener);
    }

    public float getRotationAngle() {
        // atan2 takes x first, so the angle is measured from the y axis. The result is
        // wrapped to the shorter turn: previous 3.04 rad and current -3.04 rad give about +12 degrees.
        double delta = Math.atan2(getCurrentX(), getCurrentY()) - Math.atan2(getPreviousX(), getPreviousY());
        if (delta > Math.PI) {
            delta -= 2.0d * Math.PI;
        } else if (delta < -Math.PI) {
            delta += 2.0d * Math.PI;
        }
        return (float) (180.0d * delta / Math.PI);
    }

    /**
     * Adapter from the generic callbacks. Each cast fails with ClassCastException if this listener
     * is driven by another MultiTouchGesture subclass.
     */
    public static abstract class RotateListener implements Listener {
        public abstract boolean onRotate(RotateGesture rotateGesture);

        public abstract boolean onRotateCheck(RotateGesture rotateGesture);

        public abstract void onRotateFinish(RotateGesture rotateGesture);

        @Override
        public void onGestureEnd(MultiTouchGesture multiTouchGesture) {
            onRotateFinish((RotateGesture) multiTouchGesture);
        }

        @Override
        public boolean onGestureUpdate(MultiTouchGesture multiTouchGesture) {
            return onRotate((RotateGesture) multiTouchGesture);
        }

        @Override
        public boolean onGestureBegin(MultiTouchGesture multiTouchGesture) {
            // The check result is returned unchanged to the gesture.
            return onRotateCheck((RotateGesture) multiTouchGesture);
        }
    }
}
