// Stand-in for the phenotype flag library's flag factory bound to one package (play-services-measurement, not served).
package app.flags;

import android.net.Uri;

public final class PackageFlagContext {
    public final Uri uri;

    public PackageFlagContext(Uri uri) {
        this.uri = uri;
    }
}
