/*
 * Holds back a TimerBase until intervalMs milliseconds have passed since it was last marked done.
 * That finish time is kept in SettingsStore under storageKey, so later instances with the same key
 * see it.
 */
package app.map.control;

import android.content.Context;
import android.text.TextUtils;

public class ThrottleTimer extends TimerBase {
    private Context context;
    private int intervalMs;
    private long lastTime;
    private String storageKey;

    public ThrottleTimer(Context context, int intervalMs, String storageKey, TimerBase timer) {
        super(timer);
        this.intervalMs = intervalMs;
        this.storageKey = storageKey;
        this.context = context;
    }

    private long loadLastTime(String key) {
        String value = SettingsStore.get(this.context, key);
        // A missing or empty value gives 0, which makes isReady true for any ordinary clock time.
        return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
    }

    private void storeLastTime(String key, long time) {
        this.lastTime = time;
        SettingsStore.put(this.context, key, String.valueOf(time));
    }

    @Override
    public void setDone(boolean done) {
        super.setDone(done);
        if (done) {
            storeLastTime(this.storageKey, System.currentTimeMillis());
        }
    }

    @Override
    protected boolean isReady() {
        // Zero means the time has not been loaded yet, so the store is read only until a nonzero
        // time is found.
        if (this.lastTime == 0) {
            this.lastTime = loadLastTime(this.storageKey);
        }
        // With intervalMs 60000 and lastTime 10000 ms ago, 10000 >= 60000 is false, so the timer
        // is not ready.
        return System.currentTimeMillis() - this.lastTime >= ((long) this.intervalMs);
    }
}
