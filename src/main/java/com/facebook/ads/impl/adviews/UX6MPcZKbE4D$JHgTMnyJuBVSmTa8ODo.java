/*
 * Declares no members, so it is usable only as a type.
 */
package com.facebook.ads.impl.adviews;

public interface UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo {
}
