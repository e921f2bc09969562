// Stand-in for the Audience Network SDK's internal error-type enum.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.KWdTIEPu2Nvumsrzvtwqc;

public enum UX6MPcZKbE4D {
    MISSING_DEPENDENCIES_ERROR
}
