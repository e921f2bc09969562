/*
 * Builds the common JSON body that ad requests send: app package and version, a device block of
 * hashed identifiers with screen, network and locale data, an SDK block with the app key, consent
 * and cache fields, and a timestamp. Subclasses extend toJson by calling super.toJson and adding
 * keys, and buildRequestBody supplies the consent argument from ConsentStore. request may switch
 * the shared https flag off and reschedule before any attempt runs. describe and onFailure both
 * use the optional format context held in the three public fields.
 */
package ads.request;

import common.util.DeviceUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import app.ads.core.AppKeyCache;
import app.ads.core.AdProcessUtils;
import app.ads.core.SdkContext;
import app.ads.core.ErrorReporter;
import app.ads.core.SdkConfig;
import app.ads.sdk.core.web.UserAgentUtils;
import app.ads.sdk.model.AdvertisingIdInfo;
import ad.model.ActionKinds.ServerConfig;
import app.ads.sdk.model.config.IdType;
import app.ads.network.model.consent.ConsentStatus;
import ads.placement.PlacementRef;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.format.AdFormatEntry;
import ad.banner.show.ConfigStore;
import app.ads.sdk.store.advertising.AdvertisingIdStore;
import app.ads.sdk.privacy.state.ConsentStore;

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
    /**
     * Boxed, so it can be null; JSONObject.put with a null value drops the key, so "ar" is then
     * absent from the body.
     */
    public Boolean adRequested;

    public GenericAdRequest() {
    }

    @Override
    public final void request(boolean sync) {
        // After a failed attempt over https, clear the flag, undo this attempt and reschedule over
        // http instead of running
        if (SdkConfig.useHttps && attemptCount > 1) {
            // useHttps is a static on SdkConfig, so turning it off affects every later request,
            // not just this one. Example: attemptCount 2 becomes 1 and the request is rescheduled;
            // on the next run useHttps is false and super.request proceeds.
            SdkConfig.useHttps = false;
            attemptCount--;
            retryLater();
            return;
        }
        super.request(sync);
    }

    @Override
    public final String describe() {
        String description = getRequestName();
        // Example result: "FillRateReport - key - id". The placement id is appended only when
        // cachedFormat is also set.
        if (cachedFormat != null) {
            description += " - " + cachedFormat.key;
            if (adFormatEntry != null) {
                description += " - " + adFormatEntry.placementId;
            }
        }
        return description;
    }

    public Long getCacheTime() {
        // Same lookup as getCachedConfig; null when nothing is cached, and the body then carries a
        // null "lct".
        ServerConfig storedConfig = ConfigStore.getInstance().getValue(true, false);
        if (storedConfig == null) {
            return null;
        }
        // This timestamp goes into the body as "lct".
        return storedConfig.timestamp;
    }

    public ServerConfig getCachedConfig() {
        // Same store lookup as getCacheTime; toJson compares this result with the getValue(true,
        // true) result before it reads the Android ID.
        return ConfigStore.getInstance().getValue(true, false);
    }

    /**
     * Builds the body, with the subclass's keys, for the consent held by ConsentStore.
     */
    public final JSONObject buildRequestBody() throws JSONException {
        return toJson(ConsentStore.getInstance().getConsent());
    }

    /**
     * Body has "a" for app, "d" for device, "s" for SDK, and consent, cache and format fields at
     * the top level. Identifiers pass through DeviceUtils.hashId with the cached ServerConfig before they
     * are added.
     */
    public JSONObject toJson(PlacementRef PlacementRef) throws JSONException {
        int versionCode;
        String packageName;
        String version;

        packageName = SdkContext.appContext.getPackageName();
        // If the package lookup throws NameNotFoundException, versionCode stays 0 and version
        // stays null, and the null makes put drop "vn".
        versionCode = 0;
        try {
            versionCode = SdkContext.appContext.getPackageManager().getPackageInfo(SdkContext.appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        version = null;
        try {
            version = SdkContext.appContext.getPackageManager().getPackageInfo(SdkContext.appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        JSONObject requestJson = new JSONObject();
        JSONObject appJson = new JSONObject();
        appJson.put("pa", packageName);
        appJson.put("vc", versionCode);
        appJson.put("vn", version);
        requestJson.put("a", appJson);

        final ServerConfig cachedConfig = getCachedConfig();

        String rawAndroidId = null;
        final ServerConfig currentConfig = ConfigStore.getInstance().getValue(true, true);
        // The Android ID is read only when both configs exist and match for IdType.AndroidId;
        // otherwise androidId stays null and "a" is never added.
        if (cachedConfig != null && currentConfig != null && cachedConfig.matches(currentConfig, IdType.AndroidId)) {
            rawAndroidId = Settings.Secure.getString(SdkContext.appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        // Uses the ServerConfig from getCachedConfig as the hashing input.
        String androidId = rawAndroidId != null ? DeviceUtils.hashId(cachedConfig, rawAndroidId) : null;

        String advId = null;
        boolean limitedTracking = false;
        final AdvertisingIdInfo info = AdvertisingIdStore.getInstance().getInfo();
        // With no advertising-id info, advId stays null, so "ai" is dropped, and "lat" is sent as
        // false.
        if (info != null) {
            advId = info.adId;
            if (advId != null) {
                advId = DeviceUtils.hashId(cachedConfig, advId);
            }
            limitedTracking = info.limitTracking;
        }
        final String userAgent = UserAgentUtils.getUserAgent(SdkContext.appContext);

        // Starts at 3 and stays there when the release string starts with "1.5" or when reading
        // SDK_INT throws VerifyError; otherwise it holds SDK_INT.
        int sdkVersion = 3;
        if (!Build.VERSION.RELEASE.startsWith("1.5")) {
            try {
                sdkVersion = Build.VERSION.SDK_INT;
            } catch (VerifyError e) {
            }
        }
        String builderVersion = Build.VERSION.RELEASE;

        final String plainImei = DeviceUtils.getImei(SdkContext.appContext);
        String imeiMd5 = null;
        if (plainImei != null) {
            imeiMd5 = AdProcessUtils.hash("MD5", plainImei);
        }

        String imeiMd5Hashed = null;
        String imeiSha1Hashed = null;
        // The first MD5 only decides whether this block runs. Inside, the IMEI is read again for
        // each digest, so "im" carries hashId of its MD5 and "is" carries hashId of its SHA-1.
        if (imeiMd5 != null) {
            imeiMd5 = DeviceUtils.getImei(SdkContext.appContext);
            if (imeiMd5 != null) {
                imeiMd5 = AdProcessUtils.hash("MD5", imeiMd5);
            }
            imeiMd5Hashed = DeviceUtils.hashId(cachedConfig, imeiMd5);

            String imeiRaw = DeviceUtils.getImei(SdkContext.appContext);
            if (imeiRaw != null) {
                imeiRaw = AdProcessUtils.hash("SHA-1", imeiRaw);
            }
            imeiSha1Hashed = DeviceUtils.hashId(cachedConfig, imeiRaw);
        }

        final String macRaw = DeviceUtils.getMacAddress(SdkContext.appContext);
        String macMd5 = null;
        if (macRaw != null) {
            macMd5 = AdProcessUtils.hash("MD5", macRaw);
        }

        String macMd5Hashed = null;
        String macSha1Hashed = null;
        // Same pattern as the IMEI: the first MD5 gates the block, and "mm" and "ms" carry hashId
        // of fresh MD5 and SHA-1 digests of the MAC address.
        if (macMd5 != null) {
            String macMd5Raw = DeviceUtils.getMacAddress(SdkContext.appContext);
            if (macMd5Raw != null) {
                macMd5Raw = AdProcessUtils.hash("MD5", macMd5Raw);
            }
            macMd5Hashed = DeviceUtils.hashId(cachedConfig, macMd5Raw);

            String macSha1Raw = DeviceUtils.getMacAddress(SdkContext.appContext);
            if (macSha1Raw != null) {
                macSha1Raw = AdProcessUtils.hash("SHA-1", macSha1Raw);
            }
            macSha1Hashed = DeviceUtils.hashId(cachedConfig, macSha1Raw);
        }

        final int displayWidth = DeviceUtils.getDisplayMetrics(SdkContext.appContext).widthPixels;
        final int displayHeight = DeviceUtils.getDisplayMetrics(SdkContext.appContext).heightPixels;
        final DisplayMetrics metrics = DeviceUtils.getDisplayMetrics(SdkContext.appContext);
        // Takes the larger of the two axis densities and truncates it; for example, xdpi 401.3 and
        // ydpi 403.4 give 403.
        final int displayDpi = (int) Math.max(metrics.xdpi, metrics.ydpi);
        final float displayDensity = DeviceUtils.getDisplayMetrics(SdkContext.appContext).density;
        final NetworkInfo activeNetwork = DeviceUtils.getActiveNetworkInfo(SdkContext.appContext);
        Integer networkInfoType = null;
        // Both network fields are boxed and stay null without an active network, so "nt" and "nst"
        // are then dropped by put.
        if (activeNetwork != null) {
            networkInfoType = activeNetwork.getType();
        }
        final NetworkInfo activeNetworkInfo = DeviceUtils.getActiveNetworkInfo(SdkContext.appContext);
        Integer networkInfoSubtype = null;
        if (activeNetworkInfo != null) {
            networkInfoSubtype = activeNetworkInfo.getSubtype();
        }
        final String mccMnc = ((TelephonyManager) SdkContext.appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        final String carrierName = ((TelephonyManager) SdkContext.appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        final TelephonyManager tm = (TelephonyManager) SdkContext.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm.getSimCountryIso();
        // The SIM country is kept when it is non-empty, and for CDMA phones even when it is empty.
        // Otherwise the network country is used, and the locale country comes after that if the
        // result is still null or empty.
        if ((country != null && (country.length() != 0))
                || tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
        } else {
            country = tm.getNetworkCountryIso();
        }
        if (country == null || country.length() == 0) {
            country = SdkContext.appContext.getResources().getConfiguration().locale.getCountry();
        }
        if (country != null) {
            country = country.toUpperCase(Locale.US);
        }
        // Uppercasing uses Locale.US so the result does not depend on the device locale; "usa"
        // becomes "USA" and then "US".
        if (country != null && country.length() > 2) {
            country = country.substring(0, 2);
        }
        String language = SdkContext.appContext.getResources().getConfiguration().locale.getLanguage();
        // Falls back to the JVM default locale only when the configuration locale reports a null
        // language.
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        final String make = Build.MANUFACTURER;
        final String model = Build.MODEL;
        final String product = Build.PRODUCT;
        final String cpuAbi = Build.CPU_ABI;

        // PlacementRef must not be null, since reading config from it would throw; a null config
        // leaves out the consent-gated device fields and the top-level "c" and "cn".
        ConsentStatus consentStatus = PlacementRef.config;

        JSONObject deviceJson = new JSONObject();
        deviceJson.put("s", sdkVersion);
        deviceJson.put("v", builderVersion);
        if (imeiMd5Hashed != null) {
            deviceJson.put("im", imeiMd5Hashed);
            deviceJson.put("is", imeiSha1Hashed);
        }
        if (macMd5Hashed != null) {
            deviceJson.put("mm", macMd5Hashed);
            deviceJson.put("ms", macSha1Hashed);
        }
        deviceJson.put("sw", displayWidth);
        deviceJson.put("sh", displayHeight);
        deviceJson.put("sd", displayDpi);
        deviceJson.put("sdf", displayDensity);
        deviceJson.put("nt", networkInfoType);
        deviceJson.put("nst", networkInfoSubtype);
        deviceJson.put("ma", make);
        deviceJson.put("mo", model);
        deviceJson.put("p", product);
        deviceJson.put("cp", cpuAbi);
        deviceJson.put("ai", advId);
        deviceJson.put("lat", limitedTracking);
        // Identifying fields are only sent once consent is accepted
        if (consentStatus != null && consentStatus == ConsentStatus.ACCEPTED) {
            if (androidId != null) {
                deviceJson.put("a", androidId);
            }
            deviceJson.put("bua", userAgent);
            deviceJson.put("c", country);
            deviceJson.put("l", language);
            deviceJson.put("no", mccMnc);
            deviceJson.put("non", carrierName);
        }
        requestJson.put("d", deviceJson);

        String appKey = AppKeyCache.getAppKey();
        // The SDK block carries the cached app key and fixed version and type strings; a null app
        // key makes put drop "pk".
        JSONObject sdkJson = new JSONObject();
        sdkJson.put("pk", appKey);
        sdkJson.put("v", "2.8.10");
        sdkJson.put("t", "Java");
        requestJson.put("s", sdkJson);

        ConsentStatus status = PlacementRef.config;
        // Same value as consentStatus; "cn" is taken from the placement id of the passed
        // PlacementRef, not from adFormatEntry.
        if (status != null) {
            requestJson.put("c", status.code);
            requestJson.put("cn", PlacementRef.placementId);
        }
        requestJson.put("lct", getCacheTime());
        // Mirrors describe: "at" and "ar" need cachedFormat, and "ast" needs adFormatEntry as
        // well.
        if (cachedFormat != null) {
            requestJson.put("at", cachedFormat.key);
            if (adFormatEntry != null) {
                requestJson.put("ast", adFormatEntry.placementId);
            }
            requestJson.put("ar", adRequested);
        }
        // Wall-clock milliseconds taken when the body is built, so each retry that rebuilds the
        // body sends a new value.
        requestJson.put("t", System.currentTimeMillis());

        return requestJson;
    }

    @Override
    public void onFailure(Throwable ex) {
        // Passes the format context fields, any of which may be null, together with the failure to
        // ErrorReporter.
        ErrorReporter.report("GenericBribeTraRequest.run", cachedFormat, adFormatEntry, adRequested, ex);
    }
}
