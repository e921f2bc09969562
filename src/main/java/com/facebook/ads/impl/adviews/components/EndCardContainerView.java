package com.facebook.ads.impl.adviews.components;

import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;
import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre;
import com.facebook.ads.impl.clickaction.hCtzXGaOigqhCnyPKHB;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle;
import com.facebook.ads.impl.adviews.FullScreenToolbar;
import com.facebook.ads.impl.adviews.ToolbarButton;
import com.facebook.ads.impl.adviews.BrowserWebView;
import com.facebook.ads.impl.adviews.BrowserProgressBar;
import com.facebook.ads.impl.adviews.FullScreenContainer;

import app.ads.core.AdProcessUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * View that shows an end card over a web view; once the end card is dismissed, the web view below
 * it loads the landing page.
 */
public class EndCardContainerView extends EndCardBaseView {

    public final JHgTMnyJuBVSmTa8ODo TD6grT2cw3tqxeMm;
    public final ArrowCallToActionView mC2aBa23KjupeHjlBuTqvzeyf;
    public final ToolbarButton cq2SaTlhcsNvh9dZaOzucW;
    public final String GdkSkJzO81F8;
    public final yOFIhBOA4YvzFJ9j Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public final BrowserWebView Hjl5Psrix5NVj;
    public final FrameLayout kqQW8JzQ7xED2KA;
    public final com.facebook.ads.impl.visibility.UX6MPcZKbE4D WzgcZWLSpR;
    public final EndCardView FwmIziMH0aaGK5UQmsh1bn;
    public final String uHun6sn7NkZfKSHsaNwT;
    public final int EXAPstx7dZ6OG1WvXGwIskyrk;
    /**
     * Held weakly, so this view does not keep its container alive.
     */
    public WeakReference<FullScreenContainer> ssdMmXjp9Nr880jv7fXHo9CS4NTm;
    /**
     * While true, progress callbacks move the bar; a finished load sets it to false and the next
     * page start sets it back to true.
     */
    public boolean HERUYRAeGxIrhGiOWUK = true;
    // Set on ACTION_DOWN when the touch starts on the swipe-up CTA button.
    public boolean gJ7jNV8Eq;

