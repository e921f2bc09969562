package app.marker;

import app.rpc.options.MarkerInterface;

/**
 * Declares no members; it only adds a type usable wherever MarkerInterface is expected.
 */
public interface MarkerInterfaceOne extends MarkerInterface {

}
