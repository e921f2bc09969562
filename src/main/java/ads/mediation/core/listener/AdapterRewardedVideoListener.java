/*
 * Relays each RewardedVideoListener callback for one AbstractAdViewAdapter to a
 * MediationRewardedVideoAdListener. Every callback gets a RewardedAdapterListener from
 * AbstractAdViewAdapter.zza(adapter), casts it to MediationRewardedVideoAdListener and calls the
 * matching method with the adapter as the first argument. That object must implement
 * MediationRewardedVideoAdListener, or the cast throws ClassCastException, and it must be
 * non-null, or the call throws NullPointerException.
 */
package ads.mediation.core.listener;

import com.google.ads.mediation.AbstractAdViewAdapter;

import ads.mediation.platform.services.adid.executors.MediationRewardedVideoAdListener;
import ads.mediation.platform.services.sdk.reward.Reward;
import ads.mediation.platform.services.sdk.reward.RewardedVideoListener;
import ads.mediation.platform.services.sdk.reward.bridge.RewardedAdapterListener;

public final class AdapterRewardedVideoListener implements RewardedVideoListener {
   /**
    * The adapter passed as the source of every relayed event and used for each lookup.
    */
   public final AbstractAdViewAdapter adapter;

   public AdapterRewardedVideoListener(AbstractAdViewAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onRewarded(Reward reward) {
      // The reward object is passed on unchanged.
      RewardedAdapterListener listener = AbstractAdViewAdapter.zza(this.adapter);
      AbstractAdViewAdapter adapter = this.adapter;
      ((MediationRewardedVideoAdListener)listener).onRewarded(adapter, reward);
   }

   @Override
   public final void onRewardedVideoAdClosed() {
      RewardedAdapterListener listener = AbstractAdViewAdapter.zza(this.adapter);
      AbstractAdViewAdapter adapter = this.adapter;
      ((MediationRewardedVideoAdListener)listener).onAdClosed(adapter);
      // Runs only after the close event has been delivered. It calls zza with the adapter and
      // null, a step no other callback here takes, not even a failure to load.
      AbstractAdViewAdapter.zza(this.adapter, null);
   }

   @Override
   public final void onRewardedVideoAdFailedToLoad(int errorCode) {
      RewardedAdapterListener listener = AbstractAdViewAdapter.zza(this.adapter);
      AbstractAdViewAdapter adapter = this.adapter;
      ((MediationRewardedVideoAdListener)listener).onAdFailedToLoad(adapter, errorCode);
   }

   @Override
   public final void onRewardedVideoAdLeftApplication() {
      RewardedAdapterListener listener = AbstractAdViewAdapter.zza(this.adapter);
      AbstractAdViewAdapter adapter = this.adapter;
      ((MediationRewardedVideoAdListener)listener).onAdLeftApplication(adapter);
   }

   @Override
   public final void onRewardedVideoAdLoaded() {
      RewardedAdapterListener listener = AbstractAdViewAdapter.zza(this.adapter);
      AbstractAdViewAdapter adapter = this.adapter;
      ((MediationRewardedVideoAdListener)listener).onAdLoaded(adapter);
   }

   @Override
   public final void onRewardedVideoAdOpened() {
      RewardedAdapterListener listener = AbstractAdViewAdapter.zza(this.adapter);
      AbstractAdViewAdapter adapter = this.adapter;
      ((MediationRewardedVideoAdListener)listener).onAdOpened(adapter);
   }

   @Override
   public final void onRewardedVideoCompleted() {
      RewardedAdapterListener listener = AbstractAdViewAdapter.zza(this.adapter);
      AbstractAdViewAdapter adapter = this.adapter;
      ((MediationRewardedVideoAdListener)listener).onVideoCompleted(adapter);
   }

   @Override
   public final void onRewardedVideoStarted() {
      RewardedAdapterListener listener = AbstractAdViewAdapter.zza(this.adapter);
      AbstractAdViewAdapter adapter = this.adapter;
      ((MediationRewardedVideoAdListener)listener).onVideoStarted(adapter);
   }
}
