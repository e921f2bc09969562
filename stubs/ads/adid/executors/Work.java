// Stand-in for Google Mobile Ads' unit of work without a result.
package ads.adid.executors;

public interface Work {
    void run() throws Exception;
}
