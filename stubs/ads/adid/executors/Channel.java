// Stand-in for Google Mobile Ads' channel of a packet buffer.
package ads.adid.executors;

public class Channel {
}
