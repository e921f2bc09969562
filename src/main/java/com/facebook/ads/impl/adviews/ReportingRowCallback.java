package com.facebook.ads.impl.adviews;

/**
 * The reporting view's row callback, as the pages and the overlay cast it: it keeps the view it
 * belongs to and passes each call to the view's handler.
 */
public final class ReportingRowCallback implements UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h {
    /**
     * Public because the overlay and the option listener reach the owning view through it after
     * casting.
     */
    public final UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre this$0;
    private final UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h handler;

    public ReportingRowCallback(UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre view,
            UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h handler) {
        this.this$0 = view;
        this.handler = handler;
    }

    @Override
    public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D mode) {
        // The handler is used without a null check, so it must be set at construction.
        handler.Wpcsr5rwW4ci79kv(mode);
    }

    @Override
    public void Wpcsr5rwW4ci79kv(boolean done) {
        handler.Wpcsr5rwW4ci79kv(done);
    }
}
