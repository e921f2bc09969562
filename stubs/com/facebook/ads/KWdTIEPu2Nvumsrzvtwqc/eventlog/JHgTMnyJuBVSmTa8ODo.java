// Stand-in for the Audience Network SDK's event-logger interface.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.eventlog;

public interface JHgTMnyJuBVSmTa8ODo {
}
