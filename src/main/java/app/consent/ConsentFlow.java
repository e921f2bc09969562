package app.consent;

import android.app.Activity;

/**
 * The consent flow that the runnables here hand their activity to.
 */
public interface ConsentFlow {
    /**
     * Both calls take the activity the flow runs on.
     */
    void show(Activity activity);

    void ask(Activity activity);
}
