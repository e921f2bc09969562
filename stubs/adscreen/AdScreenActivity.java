// Stand-in screen the network stand-ins show an interstitial in: a tap on the ad is a click, Close dismisses it; its
// video plays to its end in VIDEO_MS.
package adscreen;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AdScreenActivity extends Activity {
    public static final long VIDEO_MS = 30000L;

    private final long shownAt = SystemClock.uptimeMillis();

    protected abstract void onAdClicked();

    protected abstract void onAdDismissed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        TextView content = new TextView(this);
        content.setText("Test ad");
        content.setTextColor(Color.WHITE);
        content.setGravity(Gravity.CENTER);
        content.setOnClickListener(v -> onAdClicked());
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    /** Whether the ad's video has played to its end. */
    protected boolean watchedToEnd() {
        return SystemClock.uptimeMillis() - shownAt >= VIDEO_MS;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onAdDismissed();
    }
}
