package ads.mediation.sdk.app.core.lifecycle.loaders;

import android.content.Context;
import android.os.Bundle;

import ads.mediation.sdk.app.core.AdEntry;
import ads.mediation.sdk.app.core.lifecycle.AdFormat;

import java.util.List;

public class LoadRequest {

    /**
     * Keeps none of its arguments, so every instance carries no request data.
     */
    public LoadRequest(Context context, List<AdFormat> adContext, Bundle bundle, AdEntry startPoint) {
    }

}