    /**
     * Layout is a vertical root holding the toolbar slot and the web view, with the end card added
     * last at full size so it covers both. When loadImmediately is true, the end card is hidden
     * and the landing page starts loading before the constructor returns.
     */
    public EndCardContainerView(
            UX6MPcZKbE4D$e4ShJAO76Y adViewData,
            AdColorStyle endCardStyle,
            int mode,
            int offsetX,
            hCtzXGaOigqhCnyPKHB landing,
            boolean loadImmediately
    ) {
        super(adViewData.Wpcsr5rwW4ci79kv);
        this.TD6grT2cw3tqxeMm = adViewData.FwmIziMH0aaGK5UQmsh1bn;
        this.cq2SaTlhcsNvh9dZaOzucW = (ToolbarButton) adViewData.cq2SaTlhcsNvh9dZaOzucW;
        this.WzgcZWLSpR = adViewData.GdkSkJzO81F8;
        this.GdkSkJzO81F8 = adViewData.kqQW8JzQ7xED2KA.WzgcZWLSpR;
        this.Q7XFnivB0D7BKaiGWV9CJy0YZNN = adViewData.WzgcZWLSpR;
        this.uHun6sn7NkZfKSHsaNwT = adViewData.kqQW8JzQ7xED2KA.FwmIziMH0aaGK5UQmsh1bn.TD6grT2cw3tqxeMm;
        this.EXAPstx7dZ6OG1WvXGwIskyrk = adViewData.uHun6sn7NkZfKSHsaNwT;

        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv((View) this, 0x00000000);

        LinearLayout rootView = new LinearLayout(adViewData.Wpcsr5rwW4ci79kv);
        FrameLayout.LayoutParams relP = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootView.setOrientation(LinearLayout.VERTICAL);
        addView(rootView, relP);

        final FullScreenToolbar toolbar = new FullScreenToolbar(
                adViewData.Wpcsr5rwW4ci79kv,
                adViewData.mC2aBa23KjupeHjlBuTqvzeyf,
                FullScreenToolbar.GslAX78uqVFFGMu6cnc5.CROSS
        );
        toolbar.setCloseButtonStyle(FullScreenToolbar.GslAX78uqVFFGMu6cnc5.DOWN_ARROW);
        toolbar.Wpcsr5rwW4ci79kv(adViewData.kqQW8JzQ7xED2KA.FwmIziMH0aaGK5UQmsh1bn, adViewData.kqQW8JzQ7xED2KA.WzgcZWLSpR, 0);
        toolbar.Wpcsr5rwW4ci79kv(endCardStyle, true);
        toolbar.FwmIziMH0aaGK5UQmsh1bn(false);
        toolbar.setToolbarListener(new FullScreenToolbar.ToolbarListener() {
            @Override
            public void a() {
                // The parent is held weakly; once it is gone, the close tap does nothing, not even
                // the report.
                if (EndCardContainerView.this.ssdMmXjp9Nr880jv7fXHo9CS4NTm.get() != null) {
                    EndCardContainerView.this.ssdMmXjp9Nr880jv7fXHo9CS4NTm.get().Wpcsr5rwW4ci79kv();
                    // A close that happens after the end card is hidden, that is on the landing
                    // page, is reported with touch data.
                    if (EndCardContainerView.this.FwmIziMH0aaGK5UQmsh1bn.getVisibility() != View.VISIBLE) {
                        Map<String, String> extraInfo = new HashMap<>();
                        EndCardContainerView.this.WzgcZWLSpR.Wpcsr5rwW4ci79kv(extraInfo);
                        extraInfo.put("touch", AdProcessUtils.formatTouchData(
                                EndCardContainerView.this.Q7XFnivB0D7BKaiGWV9CJy0YZNN.mC2aBa23KjupeHjlBuTqvzeyf()));
                        ((RGg4GtDf3W8Z9nu217OF0Wiqre) EndCardContainerView.this.TD6grT2cw3tqxeMm).QbtGu99Rw1(
                                EndCardContainerView.this.GdkSkJzO81F8,
                                extraInfo
                        );
                    }
                }
            }
        });

        LinearLayout.LayoutParams webViewLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Toolbar slot; in mode 1 it is made visible again by the dismiss handler.
        kqQW8JzQ7xED2KA = new FrameLayout(adViewData.Wpcsr5rwW4ci79kv);
        rootView.addView(kqQW8JzQ7xED2KA, webViewLayoutParams);
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv((View) kqQW8JzQ7xED2KA, -433903825);
        FrameLayout.LayoutParams toolbarParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // In mode 1 the toolbar is added but stays invisible until the end card is dismissed; in
        // other modes it is never added.
        if (adViewData.uHun6sn7NkZfKSHsaNwT == 1) {
            kqQW8JzQ7xED2KA.addView(toolbar, toolbarParams);
            kqQW8JzQ7xED2KA.setVisibility(View.INVISIBLE);
        }
        // Progress strip, gjrtEoeYtlZ84BG9k pixels tall, shown while a page loads and removed from
        // layout when the load finishes.
        final FrameLayout progressContainer = new FrameLayout(adViewData.Wpcsr5rwW4ci79kv);
        FrameLayout.LayoutParams progressContainerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, gjrtEoeYtlZ84BG9k);
        final BrowserProgressBar progressBar = new BrowserProgressBar(
                adViewData.Wpcsr5rwW4ci79kv, null, android.R.attr.progressBarStyleHorizontal
        );
        // The progress bar reuses the wrap-content params before they are replaced with
        // match-parent params for the web view.
        progressContainer.addView(progressBar, webViewLayoutParams);
        webViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Hjl5Psrix5NVj = new BrowserWebView(adViewData.Wpcsr5rwW4ci79kv,
                new BrowserWebView.UX6MPcZKbE4D() {
            @Override
            public void a(String url) {
                // A new page load turns progress updates back on and shows the bar again.
                EndCardContainerView.this.HERUYRAeGxIrhGiOWUK = true;
                progressContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(String url) {
            }

            @Override
            public void c(String url) {
                progressBar.setProgress(100);
                // Turning updates off after a finished load keeps late progress callbacks from
                // moving the bar off 100.
                EndCardContainerView.this.HERUYRAeGxIrhGiOWUK = false;
                progressContainer.setVisibility(View.GONE);
            }

            @Override
            public void a(int progress) {
                if (EndCardContainerView.this.HERUYRAeGxIrhGiOWUK) {
                    progressBar.setProgress(progress);
                }
            }
        });

        // The strip is a child of the web view, so it moves and hides together with it.
        Hjl5Psrix5NVj.addView(progressContainer, progressContainerParams);
        rootView.addView(Hjl5Psrix5NVj, webViewLayoutParams);
        // Changing gravity after addView takes effect only at the next layout pass.
        relP.gravity = Gravity.CENTER;
        // The callback is bound to this view and the same landing object, so a click on the end
        // card loads the page this constructor would load.
        this.FwmIziMH0aaGK5UQmsh1bn = new EndCardView(
                adViewData, endCardStyle, mode, offsetX, new EndCardClickCallback(this, landing));
        // Every use of this button checks for null first.
        this.mC2aBa23KjupeHjlBuTqvzeyf = FwmIziMH0aaGK5UQmsh1bn.FwmIziMH0aaGK5UQmsh1bn.getSwipeUpCtaButton();
        FrameLayout.LayoutParams relativeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // In mode 1 the end card is pushed down by the toolbar height so it sits under the toolbar
        // slot.
        int topMargin = adViewData.uHun6sn7NkZfKSHsaNwT == 1 ? FullScreenToolbar.EPI4in5cuf12LKgMFFYNkU9z7HGM : 0;
        relativeParams.setMargins(0, topMargin, 0, 0);
        // Added last, so the end card is drawn over the web view and the toolbar slot.
        addView(FwmIziMH0aaGK5UQmsh1bn, relativeParams);

        if (loadImmediately) {
            Wpcsr5rwW4ci79kv(landing);
        }
    }

