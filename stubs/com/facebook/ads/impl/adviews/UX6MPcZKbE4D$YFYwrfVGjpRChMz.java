// Stand-in for the Audience Network SDK's "ad hidden / ad reported" confirmation view.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.core.AdProcessUtils;

public class UX6MPcZKbE4D$YFYwrfVGjpRChMz extends LinearLayout {
    public final TextView title;

    public UX6MPcZKbE4D$YFYwrfVGjpRChMz(JHgTMnyJuBVSmTa8ODo config, Object unused) {
        super(config.context);
        setOrientation(VERTICAL);
        ImageView icon = new ImageView(config.context);
        icon.setImageBitmap(AdProcessUtils.getBitmap(config.GdkSkJzO81F8));
        icon.setColorFilter(config.WzgcZWLSpR);
        title = new TextView(config.context);
        title.setText(config.mC2aBa23KjupeHjlBuTqvzeyf);
        TextView chosen = new TextView(config.context);
        chosen.setText(config.TD6grT2cw3tqxeMm);
        TextView info = new TextView(config.context);
        info.setText(config.kqQW8JzQ7xED2KA);
        addView(icon);
        addView(title);
        addView(chosen);
        addView(info);
    }

    public static class JHgTMnyJuBVSmTa8ODo {
        public final Context context;
        public UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h FwmIziMH0aaGK5UQmsh1bn;
        public String mC2aBa23KjupeHjlBuTqvzeyf;
        public String kqQW8JzQ7xED2KA;
        public String TD6grT2cw3tqxeMm;
        public com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz GdkSkJzO81F8;
        public int WzgcZWLSpR;
        public boolean cq2SaTlhcsNvh9dZaOzucW;

        public JHgTMnyJuBVSmTa8ODo(Context context) {
            this.context = context;
        }
    }
}
