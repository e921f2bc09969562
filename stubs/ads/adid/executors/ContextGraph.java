// Stand-in for Google Mobile Ads' component that is shown in a context.
package ads.adid.executors;

import android.content.Context;

public interface ContextGraph {
    void show(boolean immersive, Context context);
}
