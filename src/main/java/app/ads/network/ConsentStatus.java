package app.ads.network;

/**
 Enum to represent different statuses of consent for data processing.
 */
public enum ConsentStatus {

    /**
     Consent that is given by the user for all purposes
     */
    FULL_APPROVAL,

    /**
     Consent that is given by the user for some purposes
     */
    PARTIAL_APPROVAL,

    /**
     Consent that is denied by the user
     */
    REFUSAL,

    /**
     The user has not yet provided consent or refusal
     */
    NO_ANSWER
}
