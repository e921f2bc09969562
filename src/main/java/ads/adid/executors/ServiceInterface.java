/*
 * Marks a Binder IInterface type that declares no members of its own.
 */
package ads.adid.executors;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
