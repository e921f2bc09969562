package ads.video.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.markup.Creative;
import ads.sdk.ads.view.AspectRatioLayout;
import ads.video.core.markup.model.AdSize;
import app.ads.network.markup.rtb.InterstitialResource;
import app.ads.network.view.CloseButton;

/**
 * Base of the fragments BribeTraActivity shows an ad in. onCreateView builds the ad's layer: the
 * subclass's content in its media layout, and above it the close button, hidden until the subclass
 * lets the user close. The activity passes its lifecycle on to the hooks below.
 */
public abstract class BaseAdFragment {

    /** What the fragment tells the activity that shows it. */
    public interface AdListener {
        void onReady(AdSize adSize, String eventLog);

        void setAdVisible(Creative creative, Boolean clickable);
    }

    /** A video fragment's playback as its parts report it. */
    public interface PlaybackListener {
        void onAdStateChanged(Creative ad, Boolean clickable);
    }

    public Activity hostActivity = null;
    public Creative creative = null;
    public InterstitialResource bidResource = null;
    public AdSize adSize = null;
    public FrameLayout adLayer = null;
    public CloseButton closeButton = null;
    public AdListener adListener = null;
    public Object errorHandler = null;
    public boolean adVisible = false;

    public View onCreateView(Activity activity, Bundle savedInstanceState, Creative creative,
            InterstitialResource bidResource) {
        this.hostActivity = activity;
        this.creative = creative;
        this.bidResource = bidResource;
        // The size comes from the bid's original dimensions, so bidResource must not be null here.
        this.adSize = new AdSize(bidResource.originalWidth, bidResource.originalHeight);
        // State is restored before any view is built, so getContentView and createLayoutParams can
        // use the restored values.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        adLayer = new FrameLayout(activity);
        AspectRatioLayout mediaLayout = createMediaLayout();
        // getContentView and createLayoutParams are each called once per onCreateView, with the
        // media layout as the parent.
        mediaLayout.addView(getContentView(), createLayoutParams());
        adLayer.addView(mediaLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        closeButton = new CloseButton(activity);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the close button counts as closed by the user, so the activity's result
                // is RESULT_OK.
                finish(true);
            }
        });
        // Added after the media layout, so it draws above the content and takes taps first. Its
        // visibility is left to setCanClose.
        adLayer.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // This hook for subclasses runs once the layer is complete, and is empty here.
        startLayoutTimer();
        return adLayer;
    }

    public AspectRatioLayout createMediaLayout() {
        return new AspectRatioLayout(hostActivity);
    }

    /** The ad's own view, laid out in the media layout with createLayoutParams. */
    public abstract View getContentView();

    public abstract ViewGroup.LayoutParams createLayoutParams();

    /** Lets the user close the ad, or stops it. */
    public void setCanClose(boolean canClose) {
        // Only valid after onCreateView, because closeButton is null until then.
        closeButton.setVisible(canClose);
    }

    /** Closes the ad; the activity's result tells whether the user closed it. */
    public void finish(boolean closedByUser) {
        // The result is set before finish(), so the caller receives it.
        hostActivity.setResult(closedByUser ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        hostActivity.finish();
    }

    public void setAdVisible(boolean visible) {
        this.adVisible = visible;
    }

    public void startLayoutTimer() {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void saveState(Bundle outState) {
    }

    public void resumePlayback() {
    }

    public void releaseResources() {
    }

    public void onResume() {
        // The fragment is marked visible before the resume hook runs, so playback sees adVisible
        // as true.
        setAdVisible(true);
        resumePlayback();
    }

    public void onPause() {
        setAdVisible(false);
    }

    public void onStop() {
    }

    public void onDestroyView() {
        // Resources are freed when the view goes. onDestroy is empty and does nothing more.
        releaseResources();
    }

    public void onDestroy() {
    }
}
