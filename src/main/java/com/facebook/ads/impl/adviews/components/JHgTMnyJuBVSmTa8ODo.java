package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle;
import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class JHgTMnyJuBVSmTa8ODo extends LinearLayout {
   public final int FwmIziMH0aaGK5UQmsh1bn;
   public final int kqQW8JzQ7xED2KA;
   public final int mC2aBa23KjupeHjlBuTqvzeyf;
   public List<GradientDrawable> GdkSkJzO81F8;
   /**
    * It starts at -1 so the constructor's call with index 0 is not skipped by the equality check.
    */
   public int TD6grT2cw3tqxeMm = -1;

   public JHgTMnyJuBVSmTa8ODo(Context context, AdColorStyle adStyle, int itemCount) {
      super(context);
      this.setOrientation(0);
      this.setGravity(17);
      // Values are scaled by a density factor. With a factor of 2.0, size is 16 px, margin 12 px
      // and stroke 2 px, truncated toward zero.
      int size = (int)(8.0F * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
      int margin = (int)(6.0F * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
      this.kqQW8JzQ7xED2KA = (int)(1.0F * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
      this.FwmIziMH0aaGK5UQmsh1bn = adStyle.Wpcsr5rwW4ci79kv(false);
      // An alpha of 128 out of 255 gives unselected dots about half opacity.
      this.mC2aBa23KjupeHjlBuTqvzeyf = ColorUtils.setAlphaComponent(FwmIziMH0aaGK5UQmsh1bn, 128);
      GdkSkJzO81F8 = new ArrayList<>();

      for(int i = 0; i < itemCount; ++i) {
         GradientDrawable shape = new GradientDrawable();
         // Shape 1 is an oval, so equal width and height draw a circle.
         shape.setShape(1);
         shape.setSize(size, size);
         // The stroke color is 0, which is fully transparent, until the dot is selected.
         shape.setStroke(this.kqQW8JzQ7xED2KA, 0);
         ImageView dot = new ImageView(context);
         LayoutParams params = new LayoutParams(-2, -2);
         // Each dot has a right margin only, so the last dot also leaves trailing space.
         params.setMargins(0, 0, margin, 0);
         params.gravity = 17;
         dot.setLayoutParams(params);
         dot.setImageDrawable(shape);
         this.GdkSkJzO81F8.add(shape);
         this.addView(dot);
      }

      // The first dot is selected at the start. If itemCount is 0, no dots are added and nothing
      // is colored.
      this.Wpcsr5rwW4ci79kv(0);
   }

   public void Wpcsr5rwW4ci79kv(int index) {
      // Passing the index that is already selected does nothing.
      if(TD6grT2cw3tqxeMm != index) {
         this.TD6grT2cw3tqxeMm = index;

         // the selected dot is filled and outlined in full color, the others are translucent without outline
         for(int i = 0; i < this.GdkSkJzO81F8.size(); ++i) {
            int strokeColor = 0;
            int fillColor;
            if(i == index) {
               fillColor = this.FwmIziMH0aaGK5UQmsh1bn;
               strokeColor = fillColor;
            } else {
               fillColor = this.mC2aBa23KjupeHjlBuTqvzeyf;
            }

            (this.GdkSkJzO81F8.get(i)).setStroke(this.kqQW8JzQ7xED2KA, strokeColor);
            (this.GdkSkJzO81F8.get(i)).setColor(fillColor);
            (this.GdkSkJzO81F8.get(i)).invalidateSelf();
         }

      }
   }
}
