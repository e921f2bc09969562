/*
 * Defines a request type constructed from an Android context, a list of AdFormat values, a Bundle
 * and an AdEntry.
 */
package ads.mediation.sdk.app.core.lifecycle.loaders;

import android.content.Context;
import android.os.Bundle;

import ads.mediation.sdk.app.core.AdEntry;
import ads.mediation.sdk.app.core.lifecycle.AdFormat;

import java.util.List;

public class RtbSignalRequest {

    public RtbSignalRequest(Context context, List<AdFormat> configurations, Bundle bundle, AdEntry adSize) {
    }

}
