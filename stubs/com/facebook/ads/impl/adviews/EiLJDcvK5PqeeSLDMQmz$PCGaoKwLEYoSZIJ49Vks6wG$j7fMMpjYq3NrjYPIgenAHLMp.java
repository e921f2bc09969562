// Stand-in for the Audience Network SDK's reward (amount and currency).
package com.facebook.ads.impl.adviews;

public class EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$j7fMMpjYq3NrjYPIgenAHLMp
        extends com.facebook.ads.impl.eventbus.JHgTMnyJuBVSmTa8ODo {
    public final int amount;
    public final int currency;

    public EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$j7fMMpjYq3NrjYPIgenAHLMp(int amount, int currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
