// Stand-in for Google Mobile Ads' mapper through which a mediation adapter hands over a native ad's assets.
package ads.adid.executors;

import android.os.Bundle;

import app.sdk.platform.lib.common.IObjectWrapper;

import java.util.List;

public interface UnifiedNativeAdMapper {
    VideoController getVideoController();

    AdSourceInfo getAdSource();

    IObjectWrapper getWrappedAdView();

    String getHeadline();

    List getImages();

    String getBody();

    Bundle getExtras();

    String getCallToAction();

    IObjectWrapper getWrappedMediaView();

    IObjectWrapper getAdChoicesContent();

    String getStore();

    String getPrice();

    double getStarRating();

    DrawableImage getLogo();

    String getAdvertiser();

    float getMediaAspectRatio();
}
