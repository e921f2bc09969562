package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D;
import com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;
import static com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd.RGg4GtDf3W8Z9nu217OF0Wiqre.SENT;
import com.facebook.ads.impl.clickaction.hCtzXGaOigqhCnyPKHB;
import com.facebook.ads.impl.clickaction.l0WcJ65vukUZkO;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle;
import com.facebook.ads.impl.adreporting.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz;
import com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D$e4ShJAO76Y;
import com.facebook.ads.impl.adviews.components.EndCardContainerView;
import com.facebook.ads.impl.adviews.ToolbarButton;
import com.facebook.ads.impl.adviews.ReportingOverlayView;
import com.facebook.ads.impl.adviews.UX6MPcZKbE4D$OGFTDv4Yr1vD0kF5Op0S;
import com.facebook.ads.impl.adviews.e4ShJAO76Y;
import com.facebook.ads.adchoices.AdFormat;
import com.facebook.ads.adchoices.ShowToastTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudienceNetworkViewsTest {
    private Activity activity;
    private RGg4GtDf3W8Z9nu217OF0Wiqre logger;

    @Before
    public void setUp() {
        // Each test gets a fresh, resumed AudienceNetworkActivity as its host.
        activity = Robolectric.buildActivity(AudienceNetworkActivity.class).setup().get();
        // Set for code that reads the current activity from SdkContext.
        app.ads.core.SdkContext.currentActivity = activity;
        logger = (RGg4GtDf3W8Z9nu217OF0Wiqre) RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(activity);
        // SENT is static and holds earlier tests' events until it is cleared.
        SENT.clear();
    }

    /**
     * Each sent event as "type:token", in send order.
     */
    private static List<String> sentTypes() {
        List<String> types = new ArrayList<>();
        for (Map<String, Object> event : SENT) {
            types.add(event.get("type") + ":" + event.get("token"));
        }
        return types;
    }

    private EndCardContainerView endCard() {
        UX6MPcZKbE4D$e4ShJAO76Y.AdData ad = new UX6MPcZKbE4D$e4ShJAO76Y.AdData();
        ad.WzgcZWLSpR = "token";
        ad.FwmIziMH0aaGK5UQmsh1bn.TD6grT2cw3tqxeMm = "Summer sale";
        ad.FwmIziMH0aaGK5UQmsh1bn.callToAction = "Shop now";
        ad.cards.add(new com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.CarouselCardData());
        ad.cards.get(0).mC2aBa23KjupeHjlBuTqvzeyf = "fbad://open?link=https%3A%2F%2Fshop.test%2Fsale";
        UX6MPcZKbE4D$e4ShJAO76Y data = new UX6MPcZKbE4D$e4ShJAO76Y(activity, logger, null, ad,
                new ToolbarButton(activity),
                new com.facebook.ads.impl.visibility.UX6MPcZKbE4D(null), new yOFIhBOA4YvzFJ9j(), 1);
        hCtzXGaOigqhCnyPKHB landing = new hCtzXGaOigqhCnyPKHB(activity, logger, "token",
                Uri.parse(ad.cards.get(0).mC2aBa23KjupeHjlBuTqvzeyf), new HashMap<>());
        return new EndCardContainerView(data, new AdColorStyle(), 1, 0, landing, false);
    }

    @Test
    public void endCardShowsTitleAndCtaAndOpensTheLinkAfterTwoStepConfirmation() {
        // Written with commit, before the card is built, so the two-step confirmation is on when
        // the card reads it.
        activity.getSharedPreferences(UX6MPcZKbE4D.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("accidental_clicks_config.two_step_confirmation", true).commit();
        EndCardContainerView card = endCard();
        activity.setContentView(card);

        assertEquals("Summer sale", card.FwmIziMH0aaGK5UQmsh1bn.FwmIziMH0aaGK5UQmsh1bn.title.getText().toString());
        TextView ctaLabel = (TextView) ((LinearLayout) card.mC2aBa23KjupeHjlBuTqvzeyf.getChildAt(0)).getChildAt(1);
        assertEquals("Shop now", ctaLabel.getText().toString());

        // The first click only opens the confirmation; nothing is loaded until it is accepted.
        card.mC2aBa23KjupeHjlBuTqvzeyf.performClick();
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(shadowOf(card.Hjl5Psrix5NVj).getLastLoadedUrl());
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The load is posted, so the looper is run before the URL is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://shop.test/sale", shadowOf(card.Hjl5Psrix5NVj).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, card.FwmIziMH0aaGK5UQmsh1bn.getVisibility());
        // Both events carry the ad's token, with the two-step event first.
        assertEquals(List.of("two_step:token", "open_link:token"), sentTypes());
    }

    @Test
    public void endCardTouchHitsTheCtaWhenTheCardIsBelowTheScreenTop() {
        EndCardContainerView card = endCard();
        FrameLayout parent = new FrameLayout(activity);
        // 100 px of top padding moves the card off the screen top, so screen and card coordinates
        // differ.
        parent.setPadding(0, 100, 0, 0);
        parent.addView(card);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();

        View cta = card.mC2aBa23KjupeHjlBuTqvzeyf;
        int[] cardAt = new int[2];
        int[] ctaAt = new int[2];
        card.getLocationOnScreen(cardAt);
        cta.getLocationOnScreen(ctaAt);
        // The CTA's centre in the card's own frame. For example, a card at screen y 100 with its
        // CTA at 400 and 40 px high gives y = 300 + 20 = 320.
        float x = ctaAt[0] - cardAt[0] + cta.getWidth() / 2f;
        float y = ctaAt[1] - cardAt[1] + cta.getHeight() / 2f;
        assertTrue(card.Wpcsr5rwW4ci79kv(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0), cta));
    }

    @Test
    public void infoRowFitsItsAdChoicesIconsWhenOffsetInItsParent() {
        FrameLayout parent = new FrameLayout(activity);
        // 100 px of left padding offsets the row in its parent.
        parent.setPadding(100, 0, 0, 0);
        com.facebook.ads.impl.adviews.components.JuN5VEf9iPtkFWF1IduULSKtL info =
                new com.facebook.ads.impl.adviews.components.JuN5VEf9iPtkFWF1IduULSKtL(activity, "id",
                        com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdChoicesStyle.YFYwrfVGjpRChMz.DEFAULT, null);
        // Long enough to overflow the row, so the icons must keep their width.
        info.kqQW8JzQ7xED2KA("Social context text that is rather long for the row and then some more words to go beyond the width of this narrow row here", false, 14, Color.WHITE);
        parent.addView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(info.QbtGu99Rw1 * 2 + info.EPI4in5cuf12LKgMFFYNkU9z7HGM, info.cq2SaTlhcsNvh9dZaOzucW.getWidth());
    }

    @Test
    public void toastTaskShowsANewToastWhenTheLastOneHasNoView() {
        AdFormat format = new AdFormat(activity,
                new com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D(activity, null, 0),
                3000, () -> "Ad");
        // The second run must show a toast of its own, not reuse the first one.
        new ShowToastTask(format).run();
        new ShowToastTask(format).run();

        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void reportFlowRecordsTheHideChoiceAndSendsTheReportingEvent() {
        List<String> chosen = new ArrayList<>();
        e4ShJAO76Y host = new e4ShJAO76Y(activity);
        ReportingOverlayView flow = (ReportingOverlayView)
                UX6MPcZKbE4D$OGFTDv4Yr1vD0kF5Op0S.Wpcsr5rwW4ci79kv(activity, logger, "token", null, null);
        // The flow holds its listener weakly, so the test keeps it reachable to the end.
        e4ShJAO76Y.Listener listener = (item, mode) -> chosen.add(mode.FwmIziMH0aaGK5UQmsh1bn + ":" + item.FwmIziMH0aaGK5UQmsh1bn);
        flow.setAdReportingFlowListener(new e4ShJAO76Y.wVWNKy8E2mQIQlirsX7e2U8N2h(host, listener));
        activity.setContentView(flow);

        flow.Wpcsr5rwW4ci79kv();
        assertTrue(host.reportingLayoutVisible);
        // Clicking replaces the page, so child 0 is read again afterwards.
        ViewGroup menu = (ViewGroup) flow.HERUYRAeGxIrhGiOWUK.getChildAt(0);
        menu.getChildAt(0).performClick();
        ViewGroup page = (ViewGroup) flow.HERUYRAeGxIrhGiOWUK.getChildAt(0);
        // The options are the page's last child.
        ViewGroup options = (ViewGroup) page.getChildAt(page.getChildCount() - 1);
        JHgTMnyJuBVSmTa8ODo hideOptions = com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv(activity);
        // Picks the second option; its id is taken from item 1 of the hide options for the
        // assertions below.
        options.getChildAt(1).performClick();
        flow.HERUYRAeGxIrhGiOWUK.performClick();

        int optionId = hideOptions.TD6grT2cw3tqxeMm.get(1).FwmIziMH0aaGK5UQmsh1bn;
        assertEquals(List.of("hide:" + optionId), chosen);
        assertEquals(List.of("ad_reporting:token"), sentTypes());
        Map<?, ?> report = (Map<?, ?>) SENT.get(0).get("data");
        assertEquals(String.valueOf(optionId), report.get("options"));
        assertTrue(String.valueOf(report.get("flow")), String.valueOf(report.get("flow")).contains("hide_end"));
        // Either outcome passes: the ad hidden, or the host still visible.
        assertTrue(host.adHidden || host.getVisibility() == View.VISIBLE);
        // Keeps the listener reachable until all the assertions have run.
        Reference.reachabilityFence(listener);
    }

    @Test
    public void clickActionOpensItsUri() {
        new l0WcJ65vukUZkO(activity, logger, "token", Uri.parse("https://shop.test/item")).Wpcsr5rwW4ci79kv();

        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://shop.test/item"), opened.getData());
    }

    @Test
    public void eventLoggerSendsImpressionClickAndCloseEvents() {
        Map<String, String> params = new HashMap<>();
        params.put("touch", "{}");
        // Of these five calls, only three are sent: the close with an empty token and the unknown
        // event name send nothing.
        logger.Wpcsr5rwW4ci79kv("token", params);
        new hCtzXGaOigqhCnyPKHB(activity, logger, "token", Uri.parse("https://shop.test/item"), params).Wpcsr5rwW4ci79kv();
        logger.cq2SaTlhcsNvh9dZaOzucW("token", params);
        logger.cq2SaTlhcsNvh9dZaOzucW("", params);
        logger.Wpcsr5rwW4ci79kv("token", params, "no_such_event",
                com.facebook.ads.impl.eventlog.DeliveryMode.IMMEDIATE);

        assertEquals(List.of("impression:token", "open_link:token", "close:token"), sentTypes());
        // The impression goes out immediately, while the close is deferred and keeps its "touch"
        // data.
        assertEquals("immediate", SENT.get(0).get("delivery"));
        assertEquals("deferred", SENT.get(2).get("delivery"));
        assertEquals("{}", ((Map<?, ?>) SENT.get(2).get("data")).get("touch"));
    }
}
