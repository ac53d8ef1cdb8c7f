/*
 * Declares nine abstract operations on messages: mutability, merging, creation, comparison,
 * hashing, initialization checks, sizing, and parsing from a CodedStream or a byte range.
 */
package com.google.android.gms;

public interface MessageSchema3 {
    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    Config newMessageInfo();

    boolean equals(Config first, Config second);

    int hashCode(MessageValue value);

    boolean isInitialized(Object message);

    int getSerializedSize(Config config);

    void parseFrom(Object message, CodedStream stream)
            throws InvalidMessageException;

    void parseInto(Object message, byte[] data, int offset, int limit, RequestRecord record);
}
