package app.ads.nativead;

import ads.adid.executors.MediaContentDelegate;

/**
 * Exists so that MediaView can reach the FutureTransforms through the delegate field once it casts
 * the delegate to this type.
 */
public final
class MediaContentWrapper implements MediaContentDelegate
{
    /**
     * The FutureTransforms that this MediaContentWrapper delegates to.
     */
    public final FutureTransforms delegate;

    /**
     * Create a new MediaContentWrapper delegating to the provided FutureTransforms.
     */
    public
    MediaContentWrapper(final FutureTransforms paramFutureTransforms)
    {
        this.delegate = paramFutureTransforms;
    }
}
