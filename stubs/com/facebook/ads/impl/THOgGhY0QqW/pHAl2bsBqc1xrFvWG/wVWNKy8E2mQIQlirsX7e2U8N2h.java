// Stand-in for the Audience Network SDK's dialog-button click wrapper (cancel button).
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import android.content.DialogInterface;

public class wVWNKy8E2mQIQlirsX7e2U8N2h extends e4ShJAO76Y {
    public wVWNKy8E2mQIQlirsX7e2U8N2h(DialogInterface.OnClickListener wrapped) {
        super(wrapped);
    }
}
