// Stand-in for Google Mobile Ads' video controller of a mediated native ad.
package ads.adid.executors;

public class VideoController {
}
