package app.search;

import android.content.DialogInterface;
import android.util.Log;

import com.tapjoy.android.R;

/**
 * Runnable that waits, then shows either the cross-promotion dialog or the finished dialog.
 */
public class ReleasesDialogTask implements Runnable {

    public final ReleasesFragment fragment;

    public ReleasesDialogTask(final ReleasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Wait before deciding which dialog to show
            Thread.sleep(1500);
            // The flag is read after the delay, so a change during the wait still takes effect.
            if (fragment.forceCrossPromotion) {
                VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.cOzvSDuNvX9twsKiRBVGOVAgd.EiLJDcvK5PqeeSLDMQmz.UX6MPcZKbE4D builder = new VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.cOzvSDuNvX9twsKiRBVGOVAgd.EiLJDcvK5PqeeSLDMQmz.UX6MPcZKbE4D(fragment.Q7XFnivB0D7BKaiGWV9CJy0YZNN());
                // Title, message and flag are set on the builder's params directly
                String title = fragment.getMainActivity().getMessages().optString("process_laststep_dialog_title");
                builder.Wpcsr5rwW4ci79kv.GdkSkJzO81F8 = title;
                // optString yields an empty string for missing keys, so the dialog still shows,
                // just without that text.
                String message = fragment.getMainActivity().getMessages().optString("process_releases_laststep_dialog_text");
                builder.Wpcsr5rwW4ci79kv.Q7XFnivB0D7BKaiGWV9CJy0YZNN = message;
                // This flag is set to true on every dialog this task builds.
                builder.Wpcsr5rwW4ci79kv.lK9Kc3R3gc = true;
                builder.FwmIziMH0aaGK5UQmsh1bn(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        ReleasesFragment.openCrossPromotion(fragment);
                    }
                });
                builder.FwmIziMH0aaGK5UQmsh1bn();
            } else {
                fragment.showFinishedDialog();
            }
        } catch (Exception e) {
            Log.e("error", e.getLocalizedMessage());
        }
    }

}
