/*
 * Empty interface with no members, used as the host parameter type.
 */
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

public interface TEWE7lC2A08QVyK1Fw1 {}
