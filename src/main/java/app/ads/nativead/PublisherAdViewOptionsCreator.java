/*
 * Rebuilds PublisherAdViewOptions from a Parcel in the SafeParcel format: the header gives the
 * position where the object ends, then a loop reads tagged fields up to that point, taking field 1
 * as a boolean and fields 2 and 3 as binders, and the three values go to the options constructor.
 */
package app.ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads PublisherAdViewOptions objects from a Parcel.
public final class PublisherAdViewOptionsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel)
    {

        final int endPosition = SafeParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep these defaults, so an empty object yields options
        // built from false and two null binders.
        boolean flag = false;
        IBinder binder = null;
        IBinder otherBinder = null;

        for (; parcel.dataPosition() < endPosition; )
        {
            int fieldHeader = parcel.readInt();

            // The field id is stored in the lower 16 bits of the header.
            int fieldId = ((char) fieldHeader);

            switch (fieldId)
            {

                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;

                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, fieldHeader);
                    break;

                case 3:
                    otherBinder = SafeParcelReader.readIBinder(parcel, fieldHeader);
                    break;

                // Unknown field ids are skipped rather than rejected, so parcels carrying extra
                // fields still parse.
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }

        SafeParcelReader.ensureEnd(parcel, endPosition);
        return new PublisherAdViewOptions(flag, binder, otherBinder);
    }

    @Override
    public final Object[] newArray(final int i)
    {
        return new PublisherAdViewOptions[i];
    }
}
