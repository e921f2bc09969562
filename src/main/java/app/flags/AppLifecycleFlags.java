/*
 * Declares one boolean flag tied to a package-scoped URI context when the class loads, and exposes
 * its current value through a flag source.
 */
package app.flags;

public final class AppLifecycleFlags implements FlagSource {
    public static final Flag<Boolean> backgroundTimestampFlag;
    
    static {
        backgroundTimestampFlag = Flag.define(new PackageFlagContext(FlagUris.forPackage("com.google.android.gms.measurement")), "measurement.lifecycle.app_background_timestamp_when_backgrounded", true);
    }
    
    @Override
    public boolean isSupported() {
        // Support is unconditional, so callers never need a guard before reading the flag.
        return true;
    }
    
    public boolean isBackgroundTimestampEnabled() {
        return AppLifecycleFlags.backgroundTimestampFlag.get().booleanValue();
    }
}
