package com.facebook.ads.impl.adviews;

import android.content.Context;

/**
 * View that is always square when at least one side has an exact size.
 */
public class SquareView extends EiLJDcvK5PqeeSLDMQmz$Yt5qpatsok0aqLy1fGKK
{
  public SquareView(Context context) {
    super(context);
  }

  // Keeps the view square, using whichever dimension is fixed
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // The exact width wins: with exact 48px width and exact 60px height, both become 48px. With
    // neither exact, the specs are passed through unchanged.
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
      heightMeasureSpec = widthMeasureSpec;
    else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
      widthMeasureSpec = heightMeasureSpec;

    // In either exact branch the parent receives two identical specs. With neither side exact it
    // gets the caller's specs, which may differ.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
