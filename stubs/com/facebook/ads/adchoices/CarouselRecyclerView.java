// Stand-in for the Audience Network SDK's carousel list view.
package com.facebook.ads.adchoices;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselRecyclerView extends RecyclerView {
    public CarouselRecyclerView(Context context) {
        super(context);
    }
}
