// Stand-in for the Audience Network SDK's view utilities (screen density and metrics, view helpers).
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class joUF5cgQsWaG3xrdpisf {
    public static final DisplayMetrics Wpcsr5rwW4ci79kv = Resources.getSystem().getDisplayMetrics();
    public static final float FwmIziMH0aaGK5UQmsh1bn = Wpcsr5rwW4ci79kv.density;

    /** Background colour. */
    public static void Wpcsr5rwW4ci79kv(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void Wpcsr5rwW4ci79kv(View view, Drawable background) {
        view.setBackground(background);
    }

    /** Text size in sp, bold or not. */
    public static void Wpcsr5rwW4ci79kv(TextView view, boolean bold, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /** Gives the view an id of its own, so layout rules can refer to it. */
    public static void Wpcsr5rwW4ci79kv(View view) {
        view.setId(View.generateViewId());
    }

    /** Animates the group's next layout change. */
    public static void Wpcsr5rwW4ci79kv(ViewGroup group) {
        TransitionManager.beginDelayedTransition(group);
    }

    public static void Wpcsr5rwW4ci79kv(ViewGroup group, Transition transition) {
        TransitionManager.beginDelayedTransition(group, transition);
    }

    /** Ends the group's running transitions. */
    public static void mC2aBa23KjupeHjlBuTqvzeyf(ViewGroup group) {
        TransitionManager.endTransitions(group);
    }

    /** Takes the view out of its parent. */
    public static void FwmIziMH0aaGK5UQmsh1bn(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