    /**
     * Hides the end card and opens the landing page. The extras from WzgcZWLSpR and the touch data
     * are merged into the landing object's map before its own action runs.
     */
    public final void Wpcsr5rwW4ci79kv(hCtzXGaOigqhCnyPKHB af) {
        // Runs only while the end card is still visible, so a second call after it is hidden
        // reloads nothing and reports nothing.
        if (FwmIziMH0aaGK5UQmsh1bn.getVisibility() == View.VISIBLE) {
            Map<String, String> extraInfo = new HashMap<>();
            WzgcZWLSpR.Wpcsr5rwW4ci79kv(extraInfo);
            extraInfo.put("touch", AdProcessUtils.formatTouchData(Q7XFnivB0D7BKaiGWV9CJy0YZNN.mC2aBa23KjupeHjlBuTqvzeyf()));
            // putAll overwrites keys already in the landing object's map, so an older "touch"
            // entry is replaced.
            af.GdkSkJzO81F8.putAll(extraInfo);
            // The overlay is hidden before the load starts, so later touches stop hitting the end
            // card buttons and back handling falls through to the web view.
            FwmIziMH0aaGK5UQmsh1bn.setVisibility(INVISIBLE);
            // Loads the URL from the "link" query parameter of the landing object's URI.
            Hjl5Psrix5NVj.loadUrl(Uri.parse(af.TD6grT2cw3tqxeMm.getQueryParameter("link")).toString());
            // The landing object's own action runs only after the page load has started.
            af.Wpcsr5rwW4ci79kv();
        }
    }

    /**
     * Static entry point used by the click handler through EndCardClickCallback.
     */
    public static void Wpcsr5rwW4ci79kv(EndCardContainerView cardView, hCtzXGaOigqhCnyPKHB landing) {
        cardView.Wpcsr5rwW4ci79kv(landing);
    }

