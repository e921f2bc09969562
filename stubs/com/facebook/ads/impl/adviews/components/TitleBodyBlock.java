// Stand-in for the Audience Network SDK's title and body text block.
package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBodyBlock extends LinearLayout {
    public final TextView title;
    public final TextView body;

    public TitleBodyBlock(Context context, com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle style,
            boolean large, boolean centered, boolean showBody) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        body = new TextView(context);
        title.setTextColor(style.Wpcsr5rwW4ci79kv(false));
        body.setTextColor(style.Wpcsr5rwW4ci79kv(false));
        body.setVisibility(showBody ? VISIBLE : GONE);
        addView(title);
        addView(body);
    }

    /** A text block under the ad's icon, white text. */
    public TitleBodyBlock(Context context, String iconUrl, boolean large, boolean centered, boolean showBody) {
        this(context, new com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle(),
                large, centered, showBody);
    }

    public TextView getDescriptionTextView() {
        return body;
    }

    public void setAlignment(int gravity) {
        setGravity(gravity);
        title.setGravity(gravity);
        body.setGravity(gravity);
    }

    public void Wpcsr5rwW4ci79kv(String titleText, String bodyText, String extra, boolean singleLine, boolean expand) {
        title.setText(titleText);
        body.setText(bodyText);
        title.setSingleLine(singleLine);
    }
}
