/*
 * Marker interface extending AdListener without adding any methods.
 */
package com.facebook.ads;

public interface j7fMMpjYq3NrjYPIgenAHLMp extends AdListener {
}
