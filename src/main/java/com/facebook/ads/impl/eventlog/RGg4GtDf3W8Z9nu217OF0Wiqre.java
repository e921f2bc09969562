package com.facebook.ads.impl.eventlog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.impl.embedded.http.HttpRequest;
import com.facebook.ads.impl.embedded.http.QueryStringBuilder;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.SessionIds;

import app.ads.core.AdProcessUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 日志/跟踪管理器
 */
public class RGg4GtDf3W8Z9nu217OF0Wiqre implements JHgTMnyJuBVSmTa8ODo {

    public static double kqQW8JzQ7xED2KA;

    public static String TD6grT2cw3tqxeMm;

    /** One-time static setup shared by all instances. */
    public static synchronized void FwmIziMH0aaGK5UQmsh1bn(Context context) {
        // Static setup runs once per process. Later calls, including those from every new
        // instance's constructor, return here without touching the shared values.
        if (GdkSkJzO81F8) {
            return;
        }

        // The process utilities are initialized before the values are read from
        // SessionIds, so that setup runs first on the first call.
        AdProcessUtils.initialize(context);

        SessionIds.Wpcsr5rwW4ci79kv();
        // These two values are captured once here and then stamped onto every event built by this
        // class, so events created before setup carry the field defaults.
        kqQW8JzQ7xED2KA = SessionIds.FwmIziMH0aaGK5UQmsh1bn;
        TD6grT2cw3tqxeMm = SessionIds.mC2aBa23KjupeHjlBuTqvzeyf;

        // The flag is set only after both static fields are filled. If an earlier step throws, the
        // flag stays false and the next call tries the whole setup again.
        GdkSkJzO81F8 = true;
    }

