// Stand-in for the phenotype flag library's per-package flag address (play-services-measurement, not served).
package app.flags;

import android.net.Uri;

public final class FlagUris {
    public static Uri forPackage(String packageName) {
        return Uri.fromParts("package", packageName, null);
    }
}
