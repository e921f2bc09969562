/*
 * Wraps one interstitial ad. The constructor builds an e4ShJAO76Y holder on the application
 * context and an InterstitialController over it, and every public method acts through that
 * controller. Loading checks dependencies and the state machine, then reuses an existing
 * InterstitialLoader if there is one. Otherwise it chooses between binding AdsMessengerService and
 * loading in the current process. Readiness is read from the loader or from the state machine, and
 * showing goes through the bound service, an existing loader or a newly created one.
 */
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;

import com.facebook.ads.internal.ipc.AdsMessengerService;

import app.ads.core.AdProcessUtils;

import java.io.File;
import java.util.EnumSet;

public class hCtzXGaOigqhCnyPKHB implements UX6MPcZKbE4D {

    public final com.facebook.ads.impl.interstitial.InterstitialController mC2aBa23KjupeHjlBuTqvzeyf;
    public final com.facebook.ads.impl.interstitial.e4ShJAO76Y FwmIziMH0aaGK5UQmsh1bn;

    
    /**
     * The holder is created first because the controller takes it as its only argument, and it is
     * given the application context rather than the passed one.
     */
    public hCtzXGaOigqhCnyPKHB(Context context, String placementId) {
        FwmIziMH0aaGK5UQmsh1bn = new com.facebook.ads.impl.interstitial.e4ShJAO76Y(context.getApplicationContext(), this, placementId);
        mC2aBa23KjupeHjlBuTqvzeyf = new com.facebook.ads.impl.interstitial.InterstitialController(FwmIziMH0aaGK5UQmsh1bn);
    }

    /**
     * Runs when the garbage collector finalizes this object and hands off to the controller's
     * TD6grT2cw3tqxeMm.
     */
    @Override
    public void finalize() {
        mC2aBa23KjupeHjlBuTqvzeyf.TD6grT2cw3tqxeMm();
    }

    public void FwmIziMH0aaGK5UQmsh1bn() {
        EnumSet<e4ShJAO76Y> enumSet = e4ShJAO76Y.GdkSkJzO81F8;
        com.facebook.ads.impl.interstitial.InterstitialController adController = this.mC2aBa23KjupeHjlBuTqvzeyf;
        // Checks indices 0 and 1 against the controller's context, and a non-null result ends the
        // load with code 10 and MISSING_DEPENDENCIES_ERROR.
        com.facebook.ads.impl.adtypes.JHgTMnyJuBVSmTa8ODo error =
                AdProcessUtils.getError(adController.Wpcsr5rwW4ci79kv, new Integer[]{0, 1});
        if (error != null) {
            adController.Wpcsr5rwW4ci79kv(10, com.facebook.ads.impl.adtypes.AdErrorType.MISSING_DEPENDENCIES_ERROR, error.FwmIziMH0aaGK5UQmsh1bn);
        } else if (!adController.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv(com.facebook.ads.impl.interstitial.AdStateMachine.YFYwrfVGjpRChMz.LOADING, "load()")) {
            adController.GdkSkJzO81F8.Wpcsr5rwW4ci79kv(this);
            com.facebook.ads.impl.interstitial.InterstitialLoader adLoader = adController.WzgcZWLSpR;
            if (adLoader != null) {
                // An existing loader takes the request directly, so none of the process selection
                // below runs.
                adLoader.Wpcsr5rwW4ci79kv(enumSet, null);
                return;
            }
            com.facebook.ads.impl.interstitial.e4ShJAO76Y adDataHolder = adController.GdkSkJzO81F8;
            adDataHolder.WzgcZWLSpR = enumSet;
            // The holder keeps the requested set for whichever path loads below.
            adDataHolder.Q7XFnivB0D7BKaiGWV9CJy0YZNN = null;
            Context ownerContext = adDataHolder.Wpcsr5rwW4ci79kv;
            // decide whether the ad is loaded through the separate ads process
            boolean bl;
            if (com.facebook.ads.impl.nhQC86hXFY9.UX6MPcZKbE4D.mC2aBa23KjupeHjlBuTqvzeyf) {
                bl = true;
            } else if (com.facebook.ads.impl.nhQC86hXFY9.UX6MPcZKbE4D.kqQW8JzQ7xED2KA) {
                com.facebook.ads.impl.THOgGhY0QqW.BMAiKoIMtRDo.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv(adController.Wpcsr5rwW4ci79kv, "ipc", 2308, new Exception("Multiprocess support is off"));
                bl = false;
            } else if (!com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.kqQW8JzQ7xED2KA(ownerContext)
                    || com.facebook.ads.impl.nhQC86hXFY9.UX6MPcZKbE4D.GdkSkJzO81F8++ <= 0
                    && com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(ownerContext)
                    .Wpcsr5rwW4ci79kv("adnw_request_first_ad_from_main_process", true)) {
                // Stays in process when the F4JnKqXBuhKRPzb check fails. It also stays in process
                // on the very first request when "adnw_request_first_ad_from_main_process" is
                // true, which is its default. The counter is post-incremented, so the first call
                // compares 0 and every later call compares at least 1.
                bl = false;
            } else {
                Context controllerContext = adController.Wpcsr5rwW4ci79kv;
                boolean markerExists;
                try {
                    // A failure to read the files directory is logged with code 2304 and treated
                    // as an absent marker.
                    markerExists = new File(controllerContext.getFilesDir(), "com.facebook.ads.ipc").exists();
                } catch (Exception e) {
                    com.facebook.ads.impl.THOgGhY0QqW.BMAiKoIMtRDo.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv(controllerContext, "ipc", 2304, e);
                    markerExists = false;
                }
                // The post-increment runs only when the marker is missing. The first miss compares
                // 0 and still tries to create the marker, and later misses go to the else branch.
                if (markerExists || com.facebook.ads.impl.nhQC86hXFY9.UX6MPcZKbE4D.WzgcZWLSpR++ <= 0) {
                    bl = AdProcessUtils.createMarkerFile(adController.Wpcsr5rwW4ci79kv);
                } else {
                    // A missing marker reaches this check with counters 2, 3 and so on, so the log
                    // fires once, on the third miss overall.
                    if (com.facebook.ads.impl.nhQC86hXFY9.UX6MPcZKbE4D.WzgcZWLSpR == 3) {
                        com.facebook.ads.impl.THOgGhY0QqW.BMAiKoIMtRDo.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv(adController.Wpcsr5rwW4ci79kv, "ipc", 2307, new Exception("Marker file not created after 3 requests."));
                    }
                    bl = false;
                }
            }
            if (bl) {
                com.facebook.ads.impl.interstitial.JuN5VEf9iPtkFWF1IduULSKtL serviceConnection = adController.FwmIziMH0aaGK5UQmsh1bn;
                // If the service is already bound, the controller proceeds immediately without
                // binding again.
                if (serviceConnection.FwmIziMH0aaGK5UQmsh1bn) {
                    adController.FwmIziMH0aaGK5UQmsh1bn();
                } else {
                    serviceConnection.mC2aBa23KjupeHjlBuTqvzeyf = true;
                    // The pending flag is set before binding. The final argument 1 is
                    // Context.BIND_AUTO_CREATE.
                    serviceConnection.FwmIziMH0aaGK5UQmsh1bn = serviceConnection.kqQW8JzQ7xED2KA.bindService(new Intent(serviceConnection.kqQW8JzQ7xED2KA, AdsMessengerService.class), serviceConnection.WzgcZWLSpR, 1);
                    // A refused bind is logged with code 2303 and clears the pending flag before
                    // notifying the connection's GdkSkJzO81F8.
                    if (!serviceConnection.FwmIziMH0aaGK5UQmsh1bn) {
                        com.facebook.ads.impl.THOgGhY0QqW.BMAiKoIMtRDo.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv(serviceConnection.kqQW8JzQ7xED2KA, "ipc", 2303, new Exception("Context.bind() returned false."));
                        serviceConnection.mC2aBa23KjupeHjlBuTqvzeyf = false;
                        serviceConnection.GdkSkJzO81F8.mC2aBa23KjupeHjlBuTqvzeyf();
                    }
                }
            } else {
                adController.mC2aBa23KjupeHjlBuTqvzeyf();
            }
        }
    }

