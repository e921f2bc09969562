/*
 * A single-method listener that receives an aaid string together with a Bundle of parameters.
 */
package ads.adid.executors;

import android.os.Bundle;

public interface ResultListener {

    void onResult(final String aaid, final Bundle params);
}
