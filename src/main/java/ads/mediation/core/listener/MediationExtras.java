/*
 * Deprecated interface with no methods; it serves only as a type.
 */
package ads.mediation.core.listener;

@Deprecated
public interface MediationExtras {
}
