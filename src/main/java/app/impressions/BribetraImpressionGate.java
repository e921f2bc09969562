/*
 * Runs when a document fetch finishes and reads the stored impression count, treating a missing
 * document as zero. If the count is strictly above the threshold, it marks Bribetra as available
 * on the activity. A failed fetch only logs the error.
 */
package app.impressions;

import android.util.Log;

import com.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.services.store.document.DocumentResult;

public final class BribetraImpressionGate implements OnCompleteListener<DocumentResult> {
	public final MainActivity activity;
	public final long threshold;

	public BribetraImpressionGate(long threshold, MainActivity activity) {
		this.threshold = threshold;
		this.activity = activity;
	}

	@Override
	public void onComplete(Task<DocumentResult> task) {
		if (task.isSuccessful()) {
			DocumentResult document = task.getResult();
			long impressionCount = 0L;
			if (document.exists()) {
				Log.d("ADCTR", "DocumentSnapshot data: " + document.getData());
				impressionCount = (long) document.getData().get("impressions");
			}
			// The comparison is strict: with a threshold of 5, a count of 5 leaves Bribetra
			// unavailable and 6 enables it.
			if (impressionCount > threshold)
				activity.setBribetraAvailable(true);
		} else
			Log.e("ADCTR", "get failed with ", task.getException());
	}
}
