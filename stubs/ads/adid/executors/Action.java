// Stand-in for Google Mobile Ads' action callback.
package ads.adid.executors;

public interface Action {
    void run();
}