    @Override
    public boolean FwmIziMH0aaGK5UQmsh1bn() {
        // Mode 1 always consumes back while the parent is alive: history first, then the parent's
        // close action. A parent that reports true for its check leaves back unhandled.
        if (EXAPstx7dZ6OG1WvXGwIskyrk == 1 && ssdMmXjp9Nr880jv7fXHo9CS4NTm.get() != null) {
            if (ssdMmXjp9Nr880jv7fXHo9CS4NTm.get().mC2aBa23KjupeHjlBuTqvzeyf()) {
                return false;
            } else if (Hjl5Psrix5NVj.canGoBack()) {
                Hjl5Psrix5NVj.goBack();
            } else if (ssdMmXjp9Nr880jv7fXHo9CS4NTm.get() != null) {
                ssdMmXjp9Nr880jv7fXHo9CS4NTm.get().Wpcsr5rwW4ci79kv();
            }
            return true;
        } else if (EXAPstx7dZ6OG1WvXGwIskyrk == 2 && Hjl5Psrix5NVj.canGoBack()) {
            Hjl5Psrix5NVj.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void Wpcsr5rwW4ci79kv() {
        // The CTA click and its report happen only while the end card is visible; the toolbar is
        // shown and the parent notified every time.
        if (FwmIziMH0aaGK5UQmsh1bn.getVisibility() == View.VISIBLE) {
            if (mC2aBa23KjupeHjlBuTqvzeyf != null) {
                this.mC2aBa23KjupeHjlBuTqvzeyf.performClick();
            }
            Map<String, String> extraInfo = new HashMap<>();
            WzgcZWLSpR.Wpcsr5rwW4ci79kv(extraInfo);
            extraInfo.put("touch", AdProcessUtils.formatTouchData(Q7XFnivB0D7BKaiGWV9CJy0YZNN.mC2aBa23KjupeHjlBuTqvzeyf()));
            ((RGg4GtDf3W8Z9nu217OF0Wiqre) TD6grT2cw3tqxeMm).gjrtEoeYtlZ84BG9k(GdkSkJzO81F8, extraInfo);
        }
        // getParent() is cast without a check, so this requires a FullScreenContainer parent; any
        // other parent throws a ClassCastException.
        kqQW8JzQ7xED2KA.setVisibility(VISIBLE);
        ((FullScreenContainer) getParent()).FwmIziMH0aaGK5UQmsh1bn();
    }

    @Override
    public void Wpcsr5rwW4ci79kv(MotionEvent event) {
        // Computed once per event, then reused for the tracker skip and the up handling.
        boolean tI2Btn = Wpcsr5rwW4ci79kv(event, cq2SaTlhcsNvh9dZaOzucW);


        // Touches on the toolbar button are not passed to the touch tracker, so they do not enter
        // its touch data.
        if (!tI2Btn) {
            Q7XFnivB0D7BKaiGWV9CJy0YZNN.Wpcsr5rwW4ci79kv(event, this, this);
        }

        // Only the first pointer's down and the last pointer's up match these branches; other
        // pointer actions are ignored here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded on every down, so a new gesture replaces the flag left by the previous one.
            gJ7jNV8Eq = Wpcsr5rwW4ci79kv(event, mC2aBa23KjupeHjlBuTqvzeyf);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // An up on the toolbar button clicks it and skips both the CTA check and the generic
            // tap report.
            if (tI2Btn) {
                cq2SaTlhcsNvh9dZaOzucW.performClick();
                return;
            }

            // The CTA click fires only when both down and up land on the button, so a drag that
            // starts elsewhere and ends on it falls through to the generic tap report below.
            if (mC2aBa23KjupeHjlBuTqvzeyf != null && Wpcsr5rwW4ci79kv(event, mC2aBa23KjupeHjlBuTqvzeyf) && gJ7jNV8Eq) {
                mC2aBa23KjupeHjlBuTqvzeyf.performClick();
                return;
            }

            Map<String, String> extraInfo = new HashMap<>();
            WzgcZWLSpR.Wpcsr5rwW4ci79kv(extraInfo);
            extraInfo.put("touch", AdProcessUtils.formatTouchData(Q7XFnivB0D7BKaiGWV9CJy0YZNN.mC2aBa23KjupeHjlBuTqvzeyf()));
            ((RGg4GtDf3W8Z9nu217OF0Wiqre) TD6grT2cw3tqxeMm).kqQW8JzQ7xED2KA(GdkSkJzO81F8, extraInfo);
        }
    }

    /**
     * Edges count as hits, so a point exactly at x plus width is inside. A null view never hits.
     */
    public final boolean Wpcsr5rwW4ci79kv(MotionEvent event, View view) {
        if (view == null) {
            return false;
        }
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        // The target's on-screen position is made relative to this view, like the event's
        // coordinates, so the test holds wherever this view sits on screen.
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        locations[0] -= origin[0];
        locations[1] -= origin[1];
        boolean inX = event.getX() >= locations[0] && event.getX() <= locations[0] + view.getWidth();
        boolean inY = event.getY() >= locations[1] && event.getY() <= locations[1] + view.getHeight();
        // Any hit counts only while the end card overlay is visible; once it is hidden, neither
        // button can be hit through this check.
        boolean btnVisibility = FwmIziMH0aaGK5UQmsh1bn.getVisibility() == View.VISIBLE;
        return inX && inY && btnVisibility;
    }

    /**
     * If the base class returns false on ACTION_DOWN, the rest of the gesture, including
     * ACTION_UP, is not delivered here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Wpcsr5rwW4ci79kv(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent reference is set only when the parent has the expected type; before
        // attachment it is null, so the back and close handlers need the view to be attached
        // first.
        if (getParent() instanceof FullScreenContainer) {
            ssdMmXjp9Nr880jv7fXHo9CS4NTm = new WeakReference<>((FullScreenContainer) getParent());
        }
    }

    /**
     * Progress strip height: four times the scale factor, e.g. a factor of 2.0 gives 8 pixels.
     */
    public static final int gjrtEoeYtlZ84BG9k = (int) (joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn * 4.0F);
}
