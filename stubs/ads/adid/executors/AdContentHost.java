// Stand-in for Google Mobile Ads' content part of an ad web view.
package ads.adid.executors;

public interface AdContentHost {
    void loadBaseContent(String qplFields, BaseContent qplData);
}
