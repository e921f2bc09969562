// Stand-in for Google Mobile Ads' holder of an ad client.
package ads.adid.executors;

public class AdClientHolder {
    public final AdClient client;

    public AdClientHolder(AdClient client) {
        this.client = client;
    }
}
