// Stand-in for the AerServ (InMobi) SDK: the events an ad reports.
package com.aerserv.sdk;

public enum AerServEvent {
    AD_LOADED, AD_FAILED, PRELOAD_READY, AD_IMPRESSION, AD_CLICKED, AD_DISMISSED
}
