package app.search;

import lib.adnetwork.BribeTraInterstitial;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MainActivity;
import com.google.android.gms.ads.InterstitialAd;

import free.videotube.playtube.videoder.video.downloader.R;

import app.ads.videolist.VideoListAdapter;
import app.ads.network.InterstitialListener;
import app.common.util.text.StringUtils;
import app.consent.UserConsent;
import app.core.base.shared.tools.analytics.AnalyticsTracker;
import app.model.VideoItem;
import app.widget.rating.RatingDialog;
import app.widget.rating.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that lists the new releases and handles the interstitial, rating and promotion dialogs.
 */
public class ReleasesFragment extends BaseFragment implements RatingDialogListener {
    /**
     * List of videos to be shown.
     */
    public List<VideoItem> releases = new ArrayList<>();

    /**
     * Whether the interstitial shown from the last step dialog is waiting to be closed.
     */
    public boolean interstitialPending = false;
    /**
     * Whether the user clicked the ad.
     */
    public boolean adClicked = false;

    /**
     * Whether there is an incentive
     */
    public boolean incentiveEnabled = false;
    /**
     * Whether the selected ad provider is enabled.
     */
    public boolean adReady = false;
    /**
     * Whether the double interstitial is enabled.
     */
    public boolean ctLowerEnabled = false;
    /**
     * Whether we already clicked on the start button (for double interstitial).
     */
    public boolean startClicked = false;
    /**
     * The cross-promotion package name.
     */
    public String crossPromotionPackage;
    /**
     * Whether the cross-promotion is forced.
     */
    public boolean forceCrossPromotion = false;
    /**
     * Whether the rating dialog starts at 5 stars without a negative button.
     */
    public boolean forceRatingDialog = false;
    /**
     * The package to redirect to after the finished dialog.
     */
    public String appRedirectPackage;
    /**
     * Whether we have to show the incentivated text in rating.
     */
    public boolean rateIncentive = false;

    /**
     * Whether we have enabled the incentive for reviewing with coupons.
     */
    public boolean promoEnabled = false;
    /**
     * The key used for generating the promotional code.
     */
    public String promoKey;

    /**
     * The loading dialog for all interstitials.
     */
    public AlertDialog loadingDialog;
    /**
     * Whether the interstitial awaited after a close failed to load.
     */
    public volatile boolean interstitialFailed = false;

