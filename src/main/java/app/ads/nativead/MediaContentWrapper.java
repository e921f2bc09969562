package app.ads.nativead;

import ads.adid.executors.MediaContentDelegate;

/**
 * Exists so that MediaView can reach the MediaRenderer through the delegate field once it casts
 * the delegate to this type.
 */
public final
class MediaContentWrapper implements MediaContentDelegate
{
    /**
     * The MediaRenderer that this MediaContentWrapper delegates to.
     */
    public final MediaRenderer delegate;

    /**
     * Create a new MediaContentWrapper delegating to the provided MediaRenderer.
     */
    public
    MediaContentWrapper(final MediaRenderer paramMediaRenderer)
    {
        this.delegate = paramMediaRenderer;
    }
}
