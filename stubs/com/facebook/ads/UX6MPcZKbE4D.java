// Stand-in for the Audience Network SDK's public Ad interface.
package com.facebook.ads;

public interface UX6MPcZKbE4D {
}
