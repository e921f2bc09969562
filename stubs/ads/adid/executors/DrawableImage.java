// Stand-in for Google Mobile Ads' drawable image of a native ad (logo, media content).
package ads.adid.executors;

import app.ads.nativead.BaseResource;

public interface DrawableImage extends BaseResource.MediaContent {
}
