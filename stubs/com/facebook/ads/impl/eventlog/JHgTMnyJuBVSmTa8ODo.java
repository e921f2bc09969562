// Stand-in for the Audience Network SDK's event-logger interface.
package com.facebook.ads.impl.eventlog;

public interface JHgTMnyJuBVSmTa8ODo {
}
