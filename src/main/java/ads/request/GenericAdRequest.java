package ads.request;

import common.util.DeviceUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import app.ads.core.AdIdCache;
import app.ads.core.AdProcessUtils;
import app.ads.core.owner;
import app.ads.core.ErrorReporter;
import app.ads.core.SdkConfig;
import app.ads.sdk.core.web.UserAgentUtils;
import app.ads.sdk.model.AdvertisingIdInfo;
import ad.model.ActionKinds.AdInfo;
import app.ads.sdk.model.config.IdType;
import app.ads.network.model.consent.ConsentStatus;
import ads.placement.PlacementRef;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.format.AdFormatEntry;
import ad.banner.show.ConfigStore;
import app.ads.sdk.store.advertising.BannerParams;
import app.ads.sdk.privacy.state.AppHolder;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for requests whose body is built by toJson; cachedFormat, adFormatEntry and
 * adRequested are optional context added to the description, the body and error reports.
 */
public abstract class GenericAdRequest extends BaseAdRequest {

    public AdFormat cachedFormat;
    public AdFormatEntry adFormatEntry;
    public Boolean adRequested;

    public GenericAdRequest() {
    }

    /**
     * The attempt that sees the flag is not counted, so the retry budget is unchanged by this
     * detour.
     */
    @Override
    public final void request(boolean sync) {
        // After a failed attempt over https, clear the flag, undo this attempt and reschedule over
        // http instead of running
        if (SdkConfig.useHttps && attemptCount > 1) {
            SdkConfig.useHttps = false;
            attemptCount--;
            retryLater();
            return;
        }
        super.request(sync);
    }

    @Override
    public final String describe() {
        // With both formats set the result reads "name - formatId - entryId"; the entry id is
        // added only when a format is present.
        String description = getRequestName();
        if (cachedFormat != null) {
            description += " - " + cachedFormat.key;
            if (adFormatEntry != null) {
                description += " - " + adFormatEntry.placementId;
            }
        }
        return description;
    }

    public Long getCacheTime() {
        // Same lookup as getCachedInfo; null when nothing is cached, and the body then carries a
        // null "lct".
        AdInfo cachedAdInfo = ConfigStore.getInstance().getValue(true, false);
        if (cachedAdInfo == null) {
            return null;
        }
        return cachedAdInfo.timestamp;
    }

    public AdInfo getCachedInfo() {
        return ConfigStore.getInstance().getValue(true, false);
    }

    /**
     * Builds the body, with the subclass's keys, for the consent held by AppHolder.
     */
    public final JSONObject getCachedFormatJson() throws JSONException {
        return toJson(AppHolder.getInstance().getPlacementId());
    }

