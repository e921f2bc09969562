// Stand-in for Cloud Firestore's DocumentReference: one document kept on the device (shared
// preferences, numbers as long values) instead of in the remote store.
package app.services.store.document;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class DocumentStore {
    public final SharedPreferences prefs;

    public DocumentStore(Context context, String path) {
        prefs = context.getSharedPreferences("documents_" + path.replace('/', '_'), Context.MODE_PRIVATE);
    }

    public Task<DocumentResult> get() {
        Map<String, Object> data = prefs.getAll().isEmpty() ? null : new HashMap<String, Object>(prefs.getAll());
        return Tasks.forResult(new DocumentResult(data));
    }

    public Task<Void> save(Map<String, Object> data) {
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // Only numbers, kept as longs; Firestore also stores strings, booleans and doubles.
            editor.putLong(entry.getKey(), ((Number) entry.getValue()).longValue());
        }
        editor.apply();
        return Tasks.forResult(null);
    }
}
