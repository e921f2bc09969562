// Stand-in for Google Mobile Ads' style part of an ad web view.
package ads.adid.executors;

public interface AdViewStyle {
    void setBackgroundColor(int color);
}
