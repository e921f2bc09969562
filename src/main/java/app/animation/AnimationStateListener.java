package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener for animations that keeps track of the animation state.
 */
public class AnimationStateListener extends AnimatorListenerAdapter {
  public final SlidingPanel panel;
  public final boolean visible;
  public final SlidingPanel.Callback callback;

  public AnimationStateListener(SlidingPanel panel, boolean visible,
    SlidingPanel.Callback callback) {
    this.panel = panel;
    this.visible = visible;
    this.callback = callback;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The animation state and animator are cleared before the callback runs, so the panel no
    // longer reports a running animation.
    panel.animationState = 0;
    panel.animator = null;

    if (callback != null) {
      PanelCallbackImpl panelCallback = (PanelCallbackImpl) callback;
      panelCallback.onShown();
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // The controller receives the target visibility when the animation starts, not when it ends.
    panel.controller.setState(0, visible);
    // The panel keeps state 2 and holds this animator while the animation runs; onAnimationEnd
    // resets both.
    panel.animationState = 2;
    panel.animator = animation;
  }
}
