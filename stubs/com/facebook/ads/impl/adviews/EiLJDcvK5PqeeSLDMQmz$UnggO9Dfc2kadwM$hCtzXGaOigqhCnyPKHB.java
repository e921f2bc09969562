// Stand-in for the Audience Network SDK's auto-hiding video overlay.
package com.facebook.ads.impl.adviews;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB {
    public final View uHun6sn7NkZfKSHsaNwT;
    public Object cq2SaTlhcsNvh9dZaOzucW;
    public final int hideDelayMs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB(View overlay, int hideDelayMs) {
        this.uHun6sn7NkZfKSHsaNwT = overlay;
        this.hideDelayMs = hideDelayMs;
    }

    public static Handler kqQW8JzQ7xED2KA(EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB overlay) {
        return overlay.handler;
    }

    /** Shows the overlay and runs the task after the hide delay. */
    public void Wpcsr5rwW4ci79kv(Runnable task) {
        uHun6sn7NkZfKSHsaNwT.setVisibility(View.VISIBLE);
        handler.postDelayed(task, hideDelayMs);
    }
}
