package app.ads.sdk.util.history;

import app.ads.sdk.model.format.AdFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * When each format last made an impression, from which network, and which network is pending.
 */
public final class ImpressionHistory implements ads.sdk.ads.mediation.FormatStatsProvider {
    /**
     * One lock guards all four maps, so an impression updates its time, network and count together
     * and readers never see them half-written.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<AdFormat, Long> lastImpression = new HashMap<>();
    public final Map<AdFormat, String> lastNetwork = new HashMap<>();
    public final Map<AdFormat, Integer> impressions = new HashMap<>();
    public final Map<AdFormat, String> pendingNetwork = new HashMap<>();

    public void recordImpression(String network, AdFormat format, long time) {
        lock.lock();
        try {
            lastImpression.put(format, time);
            lastNetwork.put(format, network);
            // The first impression of a format stores 1, and each later one adds one.
            Integer count = impressions.get(format);
            impressions.put(format, count == null ? 1 : count + 1);
        } finally {
            lock.unlock();
        }
    }

    public void setPendingNetwork(AdFormat format, String network) {
        lock.lock();
        try {
            pendingNetwork.put(format, network);
        } finally {
            lock.unlock();
        }
    }

    /** 0 when the format has made no impression yet. */
    public long getLastImpressionTime(AdFormat format) {
        lock.lock();
        try {
            Long time = lastImpression.get(format);
            return time == null ? 0 : time;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int statsFor(AdFormat format) {
        lock.lock();
        try {
            Integer count = impressions.get(format);
            return count == null ? 0 : count;
        } finally {
            lock.unlock();
        }
    }
}