    /**
     * The first interstitial ad to show.
     */
    public InterstitialAd interstitialAd;
    /**
     * The last interstitial ad to show (double interstitial).
     */
    public InterstitialAd secondInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the inflated layout to the fragment
        // machinery, which adds it to the container itself.
        return inflater.inflate(R.layout.layout_releases, container, false);
    }

    /**
     * Sets the interstitial listener and manages what follows each interstitial.
     */
    public final void installInterstitialListener() {
        // The listener is installed on every path in onViewCreated, so the fallback interstitial
        // always reports back here, whichever provider is selected.
        BribeTraInterstitial.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
                //Do nothing.
            }

            /**
             * Handle the interstitial when it is closed.
             * If it was shown from the last step dialog, proceed to handle the incentive ad or show the finished dialog.
             * Otherwise, show the last step dialog once the next interstitial is ready.
             * A failed load of that interstitial ends the wait as well.
             */
            @Override
            public void onAdClosed() {
                interstitialFailed = false;
                // This flag is only set by showInterstitial, right before it presents the fallback
                // interstitial. It tells a close after the last step dialog apart from the close
                // of the interstitial shown from the start button.
                if (interstitialPending) { //Interstitial from the last step dialog.
                    // A user who clicked the ad is not offered the incentive again. In that case,
                    // or when there is no ready provider or no incentive, the flow goes straight
                    // to the finished dialog.
                    if (adReady && incentiveEnabled && !adClicked) { //Offer the incentive.
                        // The readiness polling runs on a worker thread so the UI thread is never
                        // blocked while the next ad loads. The dialogs themselves are only touched
                        // through runOnUiThread.
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    getMainActivity().runOnUiThread(new Runnable() { //Show loading dialog for incentive ad.
                                        @Override
                                        public void run() {
                                            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                                            ProgressBar pb = new ProgressBar(getMainActivity(), null, android.R.attr.progressBarStyle);
                                            alert.setView(pb);
                                            alert.setCancelable(false);
                                            loadingDialog = alert.create();
                                            loadingDialog.show();
                                        }
                                    });
                                    // This polls every 100 ms and keeps looping until the provider
                                    // reports a ready interstitial.
                                    // A failed load of that interstitial ends the wait as well.
                                    while (!BribeTraInterstitial.isInterstitialReady(getMainActivity())) { //Wait until the ad is ready.
                                        if (interstitialFailed) {
                                            break;
                                        }
                                        Thread.sleep(100);
                                    }
                                    getMainActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Both runnables are posted to the UI thread in order,
                                            // so loadingDialog has already been created and shown
                                            // by the time this dismiss runs.
                                            loadingDialog.dismiss();
                                            //Show the last step dialog with a cancel button.
                                            showLastStepDialog(true);
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        t.start();
                    } else { //If there is no incentive.
                        showFinishedDialog();
                    }
                    // Both flags are reset at once, on the UI thread, before the worker thread
                    // gets to the last step dialog. The next close is then treated as a fresh
                    // cycle, and the click of the previous ad is forgotten.
                    interstitialPending = false;
                    adClicked = false;
                } else { //Interstitial shown before the last step.
                    // This branch handles the close of the interstitial shown from the start
                    // button. It waits for a fresh interstitial so that the last step dialog can
                    // offer one.
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getMainActivity().runOnUiThread(new Runnable() { //Show loading dialog for last step.
                                    @Override
                                    public void run() {
                                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                                        ProgressBar pb = new ProgressBar(getMainActivity(), null, android.R.attr.progressBarStyle);
                                        alert.setView(pb);
                                        alert.setCancelable(false);
                                        loadingDialog = alert.create();
                                        loadingDialog.show();
                                    }
                                });
                                while (!BribeTraInterstitial.isInterstitialReady(getMainActivity())) { //Wait until ready.
                                    if (interstitialFailed) {
                                        break;
                                    }
                                    Thread.sleep(100);
                                }
                                getMainActivity().runOnUiThread(new Runnable() { //Show last step dialog.
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        showLastStepDialog(false);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    t.start();

                }
            }

            @Override
            public void onAdShown() {
                //Log event.
                AnalyticsTracker.trackEvent(getMainActivity(), "IMPRESSION", "bribetra");
            }

            @Override
            public void onAdClicked() {
                // This flag is read in onAdClosed to skip the incentive offer for a user who
                // already clicked.
                adClicked = true;
                //Log event.
                AnalyticsTracker.trackEvent(getMainActivity(), "CLICK", "bribetra");
                getMainActivity().getAnalytics().logEvent("FLW_INTER_CLICKED", null);
            }

            @Override
            public void onError(String error) {
                interstitialFailed = true;
            }
        });
        // The consent form is requested only after the listener is in place, so ad events that
        // follow consent are not missed.
        UserConsent.getInstance().ask(getMainActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the AdMob path builds its own two interstitials. Any other provider value relies on
        // BribeTraInterstitial alone.
        if ("admob".equals(getMainActivity().getAlternateAds())) {
            interstitialAd = new InterstitialAd(getActivity());
            String adUnitId = getMainActivity().getAdConfig().interstitialUnitId;
            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.loadAd(AnalyticsTracker.getAdRequest(getMainActivity()));
            // The first interstitial gets ReleasesFinishAdListener, and the second one (for the
            // start button) gets ReleasesStartAdListener. Both use the same configured unit ID.
            interstitialAd.setAdListener(new ReleasesFinishAdListener(this));
            secondInterstitialAd =  new InterstitialAd(getActivity());
            String secondAdUnitId = getMainActivity().getAdConfig().interstitialUnitId;
            secondInterstitialAd.setAdUnitId(secondAdUnitId);
            secondInterstitialAd.loadAd(AnalyticsTracker.getAdRequest(getMainActivity()));
            secondInterstitialAd.setAdListener(new ReleasesStartAdListener(this));
            // The fallback listener is installed even when AdMob is selected, because the AdMob
            // paths fall back to BribeTraInterstitial when the AdMob ad is locked down or not loaded.
            installInterstitialListener();
        } else {
            installInterstitialListener();
        }
        //Generate the recycler view of videos.
        final RecyclerView rv = (RecyclerView) getMainActivity().findViewById(R.id.videos_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getMainActivity()));
        final RecyclerView.Adapter adapter = new VideoListAdapter(this, releases);
        rv.setAdapter(adapter);
        // In maintenance mode the list stays empty and only an error dialog is shown. The remote
        // flags below are still read.
        if (getMainActivity().isMaintenanceEnabled()) { //Maintenance dialog.
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle(R.string.error);
            alert.setMessage(getString(R.string.error_safe));
            alert.setPositiveButton(com.tapjoy.android.R.string.ok, null);
            alert.create().show();
        } else {
            try {
                //Retrieve videos of interest.
                String releasesJson = AnalyticsTracker.getStringConfig(getMainActivity().getRemoteConfigComponent(), "newReleasesJSON", "{}");
                JSONObject jsonObject = new JSONObject(releasesJson);
                // The section for the device language is used when present, otherwise the "en"
                // section. If neither exists, a JSONException ends parsing and the list stays
                // empty.
                JSONArray languageReleases = jsonObject.has(Locale.getDefault().getLanguage()) ?
                        jsonObject.getJSONArray(Locale.getDefault().getLanguage()) :
                        jsonObject.getJSONArray("en");
                // Each item needs title, description and image. A missing key throws and stops the
                // loop, but the items added before it stay in the list.
                for (int i = 0; i < languageReleases.length(); i++) {
                    JSONObject item = languageReleases.getJSONObject(i);
                    VideoItem video = new VideoItem();
                    video.title = item.getString("title");
                    video.description = item.getString("description");
                    video.imageUrl = item.getString("image");
                    releases.add(video);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter was attached before parsing, so it has to be told about the items added
            // since, including a partial list.
            adapter.notifyDataSetChanged();
        }
        // A flag is on only when the remote value is exactly 1. Any other number leaves it off.
        incentiveEnabled = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "incEnabled", 0) == 1;
        ctLowerEnabled = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "ctLower", 1) == 1;
        crossPromotionPackage = AnalyticsTracker.getStringConfig(getMainActivity().getRemoteConfigComponent(), "crossPromotion", null);
        // The configured package goes through resolvePackage before use. A null result later
        // selects the path without cross-promotion.
        crossPromotionPackage = AnalyticsTracker.resolvePackage(crossPromotionPackage, getMainActivity().getPackageManager());
        forceCrossPromotion = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "forceCross", 1) == 1;
        forceRatingDialog = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "forceRT", 0) == 1;
        appRedirectPackage = AnalyticsTracker.getStringConfig(getMainActivity().getRemoteConfigComponent(), "appRedirect", null);
        rateIncentive = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "rateInc", 0) == 1;
        promoEnabled = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "promoEnabled", 0) == 1;
        promoKey = AnalyticsTracker.getStringConfig(getMainActivity().getRemoteConfigComponent(), "promoKey", "");
        // Whatever remote config says, isSmEnabled switches off every incentive and the forced
        // rating. The cross-promotion and redirect settings are left as they are.
        if (getMainActivity().isSmEnabled()) {
            incentiveEnabled = false;
            forceRatingDialog = false;
            rateIncentive = false;
            promoEnabled = false;
        }
    }

    /**
     * Listener for rating answer neutral.
     */
    @Override
    public void onRatingNeutral() {
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_NEUTRAL", null);
    }

    /**
     * Listener for rating answer negative.
     */
    @Override
    public void onRatingNegative() {
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_NEGATIVE", null);
    }

    /**
     * Listener for rating positive answer.
     *
     * @param stars    The amount of stars.
     * @param feedback The feedback (if any).
     */
    @Override
    public void onRatingSelected(final int stars, String feedback) {
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_" + stars, null);
        // RATED is stored before the score is checked, so the rating dialog in showFinishedDialog
        // is never offered again, even after a low score.
        SharedPreferences sp = getActivity().getSharedPreferences("SETTINGS", 0);
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean("RATED", true);
        spe.apply();
        long ratingNeeded = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "minRating", 4L);
        // With the default minimum of 4, a 3-star answer only gets the thank-you dialog, while 4
        // or 5 stars lead on to the store page.
        if (stars < ratingNeeded) { //Below the minimum rating, only thank the user.
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle(R.string.rating_dialog_rated);
            alert.setMessage(R.string.rating_dialog_rated_text);
            alert.setCancelable(false);
            alert.setPositiveButton(com.tapjoy.android.R.string.ok, null);
            alert.show();
        } else {
            if (!promoEnabled) {
                AnalyticsTracker.openStore(getActivity());
            } else {
                String promoCode = AnalyticsTracker.getPromoValue(promoKey);
                String text = getMainActivity().getMessages().optString("rating_dialog_promo_text");
                // An empty promo code keeps the plain promo text. The keyword text is used only
                // when a code was produced from promoKey.
                if (!"".equals(promoCode)) {
                    text = getMainActivity().getMessages().optString("rating_dialog_promo_text_keyword");
                }
                Spannable spanText = new SpannableString(text);
                try {
                    // This bolds the last parenthesised part, including both brackets. For example
                    // "Use code (AB12)" bolds "(AB12)". If either bracket is missing, lastIndexOf
                    // returns -1, setSpan throws, and the text is shown without bold.
                    spanText.setSpan(new StyleSpan(Typeface.BOLD), text.lastIndexOf("("), text.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignore) {
                    //Do nothing...
                }
                AlertDialog.Builder promoDialog = new AlertDialog.Builder(getActivity());
                promoDialog.setTitle(R.string.rating_dialog_promo_title);
                promoDialog.setMessage(spanText);
                promoDialog.setCancelable(false);
                // The copy button exists only when there is a code to copy. Either button ends on
                // the store page.
                if (!"".equals(promoCode)) {
                    promoDialog.setPositiveButton(R.string.btn_copy_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService("clipboard");
                            ClipData clip = ClipData.newPlainText("code", promoCode);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
                            AnalyticsTracker.openStore(getActivity());
                        }
                    });
                } else {
                    promoDialog.setPositiveButton(com.tapjoy.android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsTracker.openStore(getActivity());
                        }
                    });
                }
                promoDialog.show();
            }
        }
    }

    /**
     * Handles a click on the start button: shows the second interstitial once, otherwise the last step dialog.
     */
    public void onStartClicked() {
        getMainActivity().getAnalytics().logEvent("CLICK_START", null);
        // startClicked limits the second interstitial to the first start click while
        // ctLowerEnabled is on. Every later click goes straight to the last step dialog.
        if (ctLowerEnabled && !startClicked) { //Show the second interstitial once before continuing.
            startClicked = true;
            boolean admobFailed = false;
            if ("admob".equals(getMainActivity().getAlternateAds())) {
                // A locked-down or unloaded AdMob ad falls through to the fallback provider below
                // instead of giving up.
                if (getMainActivity().getAdmobLockedDown() || !secondInterstitialAd.isLoaded()) {
                    admobFailed = true;
                } else {
                    // The AdMob path returns here. What follows its close is handled by
                    // ReleasesStartAdListener.
                    secondInterstitialAd.show();
                    return;
                }
            }
            if ("bribetra".equals(getMainActivity().getAlternateAds()) || admobFailed) {
                if (!BribeTraInterstitial.isInterstitialReady(getMainActivity())) {
                    // When no fallback interstitial is ready, the user is not kept waiting and
                    // gets the last step dialog at once.
                    showLastStepDialog(false);
                } else {
                    BribeTraInterstitial.showInterstitial(getMainActivity());
                }
            } else {
                showLastStepDialog(false);
            }
        } else {
            showLastStepDialog(false);
        }
    }

    /**
     * Show the last step dialog.
     *
     * @param withCancel Whether the dialog gets a cancel button.
     */
    public final void showLastStepDialog(boolean withCancel) {
        //AdMob if its interstitial is loaded, else the fallback provider if it is ready.
        adReady = getMainActivity().isProviderEnabled(
                ("admob".equals(getMainActivity().getAlternateAds()) && !getMainActivity().getAdmobLockedDown() && interstitialAd.isLoaded()) ?
                        "admob" :
                        (("admob".equals(getMainActivity().getAlternateAds()) || "bribetra".equals(getMainActivity().getAlternateAds())) && BribeTraInterstitial.isInterstitialReady(getMainActivity()) ?
                                "bribetra" :
                                null)
        );
        // The incentive holds only while it is enabled and a provider is ready; once off, it
        // stays off for the life of the fragment.
        incentiveEnabled = incentiveEnabled && adReady;
        // The plain dialog is used only when there is neither an incentive nor a cross-promotion
        // package. Its button still tries an interstitial.
        if (!incentiveEnabled && crossPromotionPackage == null) {
            AlertDialog.Builder lastStepDialog = new AlertDialog.Builder(getActivity());
            lastStepDialog.setTitle(getMainActivity().getMessages().optString("process_laststep_dialog_title"));
            lastStepDialog.setMessage(R.string.process_laststep_dialog_text_safe);
            lastStepDialog.setCancelable(false);
            lastStepDialog.setPositiveButton(com.tapjoy.android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface click, int which) {
                    showInterstitial(ReleasesFragment.this);
                }
            });
            lastStepDialog.create().show();
        } else {
            AlertDialog.Builder lastStepDialog = new AlertDialog.Builder(getActivity());
            lastStepDialog.setTitle(getMainActivity().getMessages().optString("process_laststep_dialog_title"));
            lastStepDialog.setMessage(getMainActivity().getMessages().optString("process_releases_laststep_dialog_text"));
            lastStepDialog.setCancelable(false);
            lastStepDialog.setPositiveButton(com.tapjoy.android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getMainActivity().getAnalytics().logEvent("INC_DIALOG_ACCEPTED", null);
                    // Cross-promotion takes priority over the interstitial whenever a package was
                    // resolved.
                    if (crossPromotionPackage != null) {
                        openCrossPromotion(ReleasesFragment.this);
                    } else {
                        showInterstitial(ReleasesFragment.this);
                    }
                }
            });
            // The cancel button appears only for the re-offer after the incentive interstitial.
            // Cancelling just closes the dialog.
            if (withCancel) {
                lastStepDialog.setNegativeButton(com.tapjoy.android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
            lastStepDialog.create().show();
        }
    }

    /**
     * Show finished dialog.
     */
    public final void showFinishedDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getMainActivity().getMessages().optString("process_finished_dialog_title"));
        alert.setMessage(getMainActivity().getMessages().optString("process_releases_finished_dialog_text"));
        alert.setCancelable(false);
        alert.setPositiveButton(com.tapjoy.android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A configured redirect package replaces the rating dialog. When isSmEnabled is
                // on, this branch shows nothing at all.
                if (appRedirectPackage != null) {
                    if (!getMainActivity().isSmEnabled() && appRedirectPackage != null) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                        alert.setTitle(getMainActivity().getMessages().optString("redirect_app_title"));
                        alert.setMessage(getMainActivity().getMessages().optString("redirect_app_txt"));
                        alert.setCancelable(false);
                        alert.setPositiveButton(com.tapjoy.android.R.string.ok, new ReleasesRedirectListener(ReleasesFragment.this));
                        alert.create().show();
                    }
                } else  if (!getActivity().getSharedPreferences("SETTINGS", 0).getBoolean("RATED", false)) {
                    String body = getString(R.string.rating_dialog_text);
                    if (rateIncentive) {
                        body = StringUtils.appendWithSeparator(body, "\n\n").append(getMainActivity().getMessages().optString("rating_dialog_text_incentivation")).toString();
                    }
                    RatingDialog.Builder rdb = new RatingDialog.Builder();
                    // A forced rating starts at 5 stars with no negative button. Otherwise it
                    // starts at 3 stars and the user can decline.
                    if (forceRatingDialog) {
                        rdb.setStars(5);
                    } else {
                        rdb.setStars(3);
                        rdb.setNegativeText(R.string.rating_dialog_negative_btn);
                    }
                    rdb.setTitleRes(R.string.rating_dialog);
                    rdb.setText(body);
                    rdb.setPositiveRes(R.string.rating_dialog_positive_btn);
                    rdb.setCancelable(false);
                    rdb.setItems(
                            Arrays.asList(getString(R.string.rating_dialog_1_star), getString(R.string.rating_dialog_2_star),
                                    getString(R.string.rating_dialog_3_star), getString(R.string.rating_dialog_4_star),
                                    getString(R.string.rating_dialog_5_star)));
                    RatingDialog rdialog = rdb.create(getActivity());
                    // The fragment is the target so that the dialog's answers arrive in
                    // onRatingAnswer, onRatingNeutral and onRatingNegative.
                    rdialog.setListener(ReleasesFragment.this, 0);
                    rdialog.show();
                }
            }
        });
        alert.show();
    }

    /**
     * Show the cross-promotional app.
     *
     * @param fragment The instance.
     */
    public static void openCrossPromotion(final ReleasesFragment fragment) {
        // If the promoted app is already installed, nothing is opened and the flow moves on to the
        // finished dialog.
        if (AnalyticsTracker.isPackageInstalled(fragment.crossPromotionPackage, fragment.getMainActivity().getPackageManager())) {
            fragment.showFinishedDialog();
        } else {
            AnalyticsTracker.openAppStore(fragment.getMainActivity(), fragment.crossPromotionPackage);
            if (fragment.getActivity() != null) {
                // The follow-up runs only while the fragment is still attached to an activity.
                fragment.getActivity().runOnUiThread(new ReleasesDialogTask(fragment));
            }
        }
    }

    /**
     * Show the interstitial of the selected provider, or the finished dialog if none is ready.
     *
     * @param fragment The instance.
     */
    public static void showInterstitial(final ReleasesFragment fragment) {
        boolean admobFailed = false;
        if ("admob".equals(fragment.getMainActivity().getAlternateAds())) {
            if (fragment.getMainActivity().getAdmobLockedDown() || !fragment.interstitialAd.isLoaded()) {
                admobFailed = true;
            } else {
                // This AdMob path leaves interstitialPending unset. What follows its close is
                // handled by ReleasesFinishAdListener, not by onAdClosed above.
                fragment.interstitialAd.show();
                return;
            }
        }
        // The fallback provider is used when it is selected directly or when AdMob could not show.
        if ("bribetra".equals(fragment.getMainActivity().getAlternateAds()) || admobFailed) {
            if (!BribeTraInterstitial.isInterstitialReady(fragment.getMainActivity())) {
                fragment.showFinishedDialog();
            } else {
                // This flag has to be set before presenting, so that onAdClosed treats this close
                // as the last step interstitial.
                fragment.interstitialPending = true;
                BribeTraInterstitial.showInterstitial(fragment.getMainActivity());
            }
        } else {
            fragment.showFinishedDialog();
        }
    }
}
