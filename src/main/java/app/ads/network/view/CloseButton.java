package app.ads.network.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

/**
 * The ad's close button: a countdown while the close delay runs, a cross once it can be used.
 */
public final class CloseButton extends ImageButton {
    public CountdownDrawable drawable;

    /**
     * Starts hidden and disabled until the caller shows it or starts a countdown.
     */
    public CloseButton(Context context) {
        super(context);
        drawable = new CountdownDrawable(context);
        setImageDrawable(drawable);
        setBackground(null);
        setVisible(false);
    }

    /** Shown and usable, or hidden. */
    public void setVisible(boolean visible) {
        setEnabled(visible);
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows the seconds left before the button can be used. */
    public void setCountdown(int seconds) {
        drawable.setCountdown(seconds);
        setVisibility(View.VISIBLE);
    }
}
