/*
 * Declares pause, resume and destroy callbacks as a standalone interface.
 */
package ads.mediation.sdk.app.core.lifecycle.markers;

public interface ActivityLifecycle {
    void onPause();
    void onResume();
    void onDestroy();
}
