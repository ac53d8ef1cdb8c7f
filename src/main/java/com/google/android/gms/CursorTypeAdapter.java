/*
 * Converts between cursor columns and entity values for one fixed value kind chosen by columnType,
 * so readValue and putValue must use the same code to round-trip. Codes 0 to 10 map to BigDecimal,
 * BigInteger, Boolean, byte array, Byte, Date, Double, Float, Integer, Long and Short, and any
 * other code means String. Decimal and big integer values travel as text, dates as epoch
 * milliseconds, and booleans are read back from an integer 1.
 */
package com.google.android.gms;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public final class CursorTypeAdapter implements JsonAdapter {

    /**
     * Kind code shared by all three methods; it is never changed after construction.
     */
    public final int columnType;

    public CursorTypeAdapter(int columnType) {
        this.columnType = columnType;
    }

    @Override
    public final int getColumnWidth() {
        switch (this.columnType) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 2;
            case 5:
                return 2;
            case 6:
                return 3;
            case 7:
                return 3;
            case 8:
                return 2;
            case 9:
                return 2;
            case 10:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public final Object readValue(final Cursor cursor, final int column) {
        switch (this.columnType) {
            case 0:
                // A NULL column yields a null string from getString, and the BigDecimal
                // constructor then throws; code 1 behaves the same.
                return new BigDecimal(cursor.getString(column));
            case 1:
                return new BigInteger(cursor.getString(column));
            case 2:
                try {
                    // Only the integer 1 reads as true; if reading an int throws
                    // NumberFormatException, the text is compared with "true" instead.
                    return cursor.getInt(column) == 1;
                } catch (NumberFormatException e) {
                    return "true".equals(cursor.getString(column));
                }
            case 3:
                return cursor.getBlob(column);
            case 4:
                // Narrowed to a byte, so out-of-range values wrap: 300 becomes 44.
                return Byte.valueOf((byte) cursor.getInt(column));
            case 5:
                // Reads back the epoch milliseconds that putValue stores for dates.
                return new Date(cursor.getLong(column));
            case 6:
                return cursor.getDouble(column);
            case 7:
                return cursor.getFloat(column);
            case 8:
                return cursor.getInt(column);
            case 9:
                return cursor.getLong(column);
            case 10:
                return cursor.getShort(column);
            default:
                return cursor.getString(column);
        }
    }

    @Override
    public final void putValue(final Object entity, final String property, final ContentValues values) {
        switch (this.columnType) {
            case 0:
                // toPlainString avoids exponent notation, so 1E+3 is stored as "1000" and parses
                // back to the same numeric value.
                values.put(property, ((BigDecimal) entity).toPlainString());
                return;
            case 1:
                values.put(property, ((BigInteger) entity).toString());
                return;
            // The remaining kinds are cast and stored as they are; a value of the wrong type
            // throws ClassCastException.
            case 2:
                values.put(property, (Boolean) entity);
                return;
            case 3:
                values.put(property, (byte[]) entity);
                return;
            case 4:
                values.put(property, (Byte) entity);
                return;
            case 5:
                values.put(property, Long.valueOf(((Date) entity).getTime()));
                return;
            case 6:
                values.put(property, (Double) entity);
                return;
            case 7:
                values.put(property, (Float) entity);
                return;
            case 8:
                values.put(property, (Integer) entity);
                return;
            case 9:
                values.put(property, (Long) entity);
                return;
            case 10:
                values.put(property, (Short) entity);
                return;
            default:
                values.put(property, (String) entity);
        }
    }
}
