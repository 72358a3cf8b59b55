package com.amazon.rio.j2me.client.codec;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Encoders for the primitive types. Optional values are framed by the caller, never here.
 * <ul>
 * <li>boolean: one byte</li>
 * <li>integer(min,max): value-min as an unsigned big-endian number of one or two bytes when
 * max-min fits, otherwise the plain value as a signed 4-byte int (8 bytes beyond int)</li>
 * <li>enum(n): integer(0,n-1)</li>
 * <li>string: modified UTF-8 as written by writeUTF</li>
 * <li>octet array: 4-byte length, then the bytes</li>
 * <li>array: 4-byte count, then each element with the element encoder</li>
 * </ul>
 */
public class DefaultEncoder {

    private static final Encoder STRING = new Encoder() {
        public void encode(Object data, DataOutputStream dos) throws IOException {
            dos.writeUTF((String) data);
        }
    };

    private static final Encoder BOOLEAN = new Encoder() {
        public void encode(Object data, DataOutputStream dos) throws IOException {
            dos.writeBoolean(((Boolean) data).booleanValue());
        }
    };

    private static final Encoder OCTET_ARRAY = new Encoder() {
        public void encode(Object data, DataOutputStream dos) throws IOException {
            byte[] bytes = (byte[]) data;
            dos.writeInt(bytes.length);
            dos.write(bytes);
        }
    };

    public static Encoder getStringInstance() {
        return STRING;
    }

    public static Encoder getBooleanInstance() {
        return BOOLEAN;
    }

    public static Encoder getOctetArrayInstance() {
        return OCTET_ARRAY;
    }

    public static Encoder getEnumInstance(int symbolCount) {
        return getIntegerInstance(0, symbolCount - 1);
    }

    /**
     * A value outside min..max is rejected with an IOException.
     */
    public static Encoder getIntegerInstance(final long min, final long max) {
        return new Encoder() {
            public void encode(Object data, DataOutputStream dos) throws IOException {
                long value = ((Number) data).longValue();
                if (value < min || value > max) {
                    throw new IOException("integer out of range: " + value + " not in " + min + ".." + max);
                }
                if (max - min <= 0xFF) {
                    dos.writeByte((int) (value - min));
                } else if (max - min <= 0xFFFF) {
                    dos.writeShort((int) (value - min));
                } else if (min >= Integer.MIN_VALUE && max <= Integer.MAX_VALUE) {
                    dos.writeInt((int) value);
                } else {
                    dos.writeLong(value);
                }
            }
        };
    }

    public static Encoder getArrayInstance(final Encoder elementEncoder) {
        return new Encoder() {
            public void encode(Object data, DataOutputStream dos) throws IOException {
                Vector elements = (Vector) data;
                dos.writeInt(elements.size());
                for (int i = 0; i < elements.size(); i++) {
                    elementEncoder.encode(elements.elementAt(i), dos);
                }
            }
        };
    }
}
