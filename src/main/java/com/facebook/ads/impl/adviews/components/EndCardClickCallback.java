package com.facebook.ads.impl.adviews.components;

/**
 * The end card's click callback, as the click listener casts it: a click loads the landing page in
 * the card's browser.
 */
public class EndCardClickCallback implements UX6MPcZKbE4D.YFYwrfVGjpRChMz {
    /**
     * Holds the card and its landing object; the click handler passes both to
     * EndCardContainerView's static load method.
     */
    public final EndCardContainerView this$0;
    public final com.facebook.ads.impl.clickaction.hCtzXGaOigqhCnyPKHB val$Wpcsr5rwW4ci79kv;

    public EndCardClickCallback(EndCardContainerView card,
            com.facebook.ads.impl.clickaction.hCtzXGaOigqhCnyPKHB landing) {
        this.this$0 = card;
        this.val$Wpcsr5rwW4ci79kv = landing;
    }
}
