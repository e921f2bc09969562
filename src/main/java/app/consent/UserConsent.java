/*
 * Lazily creates one shared instance that wires consent stores and prompt texts into a controller,
 * and exposes ask for showing consent. ask moves itself onto the main thread, binds the texts to
 * the activity, then hands the activity to the controller. ask does not rethrow failures; it logs
 * them, and reports unexpected throwables first.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.ads.core.SdkContext;
import app.ads.sdk.core.UiThreadDispatcher;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.error.SdkError;
import app.ads.error.NullActivityError;
import app.ads.error.UnknownExceptionError;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.privacy.state.ConsentStore;
import app.ads.sdk.privacy.state.flow.ConsentController;
import app.ads.sdk.privacy.view.ConsentTexts;

public class UserConsent {
    public ConsentController consentController;

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    public static volatile UserConsent instance;
    public ConsentTexts promptTexts;

    public UserConsent() {
        ConsentStore app = ConsentStore.getInstance();
        ConsentStore settings = ConsentStore.getInstance();
        promptTexts = ConsentTexts.getInstance();
        ConsentStore settingsHolder = ConsentStore.getInstance();
        this.consentController = new ConsentController(app, settings, settingsHolder);
    }

    /**
     * Double-checked locking: the second check inside the lock stops two racing threads from each
     * building an instance.
     */
    public static UserConsent getInstance() {
        if (instance == null) {
            synchronized (UserConsent.class) {
                if (instance == null) {
                    instance = new UserConsent();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the user for consent; calls made off the main thread are re-posted to the UI thread.
     *
     * @param activityIn the activity to show the consent for
     */
    public final void ask(Activity activityIn) {
        SdkError err = null;
        try {
            SdkContext.init((Context) activityIn);
            // Off the main thread the method posts itself and returns at once; the runnable calls
            // ask again on the UI thread, where this check passes and the remaining steps run.
            if (!Looper.getMainLooper().equals(Looper.myLooper())) {
                Runnable runnable = new ConsentDispatchRunnable(this, activityIn);
                UiThreadDispatcher.dispatch("HandlerUtil.dispatchOnUiThread", runnable);
                return;
            }

            Logger.log(Logger.LogLevel.INFO, "BribeTra.UserConsent.ask()");
            if (activityIn == null) {
                throw new NullActivityError("ask()");
            }

            this.promptTexts.bind(activityIn);
            this.consentController.ask(activityIn);

        } catch (SdkError ad) {
            err = ad;

        } catch (Throwable t) {
            // Unexpected throwables are reported, then wrapped so that both catch paths end in the
            // same logging step below.
            ErrorReporter.report("BribeTraUserConsent.ask", (AdFormat) null, t);

            err = new UnknownExceptionError(t);
        }

        if (err != null) {

            // Errors are logged rather than thrown.
            Logger.LogLevel level = Logger.LogLevel.ERROR;
            try {
                err.log(level);

            } catch (Throwable t) {
                Logger.log(Logger.LogLevel.ERROR, "BribeTraUserConsent.printAskError", t);
                ErrorReporter.report("BribeTraUserConsent.printAskError", (AdFormat) null, t);
            }
        }
    }
}
