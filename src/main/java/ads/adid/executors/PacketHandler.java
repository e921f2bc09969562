/*
 * Contract for handlers that accept messages or timestamped channel buffers and report a type
 * string.
 */
package ads.adid.executors;

import java.nio.ByteBuffer;

public interface PacketHandler {
    void handle(Message msg);

    void handleBuffer(Channel channel, ByteBuffer buffer, long timestamp, BufferInfo info);

    String getType();
}
