// Stand-in for play-services-basement's SafeParcelReader: reads an object written to a parcel field by field.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

public final class SafeParcelReader {
    /** Reads the object's header and returns the position where its data ends. */
    public static int readHeader(Parcel parcel) {
        // This stub skips the real reader's checks of the header's field id and bounds, which
        // throw on a bad parcel.
        int size = readSize(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    /** A field's size is the upper half of its header, or the next int when that half is all ones. */
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Parcel read to " + parcel.dataPosition() + ", object ends at " + end);
        }
    }
}
