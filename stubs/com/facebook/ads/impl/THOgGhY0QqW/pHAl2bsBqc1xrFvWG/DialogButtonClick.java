// Stand-in for the Audience Network SDK's dialog-button click wrapper.
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import android.content.DialogInterface;

public class DialogButtonClick implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener wrapped;

    public DialogButtonClick(DialogInterface.OnClickListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        wrapped.onClick(dialog, which);
    }
}
