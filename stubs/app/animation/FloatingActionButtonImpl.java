// Stand-in for material's FloatingActionButtonImpl show/hide state (its fields and listener type are private there).
package app.animation;

import android.animation.Animator;
import android.view.View;

public class FloatingActionButtonImpl {
    // 0 = idle, 1 = hiding, 2 = showing
    public int animationState;
    public Animator animator;
    public final Controller controller;

    public FloatingActionButtonImpl(View view) {
        this.controller = new Controller(view);
    }

    public interface InternalVisibilityChangedListener {
        void onShown();
    }

    /** The button's view: a visibility change tells whether the user or an animation asked for it. */
    public static final class Controller {
        public final View view;
        public int userSetVisibility;

        public Controller(View view) {
            this.view = view;
            this.userSetVisibility = view.getVisibility();
        }

        public void setState(int visibility, boolean fromUser) {
            view.setVisibility(visibility);
            if (fromUser) {
                userSetVisibility = visibility;
            }
        }
    }
}
