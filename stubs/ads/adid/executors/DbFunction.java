// Stand-in for Google Mobile Ads' function applied to a database.
package ads.adid.executors;

public interface DbFunction {
    Object apply(Object database);
}
