// Stand-in for ironSource's error (its name in these files): a code and a message.
package app.mediation.sdk.errors;

public final class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
