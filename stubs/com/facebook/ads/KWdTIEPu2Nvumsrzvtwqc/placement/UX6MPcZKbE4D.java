// Stand-in for the Audience Network SDK's served placement.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.placement;

public class UX6MPcZKbE4D {
}
