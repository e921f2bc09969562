// Stand-in for material's FloatingActionButton wrapper that hands the shown event to the app's visibility listener.
package app.animation;

public class VisibilityListenerWrapper implements FloatingActionButtonImpl.InternalVisibilityChangedListener {
    public final Runnable onShownListener;

    public VisibilityListenerWrapper(Runnable onShownListener) {
        this.onShownListener = onShownListener;
    }

    @Override
    public void onShown() {
        onShownListener.run();
    }
}
