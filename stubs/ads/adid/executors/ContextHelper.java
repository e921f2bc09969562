// Stand-in for Google Mobile Ads' helper around a context.
package ads.adid.executors;

import android.content.Context;

public class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
