/*
 * Reads characters from a ByteSource and picks the charset lazily on the first read. A leading
 * UTF-8, UTF-16 or UTF-32 byte order mark is skipped and selects its charset; with no mark the
 * fallback charset is used. The first read wraps the source's input stream in an
 * InputStreamReader, and later reads and close reuse it. A close before any read closes the source
 * directly.
 */
package com.google.android.gms;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class CharsetDetectingReader extends Reader {
    public final Charset fallbackCharset;
    /**
     * Set by close; every later read throws IOException, whether or not a delegate was ever
     * created.
     */
    public boolean closed;
    public final ByteSource source;
    /**
     * Null until the first read. Once it is set, closing it also closes the wrapped stream, which
     * is why close skips the source in that case.
     */
    public InputStreamReader delegateReader;

    public CharsetDetectingReader(ByteSource source, Charset charset) {
        this.source = source;
        this.fallbackCharset = charset;
    }

    @Override
    public final void close() throws IOException {
        this.closed = true;
        if (this.delegateReader != null) {
            this.delegateReader.close();
        } else {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] buffer, int offset, int length) throws IOException {
        if (this.closed) {
            throw new IOException("Stream closed");
        }
        Reader reader = this.delegateReader;
        if (reader == null) {
            // Skip a leading byte order mark and use the charset it names.
            Charset charset = this.fallbackCharset;
            ByteSequence bom = IoUtil.UTF_8_BOM;
            ByteSource src = this.source;
            // Checks run in a fixed order and stop at the first match, so at most one mark is
            // skipped.
            if (src.startsWith(bom)) {
                // Skips exactly the mark's length, so decoding starts at the first real character.
                src.skip(bom.data.length);
                charset = IoUtil.UTF_8;
            } else {
                bom = IoUtil.UTF_16_BE_BOM;
                if (src.startsWith(bom)) {
                    src.skip(bom.data.length);
                    charset = IoUtil.UTF_16_BE;
                } else {
                    bom = IoUtil.UTF_16_LE_BOM;
                    if (src.startsWith(bom)) {
                        src.skip(bom.data.length);
                        charset = IoUtil.UTF_16_LE;
                    } else {
                        bom = IoUtil.UTF_32_BE_BOM;
                        if (src.startsWith(bom)) {
                            src.skip(bom.data.length);
                            charset = IoUtil.UTF_32_BE;
                        } else {
                            bom = IoUtil.UTF_32_LE_BOM;
                            if (src.startsWith(bom)) {
                                src.skip(bom.data.length);
                                charset = IoUtil.UTF_32_LE;
                            }
                        }
                    }
                }
            }
            // Wraps the stream only after any skip, so the delegate never sees the mark. With no
            // mark it decodes from the first byte with the fallback charset.
            InputStreamReader created = new InputStreamReader(src.inputStream(), charset);
            this.delegateReader = created;
            reader = created;
        }
        return reader.read(buffer, offset, length);
    }
}
