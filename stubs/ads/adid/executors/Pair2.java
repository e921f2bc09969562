// Stand-in for Google Mobile Ads' pair of values.
package ads.adid.executors;

public class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
