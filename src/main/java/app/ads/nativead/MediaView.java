package app.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.adid.executors.MediaContentDelegate;
import ads.adid.executors.ScaleTypeDelegate;

public
class MediaView extends FrameLayout
{

    /**
     * The media content that this view is showing.
     */
    public BaseResource.MediaContent mediaContent;

    /**
     * Whether {@link #setMediaContent(BaseResource.MediaContent)} has been called.
     */
    public boolean hasMediaContent;

    /**
     * The {@link ImageView.ScaleType} that has been specified for the image shown by this view.
     */
    public ImageView.ScaleType scaleType;

    /**
     * Whether {@link #setImageScaleType(ImageView.ScaleType)} has been called.
     */
    public boolean scaleTypeSet;

    /**
     * The MediaContentDelegate that is ultimately delegated to.
     */
    public MediaContentDelegate mediaContentDelegate;

    /**
     * The ScaleTypeDelegate that is ultimately delegated to.
     */
    public ScaleTypeDelegate scaleTypeDelegate;

    public
    MediaView(final Context paramContext)
    {
        super(paramContext);
    }

    /**
     * Sets the {@link ImageView.ScaleType} for the image shown by this view and forwards it to the
     * scale type delegate if one is set.
     */
    public
    void setImageScaleType(final ImageView.ScaleType paramScaleType)
    {
        // The flag is kept apart from the value, so a null scale type still counts as set and is
        // replayed when a delegate arrives later.
        this.scaleTypeSet = true;
        this.scaleType = paramScaleType;
        if (this.scaleTypeDelegate != null)
        {
            ((ScaleTypeWrapper) this.scaleTypeDelegate).delegate.setScaleType(this.scaleType);
        }
    }

    /**
     * Sets the media content for this view and forwards it to the media content delegate if one
     * is set.
     */
    public
    void setMediaContent(final BaseResource.MediaContent paramMediaContent)
    {
        // The flag, not a null check, records the call, so null content is still forwarded to a
        // delegate attached later.
        this.hasMediaContent = true;
        this.mediaContent = paramMediaContent;
        if (this.mediaContentDelegate != null)
        {
            ((MediaContentWrapper) this.mediaContentDelegate).delegate.setMediaContent(paramMediaContent);
        }
    }

    public
    final void setMediaContentDelegate(final MediaContentDelegate paramMediaContentDelegate)
    {
        // Whichever of setMediaContent or setMediaContentDelegate runs second delivers the
        // content, so the result does not depend on their order. The delegate must be a
        // MediaContentWrapper or the cast throws ClassCastException.
        synchronized (this)
        {
            this.mediaContentDelegate = paramMediaContentDelegate;
            if (this.hasMediaContent)
            {
                ((MediaContentWrapper) paramMediaContentDelegate).delegate.setMediaContent(this.mediaContent);
            }
        }
    }

    public
    final void setScaleTypeDelegate(final ScaleTypeDelegate paramScaleTypeDelegate)
    {
        // Replays a scale type set earlier into the new delegate; the delegate must be a
        // ScaleTypeWrapper or the cast fails.
        synchronized (this)
        {
            this.scaleTypeDelegate = paramScaleTypeDelegate;
            if (this.scaleTypeSet)
            {
                ((ScaleTypeWrapper) paramScaleTypeDelegate).delegate.setScaleType(this.scaleType);
            }
        }
    }
}
