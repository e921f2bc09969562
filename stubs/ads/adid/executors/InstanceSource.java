// Stand-in for Google Mobile Ads' source of an instance.
package ads.adid.executors;

public interface InstanceSource<T> {
    T get();
}
