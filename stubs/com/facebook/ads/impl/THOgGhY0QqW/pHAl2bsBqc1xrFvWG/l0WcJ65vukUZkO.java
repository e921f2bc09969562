// Stand-in for the Audience Network SDK's shared background executor.
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class l0WcJ65vukUZkO {
    public static final Executor TD6grT2cw3tqxeMm = AsyncTask.THREAD_POOL_EXECUTOR;
}
