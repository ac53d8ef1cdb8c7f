/*
 * Serializes form fields as name=value pairs joined by '&' under the URL-encoded form media type.
 * One routine serves two paths. dispatch writes the pairs into the job's buffer. getDuration
 * writes them into a scratch ProtocolWriter, reads its size and clears it. Names and values are
 * parallel lists, so index i pairs encodedNames[i] with encodedValues[i]. The strings are written
 * as they are, with no escaping here.
 */
package com.google.android.gms;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends ResultSource {
    public static final Status2 MEDIA_TYPE = Status2.parse("application/x-www-form-urlencoded");
    public final List encodedNames;
    public final List encodedValues;

    public FormBody(ArrayList names, ArrayList values) {
        this.encodedNames = Util.immutableList(names);
        this.encodedValues = Util.immutableList(values);
    }

    /**
     * Returns the byte count only when countBytes is true, and 0 otherwise; job may then be null.
     * For example, names [a, bc] and values [1, 2] write "a=1&bc=2", which is 8 bytes. The values
     * list must be at least as long as the names list.
     */
    public final long writeOrCountBytes(Job job, boolean countBytes) {
        ProtocolWriter buffer;
        if (countBytes) {
            buffer = new ProtocolWriter();
        } else {
            buffer = job.getBuffer();
        }
        List list = this.encodedNames;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // '&'
                buffer.writeByte(38);
            }
            buffer.writeUtf8(0, ((String) list.get(i)).length(), (String) list.get(i));
            // '='
            buffer.writeByte(61);
            buffer.writeUtf8(0, ((String) this.encodedValues.get(i)).length(), (String) this.encodedValues.get(i));
        }
        if (countBytes) {
            long byteCount = buffer.size;
            buffer.clear();
            return byteCount;
        }
        return 0L;
    }

    @Override
    public final Status2 createStatus() {
        return MEDIA_TYPE;
    }

    @Override
    public final void dispatch(Job job) {
        writeOrCountBytes(job, false);
    }

    @Override
    public final long getDuration() {
        return writeOrCountBytes(null, true);
    }
}
