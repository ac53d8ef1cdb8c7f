/*
 * Response body that reports a stored content type and length but refuses raw reading: source()
 * always throws IllegalStateException.
 */
package com.google.android.gms;

public final class ConvertedResponseBody extends HttpBody {
  public final Status2 source;
  public final long length;

  public ConvertedResponseBody(Status2 contentType, long contentLength) {
    source = contentType;
    length = contentLength;
  }

  @Override
  public Status2 contentType() {
    return source;
  }

  @Override
  public long contentLength() {
    return length;
  }

  @Override
  public BodySource source() {
    throw new IllegalStateException("Cannot read raw response body of a converted body.");
  }
}
