package com.facebook.ads.internal.view.carousel;

import static com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd.RGg4GtDf3W8Z9nu217OF0Wiqre.SENT;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;
import com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz;
import com.facebook.ads.impl.adviews.components.AdViewFactory;
import com.facebook.ads.carousel.CarouselAdapter;
import com.facebook.ads.internal.adloader.data.AdResponseHolder;
import com.facebook.ads.internal.adloader.data.FutureTransforms;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SENT is static, so each test clears it before anything is logged.
 */
@RunWith(RobolectricTestRunner.class)
public class CarouselAdViewTest {
    /**
     * Counts impressions for one card position. Only events whose data holds a "count" key are
     * counted, and other impression events are ignored.
     */
    private static long cardImpressions(String position) {
        return SENT.stream().filter(e -> "impression".equals(e.get("type"))
                && position.equals(((Map<?, ?>) e.get("data")).get("position"))
                && ((Map<?, ?>) e.get("data")).containsKey("count")).count();
    }

    @Test
    public void laysOutACardPerItemMovesItsDotsAndLogsEachCardImpressionOnce() {
        FutureTransforms data = new FutureTransforms();
        data.placementId = "carousel-placement";
        for (int i = 0; i < 3; i++) {
            AdResponseHolder card = new AdResponseHolder();
            card.adData = "Card " + i;
            data.responses.add(card);
        }
        SENT.clear();
        AudienceNetworkActivity.next = activity -> new CarouselAdView(activity,
                RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(activity), new YFYwrfVGjpRChMz(activity), null);
        AudienceNetworkActivity activity = Robolectric.buildActivity(AudienceNetworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudienceNetworkActivity.class).putExtra("ad_data_bundle", data))
                .setup().get();
        CarouselAdView carousel = (CarouselAdView) activity.view;
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, carousel.carouselRecyclerView.getAdapter().getItemCount());
        // Visits cards 1 and 2, then goes back to 0. Each card must still show exactly one
        // impression after being revisited and rebound.
        for (int i : new int[]{1, 2, 0}) {
            carousel.carouselRecyclerView.smoothScrollToPosition(i);
            // One second of looper time lets the smooth scroll settle before the card is looked
            // up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AdViewFactory.MediaView card = (AdViewFactory.MediaView) carousel.carouselController.layoutManager.findViewByPosition(i);
            assertEquals("Card " + i, ((TextView) card.text).getText().toString());
            assertEquals(i, carousel.pageIndicator.TD6grT2cw3tqxeMm);
            assertEquals(1, cardImpressions(String.valueOf(i)));

            // Rebinding every card must not log any card's impression again.
            carousel.carouselRecyclerView.getAdapter().notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, cardImpressions("0"));
        assertEquals(1, cardImpressions("1"));
        assertEquals(1, cardImpressions("2"));
    }

    @Test
    public void aHolderReboundToALoggedCardNoLongerLogsItsPreviousCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RGg4GtDf3W8Z9nu217OF0Wiqre logger = (RGg4GtDf3W8Z9nu217OF0Wiqre) RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(activity);
        SENT.clear();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        AdViewFactory.MediaView card = new AdViewFactory.MediaView(activity, LinearLayout.VERTICAL);
        card.setVisibility(View.GONE);
        root.addView(card);
        SparseBooleanArray logged = new SparseBooleanArray();
        CarouselAdapter holder = new CarouselAdapter(card, logged, null, 200, 0, 0, 3);

        holder.bind(new AdItem(1, 3, new AdResponseHolder()), logger, null, new yOFIhBOA4YvzFJ9j(), "token");
        // Position 0 is marked as already logged before the holder is rebound from card 1 to card
        // 0.
        logged.put(0, true);
        holder.bind(new AdItem(0, 3, new AdResponseHolder()), logger, null, new yOFIhBOA4YvzFJ9j(), "token");
        // The card becomes sized and visible only after the rebind. Any check still pending for
        // card 1 would fire now, and it must log nothing.
        card.setLayoutParams(new FrameLayout.LayoutParams(200, 100));
        card.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, cardImpressions("1"));
    }
}
