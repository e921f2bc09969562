// Stand-in for the Audience Network SDK's event-bus event.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.MyIBR68joUzO;

public class JHgTMnyJuBVSmTa8ODo {
}
