// Stand-in for the Audience Network SDK's reporting menu button (icon, title, description).
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.core.AdProcessUtils;

public class ReportingMenuButton extends LinearLayout {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;

    public ReportingMenuButton(Context context) {
        super(context);
        icon = new ImageView(context);
        title = new TextView(context);
        description = new TextView(context);
        addView(icon);
        addView(title);
        addView(description);
    }

    public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz image, String titleText, String descriptionText) {
        icon.setImageBitmap(AdProcessUtils.getBitmap(image));
        title.setText(titleText);
        description.setText(descriptionText);
    }
}
