package app.ads.network;

/**
 Enum to represent different consent purposes for data processing.
 <p>
 This enumeration defines specific purposes for which consent is requested.
 </p>
 */
public enum ConsentPurpose {

    /**
     * Constants carry no data; callers compare them only by identity or ordinal.
     */
    INFORMATION,

    PERSONALISATION,

    AD,

    CONTENT,

    MEASUREMENT
}
