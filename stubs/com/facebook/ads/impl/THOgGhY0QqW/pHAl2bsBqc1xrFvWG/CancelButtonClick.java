// Stand-in for the Audience Network SDK's dialog-button click wrapper (cancel button).
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import android.content.DialogInterface;

public class CancelButtonClick extends DialogButtonClick {
    public CancelButtonClick(DialogInterface.OnClickListener wrapped) {
        super(wrapped);
    }
}
