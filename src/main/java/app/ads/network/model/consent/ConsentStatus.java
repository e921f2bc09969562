package app.ads.network.model.consent;

/**
 * The user's answer to the data-use consent prompt, with the code the SDK stores and sends.
 */
public enum ConsentStatus {
    ACCEPTED(1),
    DECLINED(0),
    UNKNOWN(-1),
    NOT_APPLICABLE(-2);

    public final int code;

    ConsentStatus(int code) {
        this.code = code;
    }

    /**
     * Any code not listed maps to UNKNOWN; for example, 5 gives UNKNOWN, the same as -1.
     */
    public static ConsentStatus fromCode(int code) {
        for (ConsentStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
