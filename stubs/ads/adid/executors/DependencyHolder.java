// Stand-in for Google Mobile Ads' holder of a value provider chain.
package ads.adid.executors;

public class DependencyHolder {
    public ValueProvider valueProvider;

    public static class ValueProvider {
        public ValueProvider valueProvider;
        public Object value;
    }
}
