// Stand-in for Google Mobile Ads' base of a component bound to an ad web view.
package ads.adid.executors;

public class ComponentBase {
    public final ContextGraph graph;
    public final AdWebView adView;

    public ComponentBase(ContextGraph graph, AdWebView adView) {
        this.graph = graph;
        this.adView = adView;
    }
}
