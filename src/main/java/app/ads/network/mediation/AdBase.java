/*
 * Empty interface with no members; InterstitialShowListener extends it.
 */
package app.ads.network.mediation;

public interface AdBase {
	
}
