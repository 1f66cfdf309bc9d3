package app.config;

/**
 * Build configuration.
 * Variant: release
 * Package: com.free.unlimitedproxy.proxymaster
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.free.unlimitedproxy.proxymaster";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
