// Stand-in for the Audience Network SDK's reporting option row.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.TextView;

public class UX6MPcZKbE4D$e4ShJAO76Y extends TextView {
    public UX6MPcZKbE4D$e4ShJAO76Y(Context context) {
        super(context);
    }

    /** Marks the row as chosen. */
    public void Wpcsr5rwW4ci79kv() {
        setSelected(true);
    }

    public void Wpcsr5rwW4ci79kv(String text, Object icon) {
        setText(text);
    }
}
