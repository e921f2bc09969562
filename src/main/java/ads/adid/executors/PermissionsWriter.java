/*
 * Writes a fixed list of permission strings into a Bundle under the key android_permissions.
 */
package ads.adid.executors;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsWriter implements BundleWriter {
    public final ArrayList permissions;

    public PermissionsWriter(ArrayList arrayList) {
        this.permissions = arrayList;
    }

    /**
     * The argument must be a Bundle, or the cast throws ClassCastException.
     */
    @Override
    public final void write(Object obj) {
        ((Bundle) obj).putStringArrayList("android_permissions", this.permissions);
    }
}
