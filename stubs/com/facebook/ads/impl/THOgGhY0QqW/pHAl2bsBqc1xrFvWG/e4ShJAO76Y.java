// Stand-in for the Audience Network SDK's dialog-button click wrapper.
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import android.content.DialogInterface;

public class e4ShJAO76Y implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener wrapped;

    public e4ShJAO76Y(DialogInterface.OnClickListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        wrapped.onClick(dialog, which);
    }
}
