// Stand-in for Tapjoy's purchase or reward request.
package com.tapjoy;

/**
 * This stub has no methods, while the real request is completed or cancelled through it.
 */
public interface TJActionRequest {
}
