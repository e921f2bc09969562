// Stand-in for Google Mobile Ads' settings of an ad web view.
package ads.adid.executors;

public class AdSettings {
}
