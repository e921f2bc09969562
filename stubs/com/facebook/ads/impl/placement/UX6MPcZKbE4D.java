// Stand-in for the Audience Network SDK's served placement.
package com.facebook.ads.impl.placement;

public class UX6MPcZKbE4D {
}
