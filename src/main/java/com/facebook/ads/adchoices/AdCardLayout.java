/*
 * Builds a full-size ad card from an AdData model: a vertical, centered stack of a rounded image,
 * a TitleBodyBlock holding the icon, title and body, and a pill-shaped row with the sponsor icon
 * and sponsor name. The constructor does all the work, assembling the views in display order and
 * then starting a staggered slide-up and grow-in animation on the three rows through animateIn.
 * Each image view is bound to its own RGg4GtDf3W8Z9nu217OF0Wiqre, which is given a URL from the
 * model. The sponsor icon's RGg4GtDf3W8Z9nu217OF0Wiqre also gets an ImageVisibilityListener, which
 * removes the icon from the layout when it is told the icon is not visible.
 */
package com.facebook.ads.adchoices;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.impl.adviews.webview.RGg4GtDf3W8Z9nu217OF0Wiqre;
import com.facebook.ads.impl.adviews.webview.RGg4GtDf3W8Z9nu217OF0Wiqre.VisibilityListener;
import com.facebook.ads.impl.adviews.components.TitleBodyBlock;
import com.facebook.ads.core.adchoices.views.RoundedImageView;
import com.facebook.ads.core.adloader.model.AdData;
import com.facebook.ads.core.adloader.model.SponsorInfo;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;

import java.lang.ref.WeakReference;

public class AdCardLayout extends RelativeLayout {

    /**
     * One static instance that makes the content layout fill the card.
     */
    public final static LayoutParams fillParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    /**
     * These sizes are computed once, when the class initializes, as the factor times 16, 16 and
     * 72.
     */
    public static final int iconSize = (int) (joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn * 16);
    public static final int spacing = (int) (joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn * 16);
    public static final int imageSize = (int) (joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn * 72);
    /**
     * Every child view is filled from this model, so a null media, icon, info or sponsor field
     * throws during construction.
     */
    public final AdData model;
    public RoundedImageView roundedImage;
    public TitleBodyBlock adView;
    public LinearLayout labelContainer;

    public AdCardLayout(Context context, AdData data) {
        super(context);
        this.model = data;

        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        roundedImage = new RoundedImageView(getContext());
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(roundedImage, 0);
        roundedImage.setRadius(50);

        RGg4GtDf3W8Z9nu217OF0Wiqre imageLoader = new RGg4GtDf3W8Z9nu217OF0Wiqre(roundedImage);
        imageLoader.Wpcsr5rwW4ci79kv();
        imageLoader.Wpcsr5rwW4ci79kv(this.model.media.url);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);

        adView = new TitleBodyBlock(getContext(), this.model.icon.url, true, false, true);

        // Title and body come from the model's info block.
        adView.Wpcsr5rwW4ci79kv(this.model.info.title, this.model.info.body, null, false, true);

        // The description is drawn at 80% opacity so the title stands out.
        adView.getDescriptionTextView().setAlpha(0.8f);
        adView.setAlignment(Gravity.CENTER);

        final LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // LinearLayout margins add rather than collapse, so the gap between this block and the
        // sponsor row is spacing / 2 here plus spacing / 2 from labelContainerParams; with a
        // spacing of 32 that gives 16 + 16 = 32.
        infoParams.setMargins(0, spacing, 0, spacing / 2);

        labelContainer = new LinearLayout(getContext());
        labelContainer.setGravity(Gravity.CENTER);

        // The pill row gets full spacing at its sides and half spacing above and below.
        labelContainer.setPadding(spacing, spacing / 2, spacing, spacing / 2);

        final LinearLayout.LayoutParams labelContainerParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelContainerParams.setMargins(0, spacing / 2, 0, 0);

        SponsorInfo sponsorInfo = model.sponsor.info;

        TextView label = new TextView(getContext());
        label.setTextColor(Color.WHITE);
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(label, false, 16);
        label.setText(sponsorInfo.name);

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        ImageView lowerImage = new ImageView(getContext());

        RGg4GtDf3W8Z9nu217OF0Wiqre imageLoadr = new RGg4GtDf3W8Z9nu217OF0Wiqre(lowerImage);
        imageLoadr.Wpcsr5rwW4ci79kv();
        // The listener is assigned before the URL is passed, so it is in place for any report that
        // call triggers.
        imageLoadr.listener = new ImageVisibilityListener(lowerImage);
        imageLoadr.Wpcsr5rwW4ci79kv(sponsorInfo.iconUrl);

        final LinearLayout.LayoutParams lowerImageParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // The right margin separates the icon from the sponsor name.
        lowerImageParams.setMargins(0, 0, spacing / 2, 0);

        // The icon is added before the label, so it sits to the left of the name.
        labelContainer.addView(lowerImage, lowerImageParams);
        labelContainer.addView(label, labelParams);

        GradientDrawable backgroundDrawable = new GradientDrawable();
        // A corner radius this large gives the row fully rounded ends.
        backgroundDrawable.setCornerRadius(100);
        backgroundDrawable.setColor(0x1BFFFFFF);

        int sdkInt = Build.VERSION.SDK_INT;
        labelContainer.setBackground(backgroundDrawable);

        // The insertion order sets the top-to-bottom order: image, text block, sponsor row.
        contentLayout.addView(roundedImage, imageParams);
        contentLayout.addView(adView, infoParams);
        contentLayout.addView(labelContainer, labelContainerParams);
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this, 0xFF23272F);
        addView(contentLayout, fillParams);

        // The durations are equal but the distances grow, so lower rows start farther down and
        // move faster, which produces a cascade.
        animateIn(roundedImage, 150);
        animateIn(adView, 170);
        animateIn(labelContainer, 190);
    }


    /**
     * Places the view distance px below its laid-out position at 75% scale, then animates it back
     * over 200 ms with a decelerating curve. For distance 150 it starts at translationY 150, and
     * translationYBy(-150) ends it at 0. The property animator starts on its own, with no start()
     * call.
     */
    public final void animateIn(final View view, final int distance) {
        view.setTranslationY(distance);
        view.setScaleY(0.75f);
        view.setScaleX(0.75f);
        view.animate()
                .translationYBy(-distance)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator(2f));
    }


    /**
     * Removes an image from the layout (GONE) when a report of false arrives; a report of true
     * changes nothing.
     */
    public static class ImageVisibilityListener implements VisibilityListener {

        /**
         * Held weakly so the listener does not keep the view alive; once the view is collected,
         * the hide is skipped.
         */
        public final WeakReference<ImageView> imageRef;

        public ImageVisibilityListener(final ImageView imageView) {
            this.imageRef = new WeakReference<>(imageView);
        }

        @Override
        public void onVisibilityChanged(final boolean isVisible) {
            if (!isVisible) {


                if (imageRef.get() != null) {
                    imageRef.get().setVisibility(GONE);
                }
            }
        }
    }


}
