package app.mediation.ironsource;

import android.app.Activity;

import com.bribetra.sdk.ironsource.IronSourceMediationAdapter;

import app.ads.network.util.manifest.ManifestEditor;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.AdNetworkAdapter;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class IronSourceAdapterBase implements AdAdapter {

    public IronSourceMediationAdapter mediationAdapter;
    public Activity currentActivity;
    public IronSourceAdConfig adConfig;
    public AdErrorMapper errorMapper = new AdErrorMapper(this);

    public IronSourceAdapterBase(IronSourceMediationAdapter adNetworkAdapter) {
        this.mediationAdapter = adNetworkAdapter;
    }

    @Override
    public void setActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /**
     * Declares the permissions and activities the IronSource SDK needs in the manifest.
     */
    @Override
    public void declareManifestEntries() throws AdLoadException {
        // Reads the activity set by setActivity, so setActivity has to run first; the
        // ManifestEditor is built from it together with the adapter's network name.
        Activity activity = this.currentActivity;

        ManifestEditor manifestEdit = new ManifestEditor(getAdapter().getNetworkName(), activity);
        manifestEdit.addPermission("android.permission.INTERNET");
        manifestEdit.addPermission("android.permission.ACCESS_NETWORK_STATE");

        // Each activity gets its own property map, sized to the number of entries put into it: two
        // here, three for the two translucent activities below.
        HashMap<String, String> controllerActivityProperties = new HashMap<>(2);
        controllerActivityProperties.put("android:configChanges", "orientation|screenSize");
        controllerActivityProperties.put("android:hardwareAccelerated", "true");
        manifestEdit.addActivity("com.ironsource.sdk.controller.ControllerActivity", controllerActivityProperties);

        HashMap<String, String> interstitialActivityProperties = new HashMap<>(3);
        interstitialActivityProperties.put("android:configChanges", "orientation|screenSize");
        interstitialActivityProperties.put("android:hardwareAccelerated", "true");
        interstitialActivityProperties.put("android:theme", "@android:style/Theme.Translucent");
        manifestEdit.addActivity("com.ironsource.sdk.controller.InterstitialActivity", interstitialActivityProperties);

        HashMap<String, String> openUrlActivityProperties = new HashMap<>(3);
        openUrlActivityProperties.put("android:configChanges", "orientation|screenSize");
        openUrlActivityProperties.put("android:hardwareAccelerated", "true");
        openUrlActivityProperties.put("android:theme", "@android:style/Theme.Translucent");
        manifestEdit.addActivity("com.ironsource.sdk.controller.OpenUrlActivity", openUrlActivityProperties);

        // The permissions and activities above are only queued on the editor; they reach the
        // manifest when apply is called, so this call has to stay last.
        manifestEdit.apply();
    }

    @Override
    public AdUnitConfig getConfig() {
        return this.adConfig;
    }

    @Override
    public AdNetworkAdapter getAdapter() {
        return this.mediationAdapter;
    }

    @Override
    public void setAdEventListener(AdEventListener adEventListener) {
        // Events go to the AdErrorMapper field's listener, not to this class, so replacing
        // errorMapper after this call drops the listener.
        this.errorMapper.loadListener = adEventListener;
    }

    @Override
    public void configure(JSONObject publisherRequest) throws AdConfigException {
        // A null request is rejected with the network name in the exception before any
        // IronSourceAdConfig is built, so adConfig keeps its previous value.
        if (publisherRequest == null)
            throw new AdException(this.mediationAdapter.getNetworkName());
        this.adConfig = new IronSourceAdConfig(publisherRequest);
    }

    @Override
    public void setAdEvent(AdEvent eventListener) {

    }

    @Override
    public boolean handleError(AdLoadError e) {
        // No load error is ever claimed here; subclasses override this to handle their own.
        return false;
    }
}
