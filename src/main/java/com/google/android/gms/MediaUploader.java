package com.google.android.gms;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class MediaUploader {

  public TypedReader backend;


  public int chunkIndex;


  public long totalSize;


  public Byte terminator;


  public InputStream content;


  public boolean finished;


  public sb request;


  public long bytesSent;

  /** The length of the media content, valid once {@link #sizeKnown} is set. */
  public long size;

  /** Whether {@link #size} has been read from the content. */
  public boolean sizeKnown;


  public byte[] buffer;


  public final UploadContent source;


  public final RequestFactory transport;


  /**
   * 10485760 = 10 × 1024 × 1024 bytes, i.e. 10 MiB per chunk.
   */
  public final int chunkSize = 10485760;


  public int attempts = 1;

  /** The HTTP method, defaults to POST. */
  public String method = "POST";


  public qb metadata = new qb();

  public MediaUploader(
      UploadContent source, HttpMethodValidator transport, RequestInitializer httpRequestInitializer) {
    // source and transport must be non-null, while the initializer may be null.
    Objects.requireNonNull(source);
    this.source = source;
    Objects.requireNonNull(transport);
    this.transport =
        httpRequestInitializer == null
            ? new RequestFactory(transport, null)
            : new RequestFactory(transport, httpRequestInitializer);
  }

  public String contentType = "*";

  /**
   * Returns {@code true} if the length of the media content is not negative.
   */
  public final boolean isSizeKnown() throws IOException {
    // A negative length means the length is unknown.
    return getSize() >= 0;
  }

  /**
   * Clears the content of the current request and sets its content range header.
   * @throws NullPointerException if there is no current request
   */
  public void cancelUpload() {
    Checks.checkNotNull(request, "The current request should not be null");
    request.content = new EmptyBody();
    request.headers.setContentRange("bytes */" + contentType);
  }

  /**
   * Returns the length of the media content, reading it from the source only once.
   */
  public long getSize() throws IOException {
    // The length is cached after the first read, so the source is queried at most once, even when
    // it reports a negative length.
    if (!sizeKnown) {
      size = source.getLength();
      sizeKnown = true;
    }
    return size;
  }
}
