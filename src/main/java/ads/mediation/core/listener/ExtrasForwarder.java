/*
 * On each extras change, reads a Bundle from zzb(adapter).impl.getExtras() and hands it to
 * onExtras of the MediationRewardedVideoAdListener that zza(adapter) returns.
 */
package ads.mediation.core.listener;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;

import ads.mediation.platform.services.adid.executors.MediationRewardedVideoAdListener;
import ads.mediation.platform.services.sdk.reward.ExtrasListener;

public final class ExtrasForwarder extends ExtrasListener {
   public final AbstractAdViewAdapter adapter;

   public ExtrasForwarder(AbstractAdViewAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onExtrasChanged() {
      // When either lookup is null, the change is dropped without error instead of throwing.
      if(AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
         Bundle extras = AbstractAdViewAdapter.zzb(this.adapter).impl.getExtras();
         ((MediationRewardedVideoAdListener)AbstractAdViewAdapter.zza(this.adapter)).onExtras(extras);
      }

   }
}
