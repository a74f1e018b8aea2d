package app.location.impl;

public final class SdkConfig {
    /**
     * Static, so every SdkConfig reference and every module share one pin icon. Before any module is
     * configured it is 0.
     */
    private static int pinIconResId;

    public static final SdkConfig instance = new SdkConfig();

    private SdkConfig() {
    }

    public final int getPinIconResId() {
        return pinIconResId;
    }

    public final void setPinIconResId(int pinIconResId) {
        SdkConfig.pinIconResId = pinIconResId;
    }
}
