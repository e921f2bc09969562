// Stand-in for Cloud Firestore's DocumentSnapshot: a read document, which may not exist.
package app.services.store.document;

import java.util.Map;

public final class DocumentResult {
    public final Map<String, Object> data;

    public DocumentResult(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
