// Stand-in for the Ogury SDK's report sender callbacks.
package io.presage.core;

public final class ReportSender {
    public interface StatusCallback {
        void onResult(boolean status, Exception exception, int code);
    }

    public interface SendListener {
    }
}
