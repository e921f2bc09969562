// Stand-in for Google Mobile Ads' base of a result holder.
package ads.adid.executors;

public abstract class BaseResultHolder {
}
