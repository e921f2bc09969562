// Shared by the ad-network stand-ins (no vendor class): a load answered on the main thread, a banner view, a shown ad as a dialog.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public final class AdStandIn {
    /** Answers a load on the main thread: an ad when the id is non-empty, no fill otherwise. */
    public static void load(final String id, final Runnable filled, final Runnable noFill) {
        // Any non-empty id fills here, whereas a real ad network can still answer no fill.
        new Handler(Looper.getMainLooper()).post(() -> (id != null && !id.isEmpty() ? filled : noFill).run());
    }

    /** Paints the view as a test ad; a tap on it is a click. */
    public static <T extends View> T banner(T view, final Runnable click) {
        view.setBackgroundColor(Color.DKGRAY);
        if (click != null) {
            view.setOnClickListener(v -> click.run());
        }
        return view;
    }

    /** Shows a test ad over the screen: a tap on it is a click, dismissing it closes it. */
    public static Dialog show(Context context, Runnable click, final Runnable close) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView content = banner(new TextView(context), click);
        content.setText("Test ad");
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> close.run());
        dialog.show();
        return dialog;
    }
}
