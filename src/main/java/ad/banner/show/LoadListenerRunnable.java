/*
 * Calls a LoadListener's onResult with a value fixed at false, so every run reports a negative
 * result.
 */
package ad.banner.show;

public final class LoadListenerRunnable implements Runnable {
   public final boolean value;
   public final LoadListener listener;

   public LoadListenerRunnable(LoadListener listener) {
      this.listener = listener;
      this.value = false;
   }

   @Override
   public final void run() {
      listener.onResult(value);
   }
}
