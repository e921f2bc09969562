// Stand-in for the Audience Network SDK's sponsor info (name and icon).
package com.facebook.ads.core.adloader.model;

public class SponsorInfo {
    public String name;
    public String iconUrl;
}
