/*
 * Interface with no methods of its own, extending the empty AdBase.
 */
package app.ads.network.mediation.listener;

import app.ads.network.mediation.AdBase;

public interface InterstitialShowListener extends AdBase {

}
