// Stand-in for the Audience Network SDK's connection to AdsMessengerService.
package com.facebook.ads.impl.interstitial;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class JuN5VEf9iPtkFWF1IduULSKtL {
    public final InterstitialController GdkSkJzO81F8;
    public final Context kqQW8JzQ7xED2KA;
    public boolean FwmIziMH0aaGK5UQmsh1bn;
    public boolean mC2aBa23KjupeHjlBuTqvzeyf;
    public final ServiceConnection WzgcZWLSpR = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FwmIziMH0aaGK5UQmsh1bn = true;
            if (mC2aBa23KjupeHjlBuTqvzeyf) {
                mC2aBa23KjupeHjlBuTqvzeyf = false;
                GdkSkJzO81F8.FwmIziMH0aaGK5UQmsh1bn();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            FwmIziMH0aaGK5UQmsh1bn = false;
        }
    };

    public JuN5VEf9iPtkFWF1IduULSKtL(InterstitialController controller) {
        this.GdkSkJzO81F8 = controller;
        this.kqQW8JzQ7xED2KA = controller.Wpcsr5rwW4ci79kv;
    }
}
