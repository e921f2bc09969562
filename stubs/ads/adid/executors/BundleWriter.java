// Stand-in for Google Mobile Ads' signal: writes itself into the signal payload.
package ads.adid.executors;

public interface BundleWriter {
    void write(Object payload);
}
