// Stand-in for the Audience Network SDK's carousel ad data, handed to the carousel's activity in its intent.
package com.facebook.ads.internal.adloader.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FutureTransforms implements Serializable {
    public String placementId;
    public String clientToken;
    public int adVariant;
    public int adPosition;
    public final List<AdResponseHolder> responses = new ArrayList<>();

    public List<AdResponseHolder> getAdResponses() {
        return responses;
    }
}
