// Stand-in for Google Mobile Ads' source of task futures.
package ads.adid.executors;

public interface TaskProvider {
}
