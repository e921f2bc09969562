// Stand-in for ironSource's native ad manager: hears whether an instance loaded.
package app.ads.mediation.timeout;

public interface NativeAdManager {
    void onLoaded(boolean available, NativeAdInstance instance);
}
