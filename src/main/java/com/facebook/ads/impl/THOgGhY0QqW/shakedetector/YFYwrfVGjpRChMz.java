package com.facebook.ads.impl.THOgGhY0QqW.shakedetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.facebook.ads.impl.THOgGhY0QqW.shakedetector.UX6MPcZKbE4D.UX6MPcZKbE4D_2;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Accelerometer shake detector: three strong movements with no gap over 500 ms fire every
 * registered listener, at most once per second.
 */
public class YFYwrfVGjpRChMz implements SensorEventListener {
    public final Context Wpcsr5rwW4ci79kv;
    public long GdkSkJzO81F8;
    public long TD6grT2cw3tqxeMm;
    public long kqQW8JzQ7xED2KA;
    /**
     * Last sampled axis values; -1 until the first accepted sample, so that first sample is
     * compared against -1 on each axis.
     */
    public float WzgcZWLSpR = -1.0f;
    public float Q7XFnivB0D7BKaiGWV9CJy0YZNN = -1.0f;
    public float uHun6sn7NkZfKSHsaNwT = -1.0f;
    public final Set<UX6MPcZKbE4D> Hjl5Psrix5NVj = new CopyOnWriteArraySet();
    public SensorManager FwmIziMH0aaGK5UQmsh1bn;
    public int mC2aBa23KjupeHjlBuTqvzeyf = 0;

    public interface UX6MPcZKbE4D {
    }

    public YFYwrfVGjpRChMz(Context context) {
        this.Wpcsr5rwW4ci79kv = context;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 1 is the accelerometer sensor type
        if (event.sensor.getType() == 1) {
            long currentTime = SystemClock.elapsedRealtime();
            // More than 500 ms since the last strong movement restarts the count, so only a quick
            // burst fires.
            if (currentTime - this.GdkSkJzO81F8 > 500) {
                this.mC2aBa23KjupeHjlBuTqvzeyf = 0;
            }
            // Samples closer than 100 ms to the last accepted one are dropped, which also keeps
            // the divisor below above 100.
            if (currentTime - this.kqQW8JzQ7xED2KA > 100) {
                float deltaX = event.values[0];
                float deltaY = event.values[1];
                float deltaZ = event.values[2];
                // change of the summed axes since the last sample, scaled by the elapsed time
                if (Math.abs(((deltaX + deltaY) + deltaZ) - this.WzgcZWLSpR - this.Q7XFnivB0D7BKaiGWV9CJy0YZNN - this.uHun6sn7NkZfKSHsaNwT) / ((float) (currentTime - this.kqQW8JzQ7xED2KA)) * 10000.0f > 800.0f) {
                    this.mC2aBa23KjupeHjlBuTqvzeyf++;
                    // The 1000 ms gap after the last firing keeps one long shake from firing
                    // repeatedly.
                    if (this.mC2aBa23KjupeHjlBuTqvzeyf >= 3 && currentTime - this.TD6grT2cw3tqxeMm > 1000) {
                        this.TD6grT2cw3tqxeMm = currentTime;
                        this.mC2aBa23KjupeHjlBuTqvzeyf = 0;
                        // Every element is cast to UX6MPcZKbE4D_2, so any other UX6MPcZKbE4D in
                        // the set throws ClassCastException here.
                        Iterator it = this.Hjl5Psrix5NVj.iterator();
                        while (it.hasNext()) {
                            ((UX6MPcZKbE4D_2) it.next()).Wpcsr5rwW4ci79kv();
                        }
                    }
                    this.GdkSkJzO81F8 = currentTime;
                }
                this.kqQW8JzQ7xED2KA = currentTime;
                this.WzgcZWLSpR = event.values[0];
                this.Q7XFnivB0D7BKaiGWV9CJy0YZNN = event.values[1];
                this.uHun6sn7NkZfKSHsaNwT = event.values[2];
            }
        }
    }
}
