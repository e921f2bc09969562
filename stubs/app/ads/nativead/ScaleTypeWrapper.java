// Stand-in for Google Mobile Ads' scale-type delegate of a MediaView.
package app.ads.nativead;

import ads.adid.executors.ScaleTypeDelegate;

public final class ScaleTypeWrapper implements ScaleTypeDelegate {
    public final MediaRenderer delegate;

    public ScaleTypeWrapper(MediaRenderer delegate) {
        this.delegate = delegate;
    }
}
