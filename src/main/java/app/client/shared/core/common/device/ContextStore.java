package app.client.shared.core.common.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Reads the device facts from the system: model and OS release from Build, the id from the
 * secure settings.
 */
public final class ContextStore implements DeviceInfoProvider {
    private final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceOs() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceId() {
        // A device without an ANDROID_ID sends an empty id.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    @Override
    public String getDeviceSt() {
        return "Android";
    }
}
