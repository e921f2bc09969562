package ads.video.player;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import ads.markup.Creative;

/**
 * The surface a video ad is drawn on.
 */
public final class VideoSurface {
    public Context appContext;
    public SurfaceView view;

    public VideoSurface(Context context, Creative creative) {
        this.appContext = context;
        this.view = new SurfaceView(context);
    }

    public SurfaceView getView() {
        return view;
    }

    public void release() {
        // Does nothing when the view has no parent, so calling it twice is harmless. The
        // SurfaceView object itself is kept.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
