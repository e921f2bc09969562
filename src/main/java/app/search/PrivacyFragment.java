/*
 * Shows the privacy consent screen. Ticking or unticking the checkbox enables or disables the
 * continue button, and a second button opens the privacy policy address in a browser. Continuing
 * stores a PRIVACY_ACCEPTED flag in the SETTINGS preferences and then hands control back to the
 * activity.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import free.videotube.playtube.videoder.video.downloader.R;

public class PrivacyFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_privacy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs on every view creation, so a recreated view logs the event again.
        getMainActivity().getAnalytics().logEvent("PRIVACY_SCREEN_SHOWN", null);
        final Button continueButton = view.findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the layout from shifting, and hiding the button
                // blocks a second tap while the activity reacts.
                view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                getMainActivity().getAnalytics().logEvent("PRIVACY_ACCEPTED", null);
                SharedPreferences preferences = getMainActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("PRIVACY_ACCEPTED", true);
                // apply() writes to disk asynchronously, but the in-memory preferences already
                // hold true when onPrivacyAccepted runs, so a read there sees the flag.
                editor.apply();
                getMainActivity().onPrivacyAccepted();
            }
        });
        Button readButton = view.findViewById(R.id.btnRead);
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(getMainActivity().getString(R.string.privacy_url)));
                startActivity(browserIntent);
            }
        });

        CheckBox privacyCheckbox = view.findViewById(R.id.chkPrivacy);
        privacyCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The checkbox state is mirrored onto the button, so unticking after ticking
                // disables continue again.
                if (isChecked) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }
        });
    }
}
