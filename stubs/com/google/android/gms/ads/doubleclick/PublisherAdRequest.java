// Stand-in for Google Mobile Ads (play-services-ads): a DoubleClick ad request with its targeting, extras and flags.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.Date;

public final class PublisherAdRequest {
    public final Builder settings;

    private PublisherAdRequest(Builder settings) {
        this.settings = settings;
    }

    public static final class Builder {
        public int gender;
        public Date birthday;
        public final Bundle networkExtras = new Bundle();
        public boolean designedForFamilies;
        public boolean childDirected;

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.putBundle(adapter.getName(), extras);
            return this;
        }

        public Builder setIsDesignedForFamilies(boolean designedForFamilies) {
            this.designedForFamilies = designedForFamilies;
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
