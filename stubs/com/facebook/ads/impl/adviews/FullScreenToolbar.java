// Stand-in for the Audience Network SDK's full-screen toolbar (close button, ad details, style).
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;

public class FullScreenToolbar extends LinearLayout {
    public static final int EPI4in5cuf12LKgMFFYNkU9z7HGM = (int) (56 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);

    public final ToolbarButton closeButton;
    public final TextView title;
    public GslAX78uqVFFGMu6cnc5 closeStyle;
    public ToolbarListener listener;

    public FullScreenToolbar(Context context, UX6MPcZKbE4D.UX6MPcZKbE4D_2 presentation, GslAX78uqVFFGMu6cnc5 closeStyle) {
        super(context);
        this.closeStyle = closeStyle;
        closeButton = new ToolbarButton(context);
        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.a();
            }
        });
        title = new TextView(context);
        addView(closeButton);
        addView(title);
    }

    public void setCloseButtonStyle(GslAX78uqVFFGMu6cnc5 style) {
        this.closeStyle = style;
    }

    public void setToolbarListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /** Shows the ad's details. */
    public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D$e4ShJAO76Y.Details details, String clientToken, int flags) {
        title.setText(details.TD6grT2cw3tqxeMm);
    }

    public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle style, boolean dark) {
        title.setTextColor(style.Wpcsr5rwW4ci79kv(false));
    }

    /** Shows or hides the ad details. */
    public void FwmIziMH0aaGK5UQmsh1bn(boolean show) {
        title.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows or hides the close button. */
    public void Wpcsr5rwW4ci79kv(boolean show) {
        closeButton.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public enum GslAX78uqVFFGMu6cnc5 {
        CROSS, DOWN_ARROW
    }

    public interface ToolbarListener {
        void a();
    }
}
