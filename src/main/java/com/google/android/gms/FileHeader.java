/*
 * Fixed-size header of two ints and two longs that can be saved to and loaded from a file through
 * Data streams. read and write use the same field order (version, count, lastModified, length), 24
 * bytes in the data stream, so a written header reads back field for field. Equality and hashing
 * cover all four fields.
 */
package com.google.android.gms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
	public final int version;

	public final int count;

	public final long lastModified;

	public final long length;

	public FileHeader(int version, int count, long lastModified, long length) {
		this.version = version;
		this.count = count;
		this.lastModified = lastModified;
		this.length = length;
	}

	public static FileHeader read(File file) throws IOException {
		try (DataInputStream stream = new DataInputStream(io.sentry.config.aux.AuX(new FileInputStream(file), file))) {
			// Java evaluates arguments left to right, so the reads fill the constructor in file
			// order; a file shorter than the header ends in EOFException.
			return new FileHeader(stream.readInt(), stream.readInt(), stream.readLong(), stream.readLong());
		}
	}

	public final void write(File file) throws IOException {
		// Any existing file is removed before the new one is opened, and the boolean result of
		// delete is not checked.
		file.delete();
		try (DataOutputStream stream = new DataOutputStream(io.sentry.config.aux.AUX(new FileOutputStream(file), file))) {
			stream.writeInt(version);
			stream.writeInt(count);
			stream.writeLong(lastModified);
			stream.writeLong(length);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || !(obj instanceof FileHeader)) return false;
		FileHeader other = (FileHeader) obj;
		return this.count == other.count && this.lastModified == other.lastModified && this.version == other.version && this.length == other.length;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(count, lastModified, version, length);
	}
}