    /**
     * Body has "a" for app, "d" for device, "s" for SDK, and consent, cache and format fields at
     * the top level. Identifiers pass through DeviceUtils.hashId with the cached AdInfo before they
     * are added.
     */
    public JSONObject toJson(PlacementRef PlacementRef) throws JSONException {
        int versionCode;
        String packageName;
        String version;

        packageName = owner.appContext.getPackageName();
        // A missing package leaves versionCode at 0 and versionName null; both keys are still
        // written.
        versionCode = 0;
        try {
            versionCode = owner.appContext.getPackageManager().getPackageInfo(owner.appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        version = null;
        try {
            version = owner.appContext.getPackageManager().getPackageInfo(owner.appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        JSONObject requestJson = new JSONObject();
        JSONObject aJson = new JSONObject();
        aJson.put("pa", packageName);
        aJson.put("vc", versionCode);
        aJson.put("vn", version);
        requestJson.put("a", aJson);

        final AdInfo AdInfo = getCachedInfo();

        String imei = null;
        final AdInfo dInfo = ConfigStore.getInstance().getValue(true, true);
        // The Android ID is read only when a second cached entry exists and matches the first for
        // the AndroidId type.
        if (AdInfo != null && dInfo != null && AdInfo.matches(dInfo, IdType.AndroidId)) {
            imei = Settings.Secure.getString(owner.appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        // Uses the AdInfo from getCachedInfo as the hashing input.
        String androidId = imei != null ? DeviceUtils.hashId(AdInfo, imei) : null;

        String advId = null;
        boolean limitedTracking = false;
        final AdvertisingIdInfo info = BannerParams.getInstance().getInfo();
        if (info != null) {
            advId = info.adId;
            if (advId != null) {
                advId = DeviceUtils.hashId(AdInfo, advId);
            }
            limitedTracking = info.limitTracking;
        }
        final String userAgent = UserAgentUtils.getUserAgent(owner.appContext);

        // Defaults to 3 for release "1.5" and when reading SDK_INT fails verification.
        int sdkVersion = 3;
        if (!Build.VERSION.RELEASE.startsWith("1.5")) {
            try {
                sdkVersion = Build.VERSION.SDK_INT;
            } catch (VerifyError e) {
            }
        }
        String builderVersion = Build.VERSION.RELEASE;

        final String plainImei = DeviceUtils.getImei(owner.appContext);
        String imeiMd5 = null;
        if (plainImei != null) {
            imeiMd5 = AdProcessUtils.hash("MD5", plainImei);
        }

        String imeiMd5Hashed = null;
        String imeiSha1Hashed = null;
        // The raw IMEI is read again for each digest; the pre-check only gates whether "im" and
        // "is" are produced. Each value is MD5 or SHA-1 of the IMEI, then passed through hashId.
        if (imeiMd5 != null) {
            imeiMd5 = DeviceUtils.getImei(owner.appContext);
            if (imeiMd5 != null) {
                imeiMd5 = AdProcessUtils.hash("MD5", imeiMd5);
            }
            imeiMd5Hashed = DeviceUtils.hashId(AdInfo, imeiMd5);

            String imeiRaw = DeviceUtils.getImei(owner.appContext);
            if (imeiRaw != null) {
                imeiRaw = AdProcessUtils.hash("SHA-1", imeiRaw);
            }
            imeiSha1Hashed = DeviceUtils.hashId(AdInfo, imeiRaw);
        }

        final String macRaw = DeviceUtils.getMacAddress(owner.appContext);
        String macMd5 = null;
        if (macRaw != null) {
            macMd5 = AdProcessUtils.hash("MD5", macRaw);
        }

        String macMd5Hashed = null;
        String macSha1Hashed = null;
        // Same pattern as the IMEI block: MD5 and SHA-1 of the MAC, each then passed through
        // hashId, sent as "mm" and "ms".
        if (macMd5 != null) {
            String macMd5Raw = DeviceUtils.getMacAddress(owner.appContext);
            if (macMd5Raw != null) {
                macMd5Raw = AdProcessUtils.hash("MD5", macMd5Raw);
            }
            macMd5Hashed = DeviceUtils.hashId(AdInfo, macMd5Raw);

            String macSha1Raw = DeviceUtils.getMacAddress(owner.appContext);
            if (macSha1Raw != null) {
                macSha1Raw = AdProcessUtils.hash("SHA-1", macSha1Raw);
            }
            macSha1Hashed = DeviceUtils.hashId(AdInfo, macSha1Raw);
        }

        final int displayWidth = DeviceUtils.getDisplayMetrics(owner.appContext).widthPixels;
        final int displayHeight = DeviceUtils.getDisplayMetrics(owner.appContext).heightPixels;
        final DisplayMetrics metrics = DeviceUtils.getDisplayMetrics(owner.appContext);
        // Takes the larger of the horizontal and vertical dpi, truncated; xdpi 320.5 and ydpi
        // 318.2 give 320.
        final int displayDiagonal = (int) Math.max(metrics.xdpi, metrics.ydpi);
        final float displayDensity = DeviceUtils.getDisplayMetrics(owner.appContext).density;
        final NetworkInfo activeNetwork = DeviceUtils.getActiveNetworkInfo(owner.appContext);
        // Type and subtype stay null without an active network; JSONObject.put with null drops the
        // key.
        Integer networkInfoType = null;
        if (activeNetwork != null) {
            networkInfoType = activeNetwork.getType();
        }
        final NetworkInfo activeNetworkInfo = DeviceUtils.getActiveNetworkInfo(owner.appContext);
        Integer networkInfoSubtype = null;
        if (activeNetworkInfo != null) {
            networkInfoSubtype = activeNetworkInfo.getSubtype();
        }
        final String mcc_mnc = ((TelephonyManager) owner.appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        final String carrierName = ((TelephonyManager) owner.appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        final TelephonyManager tm = (TelephonyManager) owner.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm.getSimCountryIso();
        // The SIM country is kept when present, and on CDMA phones even when empty; otherwise the
        // network country is tried, then the locale country.
        if ((country != null && (country.length() != 0))
                || tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
        } else {
            country = tm.getNetworkCountryIso();
        }
        if (country == null || country.length() == 0) {
            country = owner.appContext.getResources().getConfiguration().locale.getCountry();
        }
        if (country != null) {
            // Upper-cased with Locale.US so the result does not depend on the device locale;
            // anything past two characters is cut, so "usa" becomes "US".
            country = country.toUpperCase(Locale.US);
        }
        if (country != null && country.length() > 2) {
            country = country.substring(0, 2);
        }
        String language = owner.appContext.getResources().getConfiguration().locale.getLanguage();
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        final String make = Build.MANUFACTURER;
        final String model = Build.MODEL;
        final String product = Build.PRODUCT;
        final String cpuAbi = Build.CPU_ABI;

        ConsentStatus consentStatus = PlacementRef.config;

        JSONObject dJson = new JSONObject();
        dJson.put("s", sdkVersion);
        dJson.put("v", builderVersion);
        if (imeiMd5Hashed != null) {
            dJson.put("im", imeiMd5Hashed);
            dJson.put("is", imeiSha1Hashed);
        }
        if (macMd5Hashed != null) {
            dJson.put("mm", macMd5Hashed);
            dJson.put("ms", macSha1Hashed);
        }
        dJson.put("sw", displayWidth);
        dJson.put("sh", displayHeight);
        dJson.put("sd", displayDiagonal);
        dJson.put("sdf", displayDensity);
        dJson.put("nt", networkInfoType);
        dJson.put("nst", networkInfoSubtype);
        dJson.put("ma", make);
        dJson.put("mo", model);
        dJson.put("p", product);
        dJson.put("cp", cpuAbi);
        dJson.put("ai", advId);
        dJson.put("lat", limitedTracking);
        // Identifying fields are only sent once consent is accepted
        if (consentStatus != null && consentStatus == ConsentStatus.ACCEPTED) {
            if (androidId != null) {
                dJson.put("a", androidId);
            }
            dJson.put("bua", userAgent);
            dJson.put("c", country);
            dJson.put("l", language);
            dJson.put("no", mcc_mnc);
            dJson.put("non", carrierName);
        }
        requestJson.put("d", dJson);

        String pk = AdIdCache.getAdvertisingId();
        JSONObject sJson = new JSONObject();
        sJson.put("pk", pk);
        sJson.put("v", "2.8.10");
        sJson.put("t", "Java");
        requestJson.put("s", sJson);

        ConsentStatus status = PlacementRef.config;
        // Consent code and placement id are sent only when a consent status exists.
        if (status != null) {
            requestJson.put("c", status.code);
            requestJson.put("cn", PlacementRef.placementId);
        }
        requestJson.put("lct", getCacheTime());
        if (cachedFormat != null) {
            requestJson.put("at", cachedFormat.key);
            if (adFormatEntry != null) {
                requestJson.put("ast", adFormatEntry.placementId);
            }
            // "at", "ast" and "ar" appear only when cachedFormat is set.
            requestJson.put("ar", adRequested);
        }
        // Client time in epoch milliseconds at build time.
        requestJson.put("t", System.currentTimeMillis());

        return requestJson;
    }

    @Override
    public void onFailure(Throwable ex) {
        ErrorReporter.report("GenericBribeTraRequest.run", cachedFormat, adFormatEntry, adRequested, ex);
    }
}
