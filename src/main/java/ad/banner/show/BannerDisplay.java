/*
 * Holds one banner view together with its size, display parameters, loader and owning manager, and
 * checks whether the banner fits before it is shown. validate throws BannerTooBigError when the
 * size does not fit. It uses the measured size once layout has run and the declared layout params
 * before that. createLayoutParams builds horizontally centred LinearLayout params from the view's
 * own params or from the fixed size. onShowError passes a failure to the manager's listeners. The
 * lifecycle methods are empty hooks for subclasses.
 */
package ad.banner.show;

import common.util.DeviceUtils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bribetra.sdk.BannerView;

import ad.banner.show.params.BannerParams;
import app.ads.core.ErrorReporter;
import app.ads.sdk.core.ListenerDispatcher;
import app.ads.core.Logger;
import app.ads.error.SdkError;
import app.ads.sdk.error.ad.banner.BannerTooBigError;
import app.ads.network.BannerAdSize;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.format.AdFormatEntry;

public abstract class BannerDisplay {
    public BannerView bannerView;
    public StateTag owner;
    public ConfigStore sizeConfig;
    public BannerLoader provider;
    public BannerAdSize size;
    public BannerParams bannerParams;
    public AdBannerManager bannerHolder;
    /**
     * Null until setViewVisibility is called, so null means no visibility has been set.
     */
    public Integer viewVisibility = null;

    public int widthDp = 0;

    public String label = null;

    public BannerDisplay(BannerView banner, StateTag owner, ConfigStore sizeConfig, BannerParams params, AdBannerManager holder, BannerLoader provider) {
        this.bannerView = banner;
        this.owner = owner;
        this.sizeConfig = sizeConfig;
        this.bannerParams = params;
        // The size is copied here, so later reassigning params.size does not change this display's
        // size.
        this.size = params.size;
        this.provider = provider;
        bannerHolder = holder;
    }

    /**
     * Throws BannerTooBigError when the banner does not fit. Once the view has been measured,
     * the measured size is checked against the activity content view. Before that, the declared
     * layout params are checked.
     */
    public final void validate() throws BannerTooBigError {

        // Fixed sizes are first checked against the whole display in pixels; BANNER_AUTO skips
        // this screen check.
        if (this.size != BannerAdSize.BANNER_AUTO) {
            int screenWidth = DeviceUtils.getDisplayMetrics(this.bannerView.getContext()).widthPixels;
            int screenHeight = DeviceUtils.getDisplayMetrics(this.bannerView.getContext()).heightPixels;
            boolean isValid = this.size.isValidSize(this.bannerView.getContext(), screenWidth, screenHeight);
            if (!isValid) {
                throw new BannerTooBigError(this.bannerView, this.size);
            }
        }


        // A nonzero measured width or height means a measure pass has run, so real sizes are
        // checked instead of declared ones.
        if ((bannerView.getMeasuredWidth() > 0) || (bannerView.getMeasuredHeight() > 0)) {
            ViewGroup.LayoutParams lp = bannerView.getLayoutParams();
            int width = lp.width;
            int height = lp.height;

            // For explicit or MATCH_PARENT params the measured size is used. A WRAP_CONTENT
            // dimension keeps the constant itself: lp.width 320 with measured 320 gives 320, while
            // WRAP_CONTENT gives -2.
            int offsetWidth = width != ViewGroup.LayoutParams.WRAP_CONTENT ? bannerView.getMeasuredWidth() : width;
            int offsetHeight = height != ViewGroup.LayoutParams.WRAP_CONTENT ? bannerView.getMeasuredHeight() : height;
            boolean isValid;

            BannerAdSize size1 = this.size;
            Context context = bannerView.getContext();
            // Without an Activity there is no content view to compare with, so only the size rule
            // itself is applied.
            if (!(context instanceof Activity)) {
                isValid = size1.isValidSize(context, offsetWidth, offsetHeight);
            } else {

                // find the content view
                View parentView = ((Activity) context).findViewById(android.R.id.content);


                if (parentView == null) {

                    isValid = size1.isValidSize(context, offsetWidth, offsetHeight);
                } else {


                    // get size of the content view
                    int contentWidth = parentView.getWidth();
                    // getWidth is 0 until layout has run, so the measured width is the fallback.
                    if (contentWidth == 0)
                        contentWidth = parentView.getMeasuredWidth();

                    int contentHeight = parentView.getHeight();
                    if (contentHeight == 0)
                        contentHeight = parentView.getMeasuredHeight();

                    // If the content view still has no size, the container comparison is skipped
                    // in favour of the plain size rule.
                    if (contentWidth == 0 || contentHeight == 0) {

                        isValid = size1.isValidSize(context, offsetWidth, offsetHeight);
                    } else {

                        int bannerWidth = offsetWidth;


                        int bannerHeight = offsetHeight;


                        int screenWidth = contentWidth;

                        int screenHeight = contentHeight;

                        // The banner width and height and the content width are converted with
                        // dpToPx before the container check; the content height is not passed to
                        // it.
                        int bannerWidthPx = DeviceUtils.dpToPx(context, bannerWidth);
                        int bannerHeightPx = DeviceUtils.dpToPx(context, bannerHeight);
                        int screenWidthPx = DeviceUtils.dpToPx(context, screenWidth);
                        DeviceUtils.dpToPx(context, screenHeight);


                        isValid = size1.isValidSizeInContainer(bannerWidthPx, bannerHeightPx, screenWidthPx);
                    }
                }
            }
            if (!isValid) {
                throw new BannerTooBigError(this.bannerView, this.size);
            }


            // Returning here means the layout-param check below applies only to views that have
            // not been measured yet.
            return;
        }

        BannerAdSize size1 = this.size;
        Context mContext = bannerView.getContext();
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();

        boolean isValid;
        // With no layout params declared there is nothing to compare, so the banner passes.
        if (params == null) {
            // nothing to check without layout params
            isValid = true;
        } else {
            isValid = size1.isValidSize(mContext, params.width, params.height);
        }

        if (!isValid) {
            throw new BannerTooBigError(this.bannerView, this.size);
        }
    }

