/*
 * Turns the optional targeting and the family and child flags in AdParams into a
 * PublisherAdRequest. The constructor requires params, and targeting may be assigned later;
 * buildAdRequest reads both fresh on each call.
 */
package app.ads.doubleclick;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import app.ads.network.model.Targeting;

public final class AdRequestBuilder {

    public AdParams params;
    /**
     * Optional and set after construction; while it is null, no gender or birthday is added to the
     * request.
     */
    public Targeting targeting;

    public AdRequestBuilder(AdParams params) {
        this.params = params;
    }

    public final PublisherAdRequest buildAdRequest() {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        if (this.targeting != null) {
            if (this.targeting.gender != null) {
                // Gender codes: 0 unspecified, 1 male, 2 female
                int value = 0;
                // Any gender other than MALE or FEMALE leaves the value at 0.
                switch (this.targeting.gender) {
                    case MALE:
                        value = 1;
                        break;
                    case FEMALE:
                        value = 2;
                        break;
                }
                builder.setGender(value);
            }
            if (this.targeting.birthday != null) {
                builder.setBirthday(this.targeting.getBirthdayDate());
            }
        }
        // The extras bundle and the families flag go together; underAge is checked separately
        // below, so both may apply to one request.
        if (this.params.childDirected) {
            Bundle extras = new Bundle();
            extras.putBoolean("is_designed_for_families", true);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            builder.setIsDesignedForFamilies(true);
        }
        if (this.params.underAge) {
            builder.tagForChildDirectedTreatment(true);
        }
        return builder.build();
    }

}
