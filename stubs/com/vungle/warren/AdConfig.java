// Stand-in for the Vungle SDK (com.vungle.warren): how an ad is played.
package com.vungle.warren;

/**
 * These settings are kept but never read, unlike Vungle, which applies them.
 */
public class AdConfig {
    private boolean autoRotate;
    private boolean muted;
    private boolean backButtonImmediatelyEnabled;

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
        this.backButtonImmediatelyEnabled = enabled;
    }
}
