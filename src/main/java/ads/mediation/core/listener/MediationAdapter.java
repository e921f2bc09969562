/*
 * Deprecated adapter contract giving the Class objects of its server and additional parameter
 * types, plus destroy.
 */
package ads.mediation.core.listener;

@Deprecated
public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends ServerParameters> {
   Class<SERVER_PARAMETERS> getServerParametersType();

   Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();

   void destroy();
}
