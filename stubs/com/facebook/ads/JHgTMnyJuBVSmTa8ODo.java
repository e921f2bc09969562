// Stand-in for the Audience Network SDK's public AdListener interface.
package com.facebook.ads;

public interface JHgTMnyJuBVSmTa8ODo {
}
