package app.ads.sdk.privacy.state.flow;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.privacy.state.ConsentStore;
import app.ads.sdk.privacy.view.ConsentTexts;
import app.consent.ConsentFlow;

import java.util.UUID;

/**
 * Asks the user for consent while no answer is stored, and stores the answer in the consent record.
 */
public final class ConsentController implements ConsentFlow {
    public final ConsentStore consent;

    /** The consent settings and their holder are the one consent record. */
    public ConsentController(ConsentStore consent, ConsentStore settings, ConsentStore settingsHolder) {
        this.consent = consent;
    }

    @Override
    public void ask(Activity activity) {
        // Asks only while no answer is known; a stored ACCEPTED or DECLINED skips the prompt.
        if (consent.getConsent().config == ConsentStatus.UNKNOWN) {
            show(activity);
        }
    }

    @Override
    public void show(Activity activity) {
        // The texts come from the last ConsentTexts.bind; before any bind they are null.
        ConsentTexts params = ConsentTexts.getInstance();
        // Not cancelable, so the dialog closes only through one of the two answers.
        new AlertDialog.Builder(activity)
                .setTitle(params.title)
                .setMessage(params.text)
                .setCancelable(false)
                .setPositiveButton(params.accept, answer(ConsentStatus.ACCEPTED))
                .setNegativeButton(params.decline, answer(ConsentStatus.DECLINED))
                .show();
    }

    public DialogInterface.OnClickListener answer(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each answer gets a fresh random id, so repeated answers can be told apart.
                consent.setConsent(status, UUID.randomUUID().toString());
            }
        };
    }
}
