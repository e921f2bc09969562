// Stand-in for the Audience Network SDK's carousel controller: lays the cards out in a row, keeps the
// playback state and tells its item handler which card the carousel shows.
package com.facebook.ads.internal.view.carousel;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.AdImpressionTracker;

import java.util.List;

public class AdViewOptions {
    public final LinearLayoutManager layoutManager;
    public final List<AdItem> items;
    public float volume = 1f;
    public boolean autoPlayEnabled = true;
    public boolean firstVideo = true;
    public int playingIndex = -1;
    public ItemClickHandler itemClickHandler;

    public AdViewOptions(RecyclerView view, int orientation, List<AdItem> items, AdImpressionTracker placement, Bundle savedState) {
        this.items = items;
        layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        view.setLayoutManager(layoutManager);
        if (savedState != null) {
            volume = savedState.getFloat("VOLUME_LEVEL_PARAM", volume);
            autoPlayEnabled = savedState.getBoolean("AUTO_PLAY_ENABLED_PARAM", autoPlayEnabled);
            firstVideo = savedState.getBoolean("IS_FIRST_VIDEO_PARAM", firstVideo);
        }
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (shown != RecyclerView.NO_POSITION && itemClickHandler != null) {
                    itemClickHandler.onItemShown(shown);
                }
            }
        });
    }
}
