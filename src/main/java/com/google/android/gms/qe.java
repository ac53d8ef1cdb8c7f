/*
 * Wraps an input stream so that every byte read is also written to a pe built from the given
 * logger and limit. Closing closes that pe before the underlying stream.
 */
package com.google.android.gms;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class qe extends FilterInputStream {
   public final pe aUx;

   public qe(InputStream stream, Logger logger, int limit) {
      super(stream);
      Level level = Level.CONFIG;
      this.aUx = new pe(logger, limit);
   }

   public final void close() throws IOException {
      this.aUx.close();
      super.close();
   }

   public final int read() throws IOException {
      int value = super.read();
      // The single-byte read forwards its result even when it is -1 at end of stream, whereas the
      // array read forwards only positive counts.
      this.aUx.write(value);
      return value;
   }

   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int count = super.read(buffer, offset, length);
      if(count > 0) {
         this.aUx.write(buffer, offset, count);
      }

      return count;
   }
}
