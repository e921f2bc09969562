// Stand-in for the Audience Network SDK's HTTP response (its status code).
package com.facebook.ads.impl.THOgGhY0QqW.network;

public class OGFTDv4Yr1vD0kF5Op0S {
    public final int Wpcsr5rwW4ci79kv;

    public OGFTDv4Yr1vD0kF5Op0S(int status) {
        this.Wpcsr5rwW4ci79kv = status;
    }
}
