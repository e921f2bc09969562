// Stand-in for Google Mobile Ads' message handed to a packet handler.
package ads.adid.executors;

public class Message {
}
