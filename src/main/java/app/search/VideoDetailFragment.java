package app.search;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import free.videotube.playtube.videoder.video.downloader.R;

import java.util.Arrays;

import app.ads.network.InterstitialListener;
import app.common.util.text.StringUtils;
import app.consent.UserConsent;
import app.core.base.shared.tools.analytics.AnalyticsTracker;
import app.model.VideoItem;
import app.widget.rating.RatingDialog;
import app.widget.rating.listener.RatingDialogListener;
import lib.adnetwork.BribeTraInterstitial;

/**
 * Detail screen for one VideoItem. Each action runs through an optional start ad, a timed spinner,
 * a last-step dialog, a finish ad, a finished dialog and a rating or redirect dialog.
 * handleCompletion then acts on downloadAction.
 */
public class VideoDetailFragment extends BaseFragment
        implements RatingDialogListener {
    public VideoItem videoItem;
    public Button primaryButton;
    public Button secondaryButton;
    public boolean downloadFinished = false;
    public ProgressDialog progressDialog;
    public AlertDialog loadingDialog;
    /**
     * Volatile because the ad error callback writes it while the polling threads in
     * loadInterstitialAd read it. Without it, a poll loop could keep a stale false and never see
     * the failure.
     */
    public volatile boolean interstitialFailed = false;
    public AlertDialog alertDialog;
    public boolean adRequested = false;
    public boolean adClicked = false;
    public InterstitialAd finishInterstitialAd;
    public InterstitialAd interstitialAd;
    /**
     * Set by each click handler before beginProcessing. Every later dialog and handleCompletion
     * read it, and a null value makes handleCompletion do nothing.
     */
    public Action downloadAction;
    public boolean incentiveEnabled = false;
    public boolean adReady = false;
    public boolean ctLowerEnabled = false;
    public boolean adShown = false;
    public String crossPromoPackage;
    public boolean forceCrossPromo = false;
    public boolean forceRating = false;
    public boolean promoEnabled = false;
    public boolean rateIncentive = false;
    /**
     * Comes from remote config with a 2000 ms default. It is unboxed when passed to postDelayed,
     * so it must not be null.
     */
    public Long processWaitMillis;
    public String appRedirectPackage;
    public String promoKey;
    public Long downloadId;
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The -1 default stands for an intent without the extra.
            long extraDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The broadcast fires for any finished download. Only the id stored by startDownload
            // is handled, and it is set before the receiver is registered, so unboxing it here
            // does not hit null.
            if (downloadId == extraDownloadId) {
                downloadFinished = true;
                progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.progress_finished_title);
                builder.setMessage(R.string.progress_finished_text);
                builder.setPositiveButton(R.string.btn_open, new DownloadsClickListener(VideoDetailFragment.this));
                builder.setNegativeButton(com.tapjoy.android.R.string.cancel, null);
                builder.create().show();
            }
        }
    };

    /**
     * The item must be Serializable. It is read back under the same "DATA" key in onCreateView.
     */
    public static VideoDetailFragment newInstance(VideoItem item) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", item);
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void completeStep(VideoDetailFragment fragment) {
        fragment.handleCompletion();
    }

    public static void openVideo(VideoDetailFragment fragment, VideoItem item) {
        fragment.openVideoUrl(item);
    }

    public static String padNumber(VideoDetailFragment fragment, String value, int length) {
        return fragment.padLeft(value, length);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments exist only when the fragment was made by newInstance.
        videoItem = (VideoItem) getArguments().getSerializable("DATA");
        return inflater.inflate(R.layout.layout_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView imageView = view.findViewById(R.id.imageView);
        RequestCreator imageLoader =
                Picasso.get().load(videoItem.imageUrl);
        imageLoader.centerCrop();
        // fit() waits until the view is measured and supplies the target size that centerCrop
        // needs.
        imageLoader.fit();
        imageLoader.into(imageView, null);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside video mode, a tap on the image opens the URL with no ads or dialogs.
                if (getMainActivity().isVideoModeEnabled()) {
                    downloadAction = Action.STREAM;
                    beginProcessing(VideoDetailFragment.this);
                } else {
                    openVideoUrl(videoItem);
                }
            }
        });

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(videoItem.title);
        TextView txtDesc = view.findViewById(R.id.txtDesc);
        txtDesc.setText(videoItem.description);

        // The AdMob path keeps separate interstitials for the start and the finish of the flow.
        // The other interstitial is loaded on both paths so it can stand in when AdMob cannot
        // show.
        if ("admob".equals(getMainActivity().getAlternateAds())) {
            finishInterstitialAd = new InterstitialAd(getActivity());
            finishInterstitialAd.setAdUnitId(getMainActivity().getAdConfig().interstitialUnitId);
            finishInterstitialAd.loadAd(AnalyticsTracker.getAdRequest(getMainActivity()));
            finishInterstitialAd.setAdListener(new VideoFinishAdListener(this));

            interstitialAd = new InterstitialAd(getActivity());
            interstitialAd.setAdUnitId(getMainActivity().getAdConfig().interstitialUnitId);
            interstitialAd.loadAd(AnalyticsTracker.getAdRequest(getMainActivity()));
            interstitialAd.setAdListener(new VideoStartAdListener(this));

            loadInterstitialAd();
        } else {
            loadInterstitialAd();
        }

        // In video mode, btnOne streams and btnTwo downloads, and btnTwo is hidden under
        // maintenance. Otherwise btnOne saves the thumbnail, and btnTwo downloads or, under
        // maintenance, just opens the URL.
        if (getMainActivity().isVideoModeEnabled()) {
            primaryButton = view.findViewById(R.id.btnOne);
            primaryButton.setText(R.string.video_btn_download);
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadAction = Action.STREAM;
                    beginProcessing(VideoDetailFragment.this);
                }
            });
            if (getMainActivity().isMaintenanceEnabled()) {
                view.findViewById(R.id.btnTwo).setVisibility(View.GONE);
            } else {
                secondaryButton = view.findViewById(R.id.btnTwo);
                secondaryButton.setText(getMainActivity().getMessages().optString("btn_download"));
                secondaryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadAction = Action.DOWNLOAD;
                        beginProcessing(VideoDetailFragment.this);
                    }
                });
            }
        } else {
            primaryButton = view.findViewById(R.id.btnOne);
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadAction = Action.THUMB;
                    beginProcessing(VideoDetailFragment.this);
                }
            });
            secondaryButton = view.findViewById(R.id.btnTwo);
            if (!getMainActivity().isMaintenanceEnabled()) {
                secondaryButton.setText(getMainActivity().getMessages().optString("btn_download"));
            }
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getMainActivity().isMaintenanceEnabled()) {
                        openVideoUrl(videoItem);
                    } else {
                        downloadAction = Action.DOWNLOAD;
                        beginProcessing(VideoDetailFragment.this);
                    }
                }
            });
        }

        // Each flag is on only when its config value is exactly 1. ctLower and forceCross default
        // to on, the others to off.
        incentiveEnabled = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "incEnabled", 0) == 1;
        ctLowerEnabled = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "ctLower", 1) == 1;
        crossPromoPackage = AnalyticsTracker.getStringConfig(getMainActivity().getRemoteConfigComponent(), "crossPromotion", (String) null);
        // A null package here means no cross promotion later.
        crossPromoPackage = AnalyticsTracker.resolvePackage(crossPromoPackage, getMainActivity().getPackageManager());
        forceCrossPromo = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "forceCross", 1) == 1;
        forceRating = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "forceRT", 0) == 1;
        appRedirectPackage = AnalyticsTracker.getStringConfig(getMainActivity().getRemoteConfigComponent(), "appRedirect", (String) null);
        rateIncentive = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "rateInc", 0) == 1;
        processWaitMillis = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "processWait", 2000L);
        promoEnabled = AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "promoEnabled", 0) == 1;
        promoKey = AnalyticsTracker.getStringConfig(getMainActivity().getRemoteConfigComponent(), "promoKey", "");

        // Maintenance overrides remote config for these values only. ctLower and cross promotion
        // are kept.
        if (getMainActivity().isMaintenanceEnabled()) {
            incentiveEnabled = false;
            forceRating = false;
            rateIncentive = false;
            promoEnabled = false;
            appRedirectPackage = null;
        }
    }

    public void fetchVideoData() {
        VideoLoadTask task = new VideoLoadTask(this, getMainActivity());
        task.enabled = true;
        task.execute(videoItem.url);
    }

    /**
     * onAdClosed branches on adRequested. It is true when showFinishInterstitial showed the ad and
     * false when beginProcessing did. The second branch waits for the next ad, then starts the
     * timed progress.
     */
    public final void loadInterstitialAd() {
        BribeTraInterstitial.loadInterstitial(new InterstitialListener() {
            @Override
            public void onAdClosed() {
                // Clear any earlier load error so it cannot end the wait for the next ad at once.
                interstitialFailed = false;
                if (adRequested) {
                    // Incentive path. When the user closed the ad without clicking it, wait for
                    // another ad and show the last step again, this time with a Cancel button.
                    // Otherwise go straight to the finished dialog.
                    if (adReady && incentiveEnabled && !adClicked) {
                        // The wait sleeps, so it runs off the UI thread. Every dialog change is
                        // posted back with runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    getMainActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                                            ProgressBar progressBar = new ProgressBar(
                                                    getMainActivity(), null, android.R.attr.progressBarStyle);
                                            dialogBuilder.setView(progressBar);
                                            dialogBuilder.setCancelable(false);
                                            loadingDialog = dialogBuilder.create();
                                            loadingDialog.show();
                                        }
                                    });
                                    // Wait until the interstitial is ready before continuing
                                    // (a failed load of it ends the wait as well)
                                    while (!BribeTraInterstitial.isInterstitialReady(getMainActivity())) {
                                        if (interstitialFailed) {
                                            break;
                                        }
                                        Thread.sleep(100);
                                    }
                                    // This runnable is posted after the one that creates
                                    // loadingDialog, and the UI thread runs them in order. So
                                    // loadingDialog is always assigned by the time it is dismissed
                                    // here.
                                    getMainActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.dismiss();
                                            showLastStepDialog(VideoDetailFragment.this, true);
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        showProcessFinishedDialog();
                    }
                    // Reset only after the branch is chosen. The background thread never reads
                    // these flags.
                    adRequested = false;
                    adClicked = false;
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getMainActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                                        ProgressBar progressBar = new ProgressBar(
                                                getMainActivity(), null, android.R.attr.progressBarStyle);
                                        dialogBuilder.setView(progressBar);
                                        dialogBuilder.setCancelable(false);
                                        loadingDialog = dialogBuilder.create();
                                        loadingDialog.show();
                                    }
                                });
                                while (!BribeTraInterstitial.isInterstitialReady(getMainActivity())) {
                                    if (interstitialFailed) {
                                        break;
                                    }
                                    Thread.sleep(100);
                                }
                                getMainActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        showDownloadProgress();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onAdShown() {
                AnalyticsTracker.trackEvent(getMainActivity(), "IMPRESSION", "bribetra");
            }

            @Override
            public void onAdClicked() {
                adClicked = true;
                AnalyticsTracker.trackEvent(getMainActivity(), "CLICK", "bribetra");
                getMainActivity().getAnalytics().logEvent("FLW_INTER_CLICKED", null);
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onError(String message) {
                interstitialFailed = true;
            }
        });
        // Consent is asked on every call, after the listener is set up.
        UserConsent.getInstance().ask(getMainActivity());
    }

    /**
     * The start ad is tried at most once per fragment and only with ctLower on. When an ad is
     * shown, the progress is not started here. The ad's close callback has to continue the flow.
     */
    public static void beginProcessing(final VideoDetailFragment fragment) {
        fragment.getMainActivity().getAnalytics().logEvent("CLICK_START", null);
        if (fragment.ctLowerEnabled && !fragment.adShown) {
            boolean admobFailed = false;
            if ("admob".equals(fragment.getMainActivity().getAlternateAds())) {
                // Fall back to the other interstitial when AdMob is locked down or its ad has not
                // loaded.
                if (fragment.getMainActivity().getAdmobLockedDown() || !fragment.interstitialAd.isLoaded()) {
                    admobFailed = true;
                } else {
                    fragment.interstitialAd.show();
                }
            }
            if (admobFailed || "bribetra".equals(fragment.getMainActivity().getAlternateAds())) {
                if (BribeTraInterstitial.isInterstitialReady(fragment.getMainActivity())) {
                    BribeTraInterstitial.showInterstitial(fragment.getMainActivity());
                } else {
                    fragment.showDownloadProgress();
                }
            } else if (!"admob".equals(fragment.getMainActivity().getAlternateAds())) {
                fragment.showDownloadProgress();
            }
            // Set even when no ad was shown and the progress ran instead. Later clicks then skip
            // the ad step for this fragment.
            fragment.adShown = true;
        } else {
            fragment.showDownloadProgress();
        }
    }

    public static void showFinishInterstitial(final VideoDetailFragment fragment) {
        boolean fallback = false;
        if ("admob".equals(fragment.getMainActivity().getAlternateAds())) {
            if (fragment.getMainActivity().getAdmobLockedDown() || !fragment.finishInterstitialAd.isLoaded()) {
                fallback = true;
            } else {
                fragment.finishInterstitialAd.show();
            }
        }
        if (fallback || "bribetra".equals(fragment.getMainActivity().getAlternateAds())) {
            if (BribeTraInterstitial.isInterstitialReady(fragment.getMainActivity())) {
                // Set before showing so that the close callback takes the finish path, not the
                // start path.
                fragment.adRequested = true;
                BribeTraInterstitial.showInterstitial(fragment.getMainActivity());
            } else {
                fragment.showProcessFinishedDialog();
            }
        } else if (!"admob".equals(fragment.getMainActivity().getAlternateAds())) {
            fragment.showProcessFinishedDialog();
        }
    }

    /**
     * Downloads imageUrl into the public Downloads folder. The file name is the title cut to 30
     * characters, with anything outside letters, digits, "." and "-" turned into "_". Example: "My
     * Clip: Part 1" gives "My_Clip__Part_1", with no extension added.
     */
    public void startDownload() {
        String title = videoItem.title;
        if (title.length() > 30) title = title.substring(0, 30);
        title = title.replaceAll("[^a-zA-Z0-9\\.\\-]", "_");
        DownloadManager downloadManager = (DownloadManager) getMainActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(videoItem.imageUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        request.setTitle(videoItem.title);
        downloadId = downloadManager.enqueue(request);
        // The receiver is registered on each call and unregistered only in onDestroyView.
        getMainActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * The spinner's length is fixed by processWaitMillis and is not tied to any work. Afterwards
     * it is replaced by the last-step dialog without a Cancel button.
     */
    public final void showDownloadProgress() {
        downloadFinished = false;
        progressDialog = new ProgressDialog(getMainActivity());
        progressDialog.setTitle(R.string.dialog_wait_title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getMainActivity().getMessages().optString("progress_download_1"));
        progressDialog.show();
        // A Handler created without arguments uses the calling thread's looper. Here that is the
        // UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                showLastStepDialog(VideoDetailFragment.this, false);
            }
        }, processWaitMillis);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregistering throws when startDownload never ran. That exception is swallowed.
            getMainActivity().unregisterReceiver(downloadReceiver);
        } catch (Exception e) {}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Final step. STREAM opens the URL. DOWNLOAD and THUMB go through StoragePermissionHelper
     * before extracting or saving.
     */
    public final void handleCompletion() {
        if (downloadAction == Action.STREAM) {
            openVideoUrl(videoItem);
        } else if (downloadAction == Action.DOWNLOAD) {
            StoragePermissionHelper.checkAndFetchVideoData(this);
        } else if (downloadAction == Action.THUMB) {
            StoragePermissionHelper.checkAndStartDownload(this);
        }
    }

    public final void openVideoUrl(VideoItem videoItem) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(videoItem.url));
        // Throws ActivityNotFoundException when no installed app handles the URL.
        startActivity(intent);
    }

    /**
     * Not cancelable. STREAM goes straight to the rating step. Other actions first show a second
     * spinner for processWaitMillis.
     */
    public final void showProcessFinishedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getMainActivity().getMessages().optString("process_finished_dialog_title"));
        if (downloadAction == Action.THUMB) {
            builder.setMessage(R.string.process_finished_dialog_text_thumb);
        } else if (downloadAction == Action.STREAM) {
            builder.setMessage(getMainActivity().getMessages().optString("process_streaming_finished_dialog_text"));
        } else {
            builder.setMessage(getMainActivity().getMessages().optString("process_finished_dialog_text"));
        }
        builder.setCancelable(false);
        builder.setPositiveButton(com.tapjoy.android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (downloadAction == Action.STREAM) {
                    showRatingDialog(VideoDetailFragment.this);
                } else {
                    progressDialog = new ProgressDialog(getMainActivity());
                    progressDialog.setTitle(R.string.dialog_wait_title);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(getMainActivity().getMessages().optString("progress_download_2"));
                    progressDialog.show();
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showRatingDialog(VideoDetailFragment.this);
                        }
                    }, processWaitMillis);
                }
            }
        });
        builder.show();
    }

    /**
     * A configured redirect package takes precedence over rating. A stored RATED flag skips the
     * dialog and finishes at once.
     */
    public static void showRatingDialog(final VideoDetailFragment fragment) {
        if (fragment.appRedirectPackage != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(fragment.getMainActivity().getMessages().optString("redirect_app_title"));
            builder.setMessage(fragment.getMainActivity().getMessages().optString("redirect_app_txt"));
            builder.setCancelable(false);
            builder.setPositiveButton(com.tapjoy.android.R.string.ok, new OpenRedirectListener(fragment));
            builder.create().show();
        } else {
            if (fragment.getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("RATED", false)) {
                fragment.handleCompletion();
            } else {
                String message = fragment.getString(R.string.rating_dialog_text);
                if (fragment.rateIncentive) {
                    StringBuilder builder = StringUtils.appendWithSeparator(message, "\n\n");
                    builder.append(fragment.getMainActivity().getMessages().optString("rating_dialog_text_incentivation"));
                    message = builder.toString();
                }
                RatingDialog.Builder dialogBuilder = new RatingDialog.Builder();
                // forceRating passes 5 and leaves out the negative button, so the dialog cannot be
                // declined.
                if (fragment.forceRating) {
                    dialogBuilder.setStars(5);
                } else {
                    dialogBuilder.setStars(3);
                    dialogBuilder.setNegativeText(R.string.rating_dialog_negative_btn);
                }
                dialogBuilder.setTitleRes(R.string.rating_dialog);
                dialogBuilder.setText(message);
                dialogBuilder.setPositiveRes(R.string.rating_dialog_positive_btn);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setDismissable(false);
                // One label per star, in ascending order.
                dialogBuilder.setItems(Arrays.asList(
                        fragment.getString(R.string.rating_dialog_1_star),
                        fragment.getString(R.string.rating_dialog_2_star),
                        fragment.getString(R.string.rating_dialog_3_star),
                        fragment.getString(R.string.rating_dialog_4_star),
                        fragment.getString(R.string.rating_dialog_5_star)
                ));
                RatingDialog dialog = dialogBuilder.create(fragment.getActivity());
                dialog.setListener(fragment, 0);
                dialog.show();
            }
        }
    }

    @Override
    public void onRatingSelected(int stars, String comment) {
        // RATED is stored before branching, so any star answer skips the dialog next time. Neutral
        // and negative answers do not set it.
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_" + stars, null);
        SharedPreferences preferences = getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("RATED", true);
        editor.apply();
        // The threshold comes from remote config with a default of 4. With that default, 1–3 stars
        // get only a thank-you dialog and 4–5 open the store.
        if (stars < AnalyticsTracker.getLongConfig(getMainActivity().getRemoteConfigComponent(), "minRating", 4L)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.rating_dialog_rated);
            builder.setMessage(R.string.rating_dialog_rated_text);
            builder.setCancelable(false);
            builder.setPositiveButton(com.tapjoy.android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    completeStep(VideoDetailFragment.this);
                }
            });
            builder.show();
        } else if (!promoEnabled) {
            AnalyticsTracker.openStore(getActivity());
            handleCompletion();
        } else {
            // An empty promoValue means there is no code: plain text and an OK button. Otherwise
            // the keyword text and a copy-and-continue button are used.
            final String promoValue = AnalyticsTracker.getPromoValue(promoKey);
            String message = getMainActivity().getMessages().optString("rating_dialog_promo_text");
            if (!"".equals(promoValue)) {
                message = getMainActivity().getMessages().optString("rating_dialog_promo_text_keyword");
            }
            SpannableString spannableString = new SpannableString(message);
            try {
                // Bolds the last parenthesised part, brackets included: "Use (ABC) now" bolds
                // "(ABC)". Without "(" or ")", lastIndexOf gives -1 and setSpan throws. That
                // exception is swallowed, and the text stays plain.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.lastIndexOf("("), message.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {}
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.rating_dialog_promo_title);
            builder.setMessage(spannableString);
            builder.setCancelable(false);
            if (!"".equals(promoValue)) {
                builder.setPositiveButton(R.string.btn_copy_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setPrimaryClip(ClipData.newPlainText("code", promoValue));
                        Toast.makeText(getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
                        AnalyticsTracker.openStore(getActivity());
                        completeStep(VideoDetailFragment.this);
                    }
                });
            } else {
                builder.setPositiveButton(com.tapjoy.android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsTracker.openStore(getActivity());
                        completeStep(VideoDetailFragment.this);
                    }
                });
            }
            builder.show();
        }
    }

    @Override
    public void onRatingNeutral() {
        handleCompletion();
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_NEUTRAL", null);
    }

    @Override
    public void onRatingNegative() {
        handleCompletion();
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_NEGATIVE", null);
    }

    /**
     * Left-pads with zeros: ("7", 3) gives "007". A value already as long as length is returned
     * unchanged.
     */
    public final String padLeft(String value, int length) {
        if (value.length() >= length) {
            return value;
        }
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length - value.length()) {
            sb.append('0');
        }
        sb.append(value);
        return sb.toString();
    }

    public static void showLastStepDialog(final VideoDetailFragment fragment, boolean withCancel) {
        MainActivity mainActivity = fragment.getMainActivity();
        String adProvider = fragment.getMainActivity().getAlternateAds();
        // A loaded AdMob ad keeps "admob"; otherwise a ready BribeTra ad is used, or none
        String provider = "admob";
        // finishInterstitialAd exists only on the "admob" path. The first test short-circuits, so
        // it is never dereferenced otherwise. A provider that is neither "admob" nor "bribetra"
        // ends as null.
        if (!"admob".equals(adProvider) || fragment.getMainActivity().getAdmobLockedDown() || !fragment.finishInterstitialAd.isLoaded()) {
            provider = "bribetra";
            if (!"admob".equals(adProvider) && !"bribetra".equals(fragment.getMainActivity().getAlternateAds())
                    || !BribeTraInterstitial.isInterstitialReady(fragment.getMainActivity())) {
                provider = null;
            }
        }
        fragment.adReady = mainActivity.isProviderEnabled(provider);
        // Once no ad is ready, incentiveEnabled stays false until onViewCreated reads the config
        // again.
        fragment.incentiveEnabled = fragment.incentiveEnabled && fragment.adReady;
        // With neither an incentive nor a cross promotion, the plain text and
        // ProcessWithAdListener are used. withCancel is true only on the retry after an unclicked
        // ad.
        if (!fragment.incentiveEnabled && fragment.crossPromoPackage == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(fragment.getMainActivity().getMessages().optString("process_laststep_dialog_title"));
            builder.setMessage(R.string.process_laststep_dialog_text_safe);
            builder.setCancelable(false);
            builder.setPositiveButton(com.tapjoy.android.R.string.ok, new ProcessWithAdListener(fragment));
            builder.create().show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(fragment.getMainActivity().getMessages().optString("process_laststep_dialog_title"));
            if (fragment.downloadAction == Action.STREAM) {
                builder.setMessage(fragment.getMainActivity().getMessages().optString("process_streaming_laststep_dialog_text"));
            } else {
                builder.setMessage(fragment.getMainActivity().getMessages().optString("process_laststep_dialog_text"));
            }
            builder.setCancelable(false);
            builder.setPositiveButton(com.tapjoy.android.R.string.ok, new DialogAcceptListener(fragment));
            if (withCancel) {
                builder.setNegativeButton(com.tapjoy.android.R.string.cancel, new NoOpClickListener(fragment));
            }
            builder.create().show();
        }
    }

    /**
     * When the promoted app is installed, skip to the finished dialog. Otherwise open its store
     * page and show the last step again, but only while the fragment is still attached.
     */
    public static void openCrossPromo(final VideoDetailFragment fragment) {
        if (AnalyticsTracker.isPackageInstalled(fragment.crossPromoPackage, fragment.getMainActivity().getPackageManager())) {
            fragment.showProcessFinishedDialog();
        } else {
            AnalyticsTracker.openAppStore(fragment.getMainActivity(), fragment.crossPromoPackage);
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new LastStepDialogTask(fragment));
            }
        }
    }

    public enum Action {
        THUMB,
        DOWNLOAD,
        STREAM
    }
}
