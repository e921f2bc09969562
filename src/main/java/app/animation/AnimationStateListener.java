package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener for animations that keeps track of the animation state.
 */
public class AnimationStateListener extends AnimatorListenerAdapter {
  public final FloatingActionButtonImpl fabImpl;
  public final boolean fromUser;
  public final FloatingActionButtonImpl.InternalVisibilityChangedListener callback;

  public AnimationStateListener(FloatingActionButtonImpl fabImpl, boolean fromUser,
    FloatingActionButtonImpl.InternalVisibilityChangedListener callback) {
    this.fabImpl = fabImpl;
    this.fromUser = fromUser;
    this.callback = callback;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The animation state and animator are cleared before the callback runs, so the button no
    // longer reports a running animation.
    fabImpl.animationState = 0;
    fabImpl.animator = null;

    if (callback != null) {
      VisibilityListenerWrapper wrapper = (VisibilityListenerWrapper) callback;
      wrapper.onShown();
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // The controller receives the target visibility when the animation starts, not when it ends.
    fabImpl.controller.setState(0, fromUser);
    // The button keeps state 2 and holds this animator while the animation runs; onAnimationEnd
    // resets both.
    fabImpl.animationState = 2;
    fabImpl.animator = animation;
  }
}