    /**
     * Prefers the loader's own flag and otherwise reports true only in the LOADED state.
     */
    public boolean Wpcsr5rwW4ci79kv() {
        com.facebook.ads.impl.interstitial.InterstitialController adController = this.mC2aBa23KjupeHjlBuTqvzeyf;
                com.facebook.ads.impl.interstitial.InterstitialLoader adLoader = adController.WzgcZWLSpR;
        return adLoader != null ? adLoader.FwmIziMH0aaGK5UQmsh1bn : adController.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv == com.facebook.ads.impl.interstitial.AdStateMachine.YFYwrfVGjpRChMz.LOADED;
    }

    public boolean mC2aBa23KjupeHjlBuTqvzeyf() {
        com.facebook.ads.impl.interstitial.InterstitialController adController = this.mC2aBa23KjupeHjlBuTqvzeyf;
        // A true result from the move to SHOWING blocks the show, so the method returns false.
        boolean errorObtained = adController.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv(com.facebook.ads.impl.interstitial.AdStateMachine.YFYwrfVGjpRChMz.SHOWING, "show()");
        boolean shown = false;
        if (!errorObtained) {
            adController.GdkSkJzO81F8.Wpcsr5rwW4ci79kv(this);
            if (adController.FwmIziMH0aaGK5UQmsh1bn.FwmIziMH0aaGK5UQmsh1bn) {
                // With the service bound, show is sent as message 1011 and counted as shown.
                adController.Wpcsr5rwW4ci79kv(1011, null);
                shown = true;
            } else {
                com.facebook.ads.impl.interstitial.InterstitialLoader adLoader = adController.WzgcZWLSpR;
                if (adLoader != null) {
                    shown = adLoader.Wpcsr5rwW4ci79kv();
                } else {
                    // A new loader is created and started, but this path still returns false.
                    adController.WzgcZWLSpR = new com.facebook.ads.impl.interstitial.InterstitialLoader(adController.GdkSkJzO81F8, adController, adController.mC2aBa23KjupeHjlBuTqvzeyf);
                    adController.WzgcZWLSpR.Wpcsr5rwW4ci79kv();
                }
            }
        }
        return shown;
    }
}
