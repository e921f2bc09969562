// Stand-in for material's FloatingActionButton wrapper that hands the shown event to the app's visibility listener.
package app.animation;

public class PanelCallbackImpl implements SlidingPanel.Callback {
    public final Runnable onShownListener;

    public PanelCallbackImpl(Runnable onShownListener) {
        this.onShownListener = onShownListener;
    }

    @Override
    public void onShown() {
        onShownListener.run();
    }
}
