package app.marker;

import app.rpc.options.MarkerInterface;

/**
 * Empty subtype of MarkerInterface; implementing it adds no methods to satisfy.
 */
public interface AdInfo extends MarkerInterface {

}
