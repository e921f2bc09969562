package app.search;

import android.content.Context;

import extractor.core.task.VideoItem;

public class VideoLoadTask extends VideoItem {

    public final VideoDetailFragment fragment;

    public VideoLoadTask(VideoDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

}