    public final AdFormatEntry getAdNetwork() {
        return provider.getAdNetwork();
    }

    /**
     * This and the following lifecycle methods do nothing here; subclasses override the ones they
     * need.
     */
    public void onDestroy() {

    }

    public void onAdClosed() {

    }

    public void onAdLoaded() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * When the view already has params they are copied so their width and height carry over.
     * Otherwise BANNER_AUTO fills the parent width, and a fixed size is converted from dp by
     * density and floored. For example, 320x50 at density 2.75 gives 880x137, because 137.5 is
     * floored.
     */
    public final LinearLayout.LayoutParams createLayoutParams(View bannerView) {
        LinearLayout.LayoutParams layoutParams;
        if (bannerView.getLayoutParams() == null) {
            if (size == BannerAdSize.BANNER_AUTO) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                DisplayMetrics displayMetrics = this.bannerView.getResources().getDisplayMetrics();

                int widthSize = (int) Math.floor(size.width * displayMetrics.density);

                displayMetrics = this.bannerView.getResources().getDisplayMetrics();

                int heightSize = (int) Math.floor(size.height * displayMetrics.density);
                layoutParams = new LinearLayout.LayoutParams(widthSize, heightSize);
            }
        } else {

            layoutParams = new LinearLayout.LayoutParams(bannerView.getLayoutParams());
        }

        // Horizontal centring is applied in every branch, including when existing params were
        // copied.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    public final void onShowError(SdkError adError) {
        // Any throwable from logging or dispatch is caught and reported, so a show error never
        // propagates to the caller.
        try {

            adError.logError();
            AdBannerManager holder = bannerHolder;
            new StringBuilder("onError - ").append(adError.errorCode);
            // Each listener receives a BannerErrorCallback that carries this manager and the
            // error.
            ListenerDispatcher.dispatch(holder.listeners, new BannerErrorCallback(holder, adError));
        } catch (Throwable e) {
            Logger.log(Logger.LogLevel.ERROR, "BannerView.printShowError", new Object[]{e});
            ErrorReporter.report("BannerView.printShowError", (AdFormat) null, e);
        }

    }

    /**
     * No-op in the base class.
     */
    public void setShown(boolean shown) {

    }


    /**
     * After this call viewVisibility is no longer null.
     */
    public void setViewVisibility(int viewVisibility) {

        this.viewVisibility = viewVisibility;
    }
}
