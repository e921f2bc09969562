// Stand-in for the Audience Network SDK's ad-reporting configuration: option trees, texts and links.
package com.facebook.ads.impl.adreporting;

import android.content.Context;

public class UX6MPcZKbE4D {
    /** The hide options. */
    public static JHgTMnyJuBVSmTa8ODo Wpcsr5rwW4ci79kv(Context context) {
        com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D strings = GdkSkJzO81F8(context);
        return new JHgTMnyJuBVSmTa8ODo(1, strings.Wpcsr5rwW4ci79kv("hide_ad", "Hide Ad"), null)
                .add(new JHgTMnyJuBVSmTa8ODo(11, strings.Wpcsr5rwW4ci79kv("hide_ad_irrelevant", "Not relevant to me"), null))
                .add(new JHgTMnyJuBVSmTa8ODo(12, strings.Wpcsr5rwW4ci79kv("hide_ad_repetitive", "Seen too often"), null));
    }

    /** The report options. */
    public static JHgTMnyJuBVSmTa8ODo FwmIziMH0aaGK5UQmsh1bn(Context context) {
        com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D strings = GdkSkJzO81F8(context);
        return new JHgTMnyJuBVSmTa8ODo(2, strings.Wpcsr5rwW4ci79kv("report_ad", "Report Ad"), null)
                .add(new JHgTMnyJuBVSmTa8ODo(21, strings.Wpcsr5rwW4ci79kv("report_ad_offensive", "Offensive"), null))
                .add(new JHgTMnyJuBVSmTa8ODo(22, strings.Wpcsr5rwW4ci79kv("report_ad_misleading", "Misleading"), null));
    }

    /** The configured texts. */
    public static com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D GdkSkJzO81F8(Context context) {
        return com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(context);
    }

    /** The note under a finished report. */
    public static String mC2aBa23KjupeHjlBuTqvzeyf(Context context) {
        return GdkSkJzO81F8(context).Wpcsr5rwW4ci79kv("finished_description", "");
    }

    /** The "why am I seeing this" link; empty when none is configured. */
    public static String kqQW8JzQ7xED2KA(Context context) {
        return GdkSkJzO81F8(context).Wpcsr5rwW4ci79kv("why_am_i_seeing_this_url", "");
    }
}
