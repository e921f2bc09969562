/*
 * Groups a label, a millisecond timestamp and three primitive numeric fields, each of which
 * defaults to zero.
 */
package app.ads.network.request.stats;

public final class RawStats {
    public String label;
    public long timestampMillis;
    public double averageLatency;
    public double totalCost;
    public float sampleRate;
}
