package com.facebook.ads.impl.adviews.rewardlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one card in a recycler list, which keeps a typed reference to the card view.
 */
public class e4ShJAO76Y extends RecyclerView.ViewHolder {
  public wVWNKy8E2mQIQlirsX7e2U8N2h EPI4in5cuf12LKgMFFYNkU9z7HGM;

  public e4ShJAO76Y(wVWNKy8E2mQIQlirsX7e2U8N2h cardView) {
    super(cardView);
    this.EPI4in5cuf12LKgMFFYNkU9z7HGM = cardView;
  }

  public wVWNKy8E2mQIQlirsX7e2U8N2h jjBh1PTYsSq() {
    return EPI4in5cuf12LKgMFFYNkU9z7HGM;
  }
}
