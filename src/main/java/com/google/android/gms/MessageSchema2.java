/*
 * Declares the operations on message objects: creating, merging from another message or a byte
 * range, writing, sizing, comparing, hashing, checking initialization and making immutable.
 * Implementations supply all behavior.
 */
package com.google.android.gms;

public interface MessageSchema2 {

  public Object newInstance();

  public void mergeFrom(sw message, sw messageOptions);

  public void mergeFromBytes(Object message, byte[] data, int position, int limit, mt extensionRegistry);

  public void writeTo(Object message, Fw output) throws fw;

  public int getSerializedSize(sw message);

  public boolean messagesEqual(sw message, sw other);

  public int computeHashCode(Object message);

  public boolean isInitialized(Object message);

  public void makeImmutable(Object message);
}
