/*
 * Final ResourceListener exposing a mutable string-keyed attribute map whose reference cannot be
 * replaced.
 */
package ads.mediation.sdk.app.core.lifecycle.markers;

import java.util.HashMap;

import ads.mediation.core.listener.ResourceListener;

@Deprecated
public final class AttributeExtras implements ResourceListener {
    public final HashMap<String, Object> attributes = new HashMap<>();
}
