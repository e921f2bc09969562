package com.bribetra.sdk;

import ad.banner.show.ConfigStore;
import ad.banner.show.LoadingConflictManager;
import app.ads.core.AppKeyCache;
import app.ads.core.AdShowLimiter;
import app.ads.core.SdkConfig;
import app.ads.core.SdkContext;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import sdkserver.SdkServer;

/**
 * Runs the SDK's server stand-in on a free loopback port for a test, points the SDK at it and
 * starts the SDK's singletons afresh.
 */
public final class SdkServerRule extends ExternalResource {
    public final File data;
    public SdkServer server;

    public SdkServerRule() {
        // Resolved against the working directory the tests run in.
        this(new File("stubs/sdkserver/sdk-data.json"));
    }

    public SdkServerRule(File data) {
        this.data = data;
    }

    @Override
    public void before() throws Exception {
        // Port 0 takes any free port, so baseUrl is read from the server only after it has
        // started.
        server = new SdkServer(data, 0);
        // Set before the SDK is started again below, so its requests reach this test's server.
        System.setProperty("bribetra.sdk.baseUrl", server.baseUrl());
        SdkConfig.useHttps = true;
        // Static state is cleared so that no config, limit, key or interstitial from an earlier
        // test leaks into this one.
        ConfigStore.instance = null;
        ConfigStore.current = null;
        AdShowLimiter.instance = null;
        LoadingConflictManager.instance = null;
        AppKeyCache.storedId = null;
        AppKeyCache.appKey = null;
        AppKeyCache.enabled = false;
        BribeTra.interstitial = null;
        // Cleared first, so init takes this test's application and not one left by an earlier
        // test.
        SdkContext.appContext = null;
        SdkContext.init(RuntimeEnvironment.getApplication());
        // Robolectric grants no install-time permission by itself
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
    }

    @Override
    protected void after() {
        // Cleared so that a test run without this rule does not reach a stopped server.
        System.clearProperty("bribetra.sdk.baseUrl");
        server.stop();
    }

    /** Runs the main looper, a step of simulated time at a time, until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // At most 300 rounds: 300 × 100 ms = 30 s of looper time and at least 6 s of real time.
        // The sleep lets server threads answer, and the idle runs what they posted.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // Checked once more so a condition that turns true in the last round still passes.
        if (!condition.call()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
