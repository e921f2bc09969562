package com.facebook.ads.impl.adviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class OverlayHideAnimatorListener extends AnimatorListenerAdapter {
    public final EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB val$Wpcsr5rwW4ci79kv;

    public OverlayHideAnimatorListener(EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB overlay) {
        this.val$Wpcsr5rwW4ci79kv = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, unlike INVISIBLE, also frees the view's layout space, and it is applied only once
        // the hide animation has ended.
        this.val$Wpcsr5rwW4ci79kv.uHun6sn7NkZfKSHsaNwT.setVisibility(View.GONE);
    }
}
