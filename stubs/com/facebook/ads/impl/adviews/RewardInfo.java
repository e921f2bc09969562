// Stand-in for the Audience Network SDK's reward (amount and currency).
package com.facebook.ads.impl.adviews;

public class RewardInfo
        extends com.facebook.ads.impl.eventbus.BusEvent {
    public final int amount;
    public final int currency;

    public RewardInfo(int amount, int currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
