package com.facebook.ads.impl.adload;

import android.content.Context;

import com.facebook.ads.impl.adtypes.hCtzXGaOigqhCnyPKHB;
import com.facebook.ads.e4ShJAO76Y;

import java.util.EnumSet;
import java.util.Random;

import org.json.JSONArray;

/**
 * Holds the parameters of one ad request and builds the request object sent for it.
 */
public class UX6MPcZKbE4D {
    public final com.facebook.ads.impl.adtypes.e4ShJAO76Y FwmIziMH0aaGK5UQmsh1bn;
    public final String Wpcsr5rwW4ci79kv;
    public final com.facebook.ads.impl.adtypes.YFYwrfVGjpRChMz GdkSkJzO81F8;
    public final com.facebook.ads.impl.adtypes.AdDimensions mC2aBa23KjupeHjlBuTqvzeyf;
    public final int WzgcZWLSpR;
    public final EnumSet<e4ShJAO76Y> kqQW8JzQ7xED2KA;
    public String TD6grT2cw3tqxeMm;
    public int uHun6sn7NkZfKSHsaNwT;
    public boolean Q7XFnivB0D7BKaiGWV9CJy0YZNN;

    public UX6MPcZKbE4D(final String adId, final com.facebook.ads.impl.adtypes.e4ShJAO76Y adType, final com.facebook.ads.impl.adtypes.YFYwrfVGjpRChMz simpleMarker, final com.facebook.ads.impl.adtypes.AdDimensions adConfig, final int delayMillis) {
        this.Wpcsr5rwW4ci79kv = adId;
        this.GdkSkJzO81F8 = simpleMarker;
        this.mC2aBa23KjupeHjlBuTqvzeyf = adConfig;
        this.WzgcZWLSpR = delayMillis;
        // Without explicit flags the set holds only NONE, so it is never empty for this
        // constructor.
        this.kqQW8JzQ7xED2KA = EnumSet.of(e4ShJAO76Y.NONE);
        this.FwmIziMH0aaGK5UQmsh1bn = adType;
        // Both constructors start this field at -1 and leave the label field null.
        this.uHun6sn7NkZfKSHsaNwT = -1;
    }

    public UX6MPcZKbE4D(final String adId, final com.facebook.ads.impl.adtypes.e4ShJAO76Y adType, final com.facebook.ads.impl.adtypes.YFYwrfVGjpRChMz simpleMarker, final com.facebook.ads.impl.adtypes.AdDimensions adConfig, final int delayMillis, final EnumSet<e4ShJAO76Y> requestFlags) {
        this.Wpcsr5rwW4ci79kv = adId;
        this.GdkSkJzO81F8 = simpleMarker;
        this.mC2aBa23KjupeHjlBuTqvzeyf = adConfig;
        this.WzgcZWLSpR = delayMillis;
        // The caller's set is stored as given, not copied, so later changes to it show here.
        this.kqQW8JzQ7xED2KA = requestFlags;
        this.FwmIziMH0aaGK5UQmsh1bn = adType;
        this.uHun6sn7NkZfKSHsaNwT = -1;
    }

    /**
     * Builds one request from the stored fields plus device and settings state read at call time.
     */
    public com.facebook.ads.impl.adrequest.YFYwrfVGjpRChMz Wpcsr5rwW4ci79kv(final Context context, final hCtzXGaOigqhCnyPKHB adFormat) {
        final com.facebook.ads.impl.deviceinfo.RGg4GtDf3W8Z9nu217OF0Wiqre deviceInfo = new com.facebook.ads.impl.deviceinfo.RGg4GtDf3W8Z9nu217OF0Wiqre(context, false);
        final String adId = this.Wpcsr5rwW4ci79kv;
        final com.facebook.ads.impl.adtypes.AdDimensions adConfig = this.mC2aBa23KjupeHjlBuTqvzeyf;
        com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.hCtzXGaOigqhCnyPKHB dimensions;
        // Dimensions are only sent when an ad config exists; otherwise the request carries null.
        if (adConfig != null) {
            dimensions = new com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.hCtzXGaOigqhCnyPKHB(adConfig.mC2aBa23KjupeHjlBuTqvzeyf, adConfig.FwmIziMH0aaGK5UQmsh1bn);
        } else {
            dimensions = null;
        }
        final com.facebook.ads.impl.adtypes.e4ShJAO76Y adType = this.FwmIziMH0aaGK5UQmsh1bn;
        String label;
        // A label is only sent when the global setting differs from DEFAULT.
        if (com.facebook.ads.RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv() != com.facebook.ads.RGg4GtDf3W8Z9nu217OF0Wiqre.YFYwrfVGjpRChMz.DEFAULT) {
            label = com.facebook.ads.RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv().FwmIziMH0aaGK5UQmsh1bn;
        } else {
            label = null;
        }
        final int delayMillis = this.WzgcZWLSpR;
        final boolean testMode = com.facebook.ads.impl.nhQC86hXFY9.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv(context);
        final boolean childDirected = com.facebook.ads.impl.nhQC86hXFY9.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv.getBoolean("BOOL_CHILD_DIRECTED_KEY", false);
        // A missing setting yields 0, which turns stack trace sampling off.
        final int sampleRate = com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(context).Wpcsr5rwW4ci79kv("stack_trace_sample_rate", 0);
        // A stack trace is attached to roughly one in sampleRate requests.
        String stackTraceJson = null;
        if (sampleRate > 0) {
            // nextFloat is in [0, 1), so with sampleRate 4 the chance is 1/4 = 0.25, and
            // sampleRate 1 always attaches one.
            if (new Random().nextFloat() < 1.0f / sampleRate) {
                final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                final JSONArray jsonArray = new JSONArray();
                // Frames are stored in call order as strings, the innermost frames first.
                for (int i = 0; i < stackTrace.length; ++i) {
                    jsonArray.put(stackTrace[i].toString());
                }
                stackTraceJson = jsonArray.toString();
            }
        }
        return new com.facebook.ads.impl.adrequest.YFYwrfVGjpRChMz(context, deviceInfo, adId, dimensions, adType, label, delayMillis, testMode, childDirected, adFormat, stackTraceJson, this.TD6grT2cw3tqxeMm);
    }
}
