/*
 * Updates a stored impression count once a document fetch finishes. An "IMPRESSION" event adds one
 * to the stored value and starts from zero when no document exists. Every other event type writes
 * zero. After a successful fetch the new count is saved through the store, while a failed fetch
 * only logs the error.
 */
package app.impressions;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.services.store.document.DocumentResult;
import app.services.store.document.DocumentStore;

import java.util.HashMap;
import java.util.Map;

public final class ImpressionCounter implements OnCompleteListener<DocumentResult> {

	public final String type;
	public final DocumentStore store;

	public ImpressionCounter(String eventType, DocumentStore store) {
		this.type = eventType;
		this.store = store;
	}

	@Override
	public void onComplete(Task<DocumentResult> task) {
		if (task.isSuccessful()) {
			DocumentResult document = task.getResult();
			long impressionCount = 0L;
			if ("IMPRESSION".equals(this.type)) {
				impressionCount = 1L;
				if (document.exists()) {
					Log.d("ADCTR", "DocumentSnapshot data: " + document.getData());
					// A stored value of 4 becomes 5 here, and a missing document saves 1.
					impressionCount += (long) document.getData().get("impressions");
				}
			} else if ("CLICK".equals(this.type)) {
				// any type other than an impression resets the count to zero
			}
			// This runs for every event type, so a non-impression event overwrites the stored
			// count with zero.
			Map<String, Object> dataToSave = new HashMap<>();
			dataToSave.put("impressions", impressionCount);
			store.save(dataToSave);
		} else
			Log.e("ADCTR", "get failed with ", task.getException());

	}
}
