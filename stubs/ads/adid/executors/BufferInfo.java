// Stand-in for Google Mobile Ads' info of a packet buffer.
package ads.adid.executors;

public class BufferInfo {
}
