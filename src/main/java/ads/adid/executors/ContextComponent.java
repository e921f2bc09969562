package ads.adid.executors;

public final class ContextComponent extends ComponentBase {

    /** Creates a new instance without a web view. */
    public ContextComponent(ContextGraph graph) {
        // Passes null as the web view, so the base class receives no view for this instance.
        super(graph, null);
    }

    /** Creates a new instance. */
    public ContextComponent(ContextGraph graph, AdWebView adView) {
        super(graph, adView);
    }
}
