/*
 * Declares pause, resume and destroy callbacks on top of BaseResource.
 */
package ads.mediation.sdk.app.core.lifecycle;

public interface LifecycleListener extends BaseResource {
    void onPause();
    void onResume();
    void onDestroy();
}
