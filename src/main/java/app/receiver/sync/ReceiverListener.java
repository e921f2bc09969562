/*
 * Declares an empty interface with no methods in this package.
 */
package app.receiver.sync;

public interface ReceiverListener {
}