    /** Logs a USER_RETURN event, sent immediately. */
    public void EXAPstx7dZ6OG1WvXGwIskyrk(String adnwAdId, Map<String, String> extraParams) {
        // Unlike most loggers here, this one does not check the ad id first. An empty id still
        // reaches the sender, which rejects it and logs an error.
        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.IMMEDIATE,
                        EventType.USER_RETURN,
                        true));
    }

    /** Logs a BROWSER_SESSION event, deferred. */
    public void GdkSkJzO81F8(String adnwAdId, Map<String, String> extraParams) {
        // There is no early id check here, so an empty id is handled by the sender's error log.
        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.BROWSER_SESSION,
                        false));
    }

    /** Logs an AD_REPORTING event, deferred. */
    public void HERUYRAeGxIrhGiOWUK(String adnwAdId, Map<String, String> extraParams) {
        // There is no early id check here, so an empty id is handled by the sender's error log.
        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.AD_REPORTING,
                        false));
    }

    /** Logs a TWO_STEP_CANCEL event, deferred. */
    public void Hjl5Psrix5NVj(String adnwAdId, Map<String, String> extraParams) {
        // An empty or null ad id is dropped silently, without building an event or logging
        // anything.
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.TWO_STEP_CANCEL,
                        true));
    }

    /** Logs a CLICK_GUARD event, deferred. */
    public void Q7XFnivB0D7BKaiGWV9CJy0YZNN(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.CLICK_GUARD,
                        true));
    }

    /** Logs a WATCH_AND_X_MINIMIZED event, sent immediately. */
    public void QbtGu99Rw1(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.IMMEDIATE,
                        EventType.WATCH_AND_X_MINIMIZED,
                        true));
    }

    /** Logs a VIDEO event, sent immediately. */
    public void TD6grT2cw3tqxeMm(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.IMMEDIATE,
                        EventType.VIDEO,
                        true));
    }

    /** Logs a STORE event, sent immediately. */
    public void WzgcZWLSpR(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.IMMEDIATE,
                        EventType.STORE,
                        true));
    }

    /** Logs a CLOSE event, deferred. */
    public void cq2SaTlhcsNvh9dZaOzucW(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.CLOSE,
                        true));
    }

    /** Logs a PREVIEW_IMPRESSION event, deferred. */
    public void gJ7jNV8Eq(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.PREVIEW_IMPRESSION,
                        true));
    }

    /** Logs a SWIPE_TO_CLICK event, sent immediately. */
    public void gjrtEoeYtlZ84BG9k(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.IMMEDIATE,
                        EventType.SWIPE_TO_CLICK,
                        true));
    }

    /** Logs an OFF_TARGET_CLICK event, deferred. */
    public void kqQW8JzQ7xED2KA(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.OFF_TARGET_CLICK,
                        true));
    }

    /** Logs an OPEN_LINK event, sent immediately. */
    public void mC2aBa23KjupeHjlBuTqvzeyf(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.IMMEDIATE,
                        EventType.OPEN_LINK,
                        true));
    }

    /** Logs an AD_SELECTION event, deferred. */
    public void ssdMmXjp9Nr880jv7fXHo9CS4NTm(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.AD_SELECTION,
                        true));
    }

    /** Logs a TWO_STEP event, deferred. */
    public void uHun6sn7NkZfKSHsaNwT(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.DEFERRED,
                        EventType.TWO_STEP,
                        true));
    }

    /** Logs an INVALIDATION event, sent immediately. */
    public void FwmIziMH0aaGK5UQmsh1bn(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        // This is the only immediate event built with a false final flag. That flag decides which
        // YFYwrfVGjpRChMz method runs after a successful send.
        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.IMMEDIATE,
                        EventType.INVALIDATION,
                        false));
    }

    /** Logs an IMPRESSION event, sent immediately. */
    public void Wpcsr5rwW4ci79kv(String adnwAdId, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        extraParams,
                        DeliveryMode.IMMEDIATE,
                        EventType.IMPRESSION,
                        true));
    }

    /**
     * Logs an event whose type is looked up by name (case-insensitive); the type is null when
     * no name matches.
     */
    public void Wpcsr5rwW4ci79kv(
            String adnwAdId,
            Map<String, String> extraParams,
            String eventName,
            DeliveryMode deliveryMode) {
        // This stays null when no type name matches, and also when eventName is null, because
        // equalsIgnoreCase returns false for null. The event is then still built with a null type.
        EventType eventType = null;
        EventType[] eventTypes = EventType.values();
        for (EventType e : eventTypes) {
            // The match ignores case, and the first matching enum constant in declaration order
            // wins.
            if (e.FwmIziMH0aaGK5UQmsh1bn.equalsIgnoreCase(eventName)) {
                eventType = e;
                break;
            }
        }

        // This overload does not check the ad id. An empty id is rejected later by the sender.
        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId, kqQW8JzQ7xED2KA, TD6grT2cw3tqxeMm, extraParams, deliveryMode, eventType, true));
    }

    /** Logs a SHOW_AD_CALLED event without extra parameters, deferred. */
    public void Wpcsr5rwW4ci79kv(String adnwAdId) {
        if (TextUtils.isEmpty(adnwAdId)) {
            return;
        }

        // Extra parameters are passed as null for this event.
        Wpcsr5rwW4ci79kv(
                new UX6MPcZKbE4D(
                        adnwAdId,
                        kqQW8JzQ7xED2KA,
                        TD6grT2cw3tqxeMm,
                        null,
                        DeliveryMode.DEFERRED,
                        EventType.SHOW_AD_CALLED,
                        true));
    }

    private static final String TAG =
            "com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.TE6rBcu36qcqRz.RGg4GtDf3W8Z9nu217OF0Wiqre";

    public static volatile boolean GdkSkJzO81F8;

    public static JHgTMnyJuBVSmTa8ODo WzgcZWLSpR;

    public final Context mC2aBa23KjupeHjlBuTqvzeyf;

    public final com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd.RGg4GtDf3W8Z9nu217OF0Wiqre FwmIziMH0aaGK5UQmsh1bn;

    public final YFYwrfVGjpRChMz Wpcsr5rwW4ci79kv;

    public RGg4GtDf3W8Z9nu217OF0Wiqre(final Context context) {
        // Only the application context is kept, so the long-lived shared instance does not hold on
        // to an Activity.
        mC2aBa23KjupeHjlBuTqvzeyf = context.getApplicationContext();
        FwmIziMH0aaGK5UQmsh1bn =
                new com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd.RGg4GtDf3W8Z9nu217OF0Wiqre(context);
        Wpcsr5rwW4ci79kv =
                new YFYwrfVGjpRChMz(context, new e4ShJAO76Y(context, FwmIziMH0aaGK5UQmsh1bn));
        // The YFYwrfVGjpRChMz helper is started before the static setup below runs.
        Wpcsr5rwW4ci79kv.FwmIziMH0aaGK5UQmsh1bn();

        // This calls the static setup, so creating any instance also fills the shared values if
        // that has not happened yet.
        FwmIziMH0aaGK5UQmsh1bn(context);
    }

    public static YFYwrfVGjpRChMz FwmIziMH0aaGK5UQmsh1bn(RGg4GtDf3W8Z9nu217OF0Wiqre manager) {
        return manager.Wpcsr5rwW4ci79kv;
    }

    public static Context Wpcsr5rwW4ci79kv(RGg4GtDf3W8Z9nu217OF0Wiqre manager) {
        return manager.mC2aBa23KjupeHjlBuTqvzeyf;
    }

    /**
     * Gets the shared instance, creating it on first use.
     */
    public static synchronized JHgTMnyJuBVSmTa8ODo Wpcsr5rwW4ci79kv(Context context) {
        // The shared instance is created lazily under the class lock. Later calls get the same
        // object whatever context they pass.
        if (WzgcZWLSpR == null) {
            WzgcZWLSpR = new RGg4GtDf3W8Z9nu217OF0Wiqre(context.getApplicationContext());
        }
        return WzgcZWLSpR;
    }

    public final void Wpcsr5rwW4ci79kv(final UX6MPcZKbE4D activityLifecycle) {
        // An event whose ad id is null or empty is never sent. It only produces an error log
        // naming its event type.
        // An event with no type is refused the same way.
        if (!TextUtils.isEmpty(activityLifecycle.Wpcsr5rwW4ci79kv) && activityLifecycle.WzgcZWLSpR != null) {
            FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(
                    activityLifecycle.Wpcsr5rwW4ci79kv,
                    activityLifecycle.GdkSkJzO81F8.FwmIziMH0aaGK5UQmsh1bn,
                    activityLifecycle.WzgcZWLSpR.FwmIziMH0aaGK5UQmsh1bn,
                    activityLifecycle.FwmIziMH0aaGK5UQmsh1bn,
                    activityLifecycle.mC2aBa23KjupeHjlBuTqvzeyf,
                    activityLifecycle.kqQW8JzQ7xED2KA,
                    activityLifecycle.TD6grT2cw3tqxeMm,
                    new com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd.UX6MPcZKbE4D() {
                        @Override
                        public void Wpcsr5rwW4ci79kv(Object result) {
                            // The result delivered on success is treated as the request URL
                            // string. It is reused below as one of the signal parameters.
                            String requestUrl = (String) result;
                            super.Wpcsr5rwW4ci79kv(requestUrl);

                            // The network signal is considered only when this configuration check
                            // passes for the stored context. The follow-up dispatch at the end
                            // runs either way.
                            if (com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.cq2SaTlhcsNvh9dZaOzucW(
                                    RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(RGg4GtDf3W8Z9nu217OF0Wiqre.this))) {
                                Context context = RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(RGg4GtDf3W8Z9nu217OF0Wiqre.this);
                                String eventTypeValue = activityLifecycle.WzgcZWLSpR.FwmIziMH0aaGK5UQmsh1bn;
                                // Bot detection network signal, sent only for a sampled share of events
                                if (com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv.get()
                                        && com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.cq2SaTlhcsNvh9dZaOzucW(
                                        context)
                                        && !(Math.random()
                                        > com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(
                                        context)
                                        .Wpcsr5rwW4ci79kv("adnw_wo_network_signal_sampling_rate", 0.0))) {

                                    // The static map is replaced with a fresh one for each sampled
                                    // event, so no keys carry over from an earlier signal. It is a
                                    // LinkedHashMap, so the parameters keep insertion order.
                                    com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.kqQW8JzQ7xED2KA =
                                            new LinkedHashMap<>();

                                    com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.kqQW8JzQ7xED2KA.put(
                                            com.facebook.ads.impl.netsignal.YFYwrfVGjpRChMz.ti.toString(), requestUrl);
                                    com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.kqQW8JzQ7xED2KA.put(
                                            com.facebook.ads.impl.netsignal.YFYwrfVGjpRChMz.bt.toString(),
                                            "AN_ANDROID");
                                    com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.kqQW8JzQ7xED2KA.put(
                                            com.facebook.ads.impl.netsignal.YFYwrfVGjpRChMz.sn.toString(), eventTypeValue);
                                    com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.kqQW8JzQ7xED2KA.put(
                                            com.facebook.ads.impl.netsignal.YFYwrfVGjpRChMz.ap.toString(),
                                            com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.TD6grT2cw3tqxeMm);
                                    com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.kqQW8JzQ7xED2KA.put(
                                            com.facebook.ads.impl.netsignal.YFYwrfVGjpRChMz.r1.toString(),
                                            com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.mC2aBa23KjupeHjlBuTqvzeyf);

                                    // The query string is built from a copy of the map's entries,
                                    // in the order they were inserted.
                                    QueryStringBuilder qsb = new QueryStringBuilder();
                                    qsb.FwmIziMH0aaGK5UQmsh1bn.putAll(com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.kqQW8JzQ7xED2KA);
                                    String params = qsb.Wpcsr5rwW4ci79kv();

                                    if (com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(
                                            context)
                                            .Wpcsr5rwW4ci79kv(
                                                    "adnw_wo_network_signal_large_payload_enabled", false)) {
                                        // This inner draw is independent of the outer sampling.
                                        // With the default rate of -1.0, Math.random(), which is
                                        // never below 0, always exceeds the rate, so the large
                                        // payload is skipped unless a rate is configured.
                                        if (!(Math.random()
                                                > com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(
                                                context)
                                                .Wpcsr5rwW4ci79kv(
                                                        "adnw_wo_network_signal_large_payload_sampling_rate", -1.0d))) {
                                            // The configured size sets the builder capacity. Only
                                            // whole blocks of 10 characters are appended.
                                            int bytes =
                                                    com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(
                                                            context)
                                                            .Wpcsr5rwW4ci79kv(
                                                                    "adnw_wo_network_signal_large_payload_size", -1);

                                            StringBuilder payload = new StringBuilder(bytes);
                                            // The padding length is the size rounded down to a
                                            // multiple of 10. For example, a size of 1005 gives
                                            // 100 blocks, which is 1000 characters.
                                            for (int i = 0; i < bytes / 10; i++) {
                                                payload.append("bbbbbbbbbb");
                                            }
                                            params +=
                                                    "&" + com.facebook.ads.impl.netsignal.YFYwrfVGjpRChMz._p.toString() + "=" + payload.toString();
                                        }
                                    }

                                    com.facebook.ads.impl.embedded.http.UX6MPcZKbE4D httpClient = null;
                                    try {
                                        httpClient =
                                                com.facebook.ads.impl.THOgGhY0QqW.network.JHgTMnyJuBVSmTa8ODo.Wpcsr5rwW4ci79kv(context);
                                        // The configured base URL is joined to the parameters with
                                        // "&", so the base is expected to already contain a query
                                        // part.
                                        String url =
                                                com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(
                                                        context)
                                                        .Wpcsr5rwW4ci79kv("adnw_wo_network_signal_url", "")
                                                        + "&"
                                                        + params;
                                        if (url != null && !url.isEmpty()) {
                                            httpClient.Wpcsr5rwW4ci79kv(
                                                    new HttpRequest(url, null),
                                                    com.facebook.ads.impl.netsignal.UX6MPcZKbE4D.FwmIziMH0aaGK5UQmsh1bn);
                                        }
                                    } catch (Exception e) {
                                        Log.e(
                                                "com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.bRAQbGgtV7.UX6MPcZKbE4D",
                                                "Bot Detection Network Signal Error", e);
                                    } finally {
                                        // The client's collection is cleared whether the request
                                        // succeeded or threw. Errors are only logged, so they
                                        // never stop the dispatch step below.
                                        if (httpClient != null) {
                                            httpClient.WzgcZWLSpR.clear();
                                        }
                                    }
                                }
                            }
                            // The event's own flag picks which YFYwrfVGjpRChMz method runs after
                            // every successful send, sampled or not.
                            if (activityLifecycle.Wpcsr5rwW4ci79kv()) {
                                RGg4GtDf3W8Z9nu217OF0Wiqre.FwmIziMH0aaGK5UQmsh1bn(RGg4GtDf3W8Z9nu217OF0Wiqre.this)
                                        .Wpcsr5rwW4ci79kv();
                            } else {
                                RGg4GtDf3W8Z9nu217OF0Wiqre.FwmIziMH0aaGK5UQmsh1bn(RGg4GtDf3W8Z9nu217OF0Wiqre.this)
                                        .FwmIziMH0aaGK5UQmsh1bn();
                            }
                        }

                        @Override
                        public void Wpcsr5rwW4ci79kv(int responseCode, String message) {
                            // Failures are only passed to the parent handler. No signal is sent
                            // and no follow-up dispatch runs.
                            super.Wpcsr5rwW4ci79kv(responseCode, message);
                        }
                    });
        } else {
            Log.e(
                    TAG,
                    app.common.util.text.StringUtils.appendWithSeparator("Attempting to log an invalid", " ")
                            .append(activityLifecycle.WzgcZWLSpR)
                            .append(" event.")
                            .toString());
        }
    }
}
