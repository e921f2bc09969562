// Stand-in for AdColony's view-tracking session listener.
package ads.tracking.sdk.library.core.session;

public interface ViewListener extends BaseViewListener {
}
