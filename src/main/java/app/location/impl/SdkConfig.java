package app.location.impl;

public final class SdkConfig {
    /**
     * Static, so every SdkConfig reference and every module share one level. Before any module is
     * configured it is 0.
     */
    private static int level;

    public static final SdkConfig instance = new SdkConfig();

    private SdkConfig() {
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        SdkConfig.level = level;
    }
}
