package app.search;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import extractor.core.task.StreamExtractor;

import Internal.app.app.DownloadItem;

import free.videotube.playtube.videoder.video.downloader.R;

import java.util.List;

/**
 * Extracts the formats of videoItem.url and offers them to the user.
 */
public class VideoLoadTask extends StreamExtractor {

    public final VideoDetailFragment fragment;

    public VideoLoadTask(VideoDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /** Offers one button per extracted format; Cancel also closes the progress dialog. */
    @Override
    protected void onExtractionComplete(List<DownloadItem> formats) {
        // A detached fragment has no context to build the dialog with, so the result is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        LinearLayout buttons = new LinearLayout(fragment.getActivity());
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (DownloadItem item : formats) {
            Button button = new Button(fragment.getActivity());
            // Buttons are labelled only by extension, so formats sharing one look identical.
            button.setText(item.format.extension);
            button.setOnClickListener(new FormatClickListener(this, item));
            buttons.addView(button);
        }
        // An empty list still shows the dialog, with only Cancel.
        fragment.alertDialog = new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.formats_title)
                .setView(buttons)
                .setNegativeButton(com.tapjoy.android.R.string.cancel, new DismissClickListener(this))
                .show();
    }
}
