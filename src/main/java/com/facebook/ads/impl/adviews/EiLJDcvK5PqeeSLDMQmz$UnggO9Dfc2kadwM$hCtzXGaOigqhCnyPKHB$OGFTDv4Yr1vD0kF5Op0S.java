package com.facebook.ads.impl.adviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB$OGFTDv4Yr1vD0kF5Op0S extends AnimatorListenerAdapter {
    public final EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB val$Wpcsr5rwW4ci79kv;

    public EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB$OGFTDv4Yr1vD0kF5Op0S(EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB overlay) {
        this.val$Wpcsr5rwW4ci79kv = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.val$Wpcsr5rwW4ci79kv.uHun6sn7NkZfKSHsaNwT.setVisibility(View.GONE);
    }
}
