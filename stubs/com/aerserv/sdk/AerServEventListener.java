// Stand-in for the AerServ (InMobi) SDK: hears an ad's events.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List<Object> args);
}
