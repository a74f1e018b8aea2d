package app.client.shared.core.common.device;

/**
 * Facts about this device that the login request carries.
 */
public interface DeviceInfoProvider {
    String getModel();

    String getDeviceOs();

    String getDeviceId();

    /**
     * The platform name.
     */
    String getDeviceSt();
}
