/*
 * Byte sink that is also a WritableByteChannel. Each write method returns a Job so calls can be
 * chained, and buffer returns a SinkBuffer.
 */
package com.google.android.gms;

import java.nio.channels.WritableByteChannel;

public interface Job extends ByteSink, WritableByteChannel {
    SinkBuffer buffer();

    Job write(ByteSequence bytes);

    Job write(byte[] bArr);

    Job writeBytes(int i, byte[] bArr);

    Job writeByte(int i);

    Job writeShort(int i);

    Job writeInt(int i);

    Job writeLong(long j);

    Job writeDecimalLong(long j);

    Job writeUtf8(String str);

    @Override
    void flush() throws StreamIOException;
}
