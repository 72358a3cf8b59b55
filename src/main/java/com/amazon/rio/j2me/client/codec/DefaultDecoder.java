package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.ApplicationException;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Decoders for the primitive types, reading what {@link DefaultEncoder} writes. A reply body
 * starts with a boolean error flag; when it is true an ApplicationException (code, then message)
 * follows instead of the reply.
 */
public class DefaultDecoder {

    private static final Decoder STRING = new Decoder() {
        public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
            return dis.readUTF();
        }
    };

    private static final Decoder BOOLEAN = new Decoder() {
        public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
            return Boolean.valueOf(dis.readBoolean());
        }
    };

    private static final Decoder OCTET_ARRAY = new Decoder() {
        public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
            int length = dis.readInt();
            if (length < 0) {
                throw new IOException("negative octet array length: " + length);
            }
            byte[] bytes = new byte[length];
            dis.readFully(bytes);
            return bytes;
        }
    };

    public static Decoder getStringInstance() {
        return STRING;
    }

    public static Decoder getBooleanInstance() {
        return BOOLEAN;
    }

    public static Decoder getOctetArrayInstance() {
        return OCTET_ARRAY;
    }

    public static Decoder getEnumInstance(int symbolCount) {
        return getIntegerInstance(0, symbolCount - 1);
    }

    /**
     * Returns an Integer (a Long only for ranges beyond int); a value outside min..max is rejected
     * with an IOException.
     */
    public static Decoder getIntegerInstance(final long min, final long max) {
        return new Decoder() {
            public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
                long value;
                if (max - min <= 0xFF) {
                    value = min + dis.readUnsignedByte();
                } else if (max - min <= 0xFFFF) {
                    value = min + dis.readUnsignedShort();
                } else if (min >= Integer.MIN_VALUE && max <= Integer.MAX_VALUE) {
                    value = dis.readInt();
                } else {
                    return Long.valueOf(dis.readLong());
                }
                if (value < min || value > max) {
                    throw new IOException("integer out of range: " + value + " not in " + min + ".." + max);
                }
                return Integer.valueOf((int) value);
            }
        };
    }

    /**
     * Returns the elements as a Vector. With a callback, it first hears the size, then each
     * element at path {i}, then the end of the array at an empty path.
     */
    public static Decoder getArrayInstance(final Decoder elementDecoder) {
        return new Decoder() {
            public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
                int size = dis.readInt();
                if (size < 0) {
                    throw new IOException("negative array size: " + size);
                }
                Vector elements = new Vector();
                if (callback != null) {
                    callback.aboutToReceiveArrayOfSize(size, new int[0]);
                }
                for (int i = 0; i < size; i++) {
                    Object element = elementDecoder.decode(dis, null);
                    elements.addElement(element);
                    if (callback != null) {
                        callback.receivedObject(element, new int[] { i });
                    }
                }
                if (callback != null) {
                    callback.receivedObject(elements, new int[0]);
                }
                return elements;
            }
        };
    }

    /**
     * Reads the error flag at the start of a reply body.
     */
    public static boolean isErrorResponse(DataInputStream dis) throws IOException {
        return dis.readBoolean();
    }

    public static ApplicationException decodeApplicationException(DataInputStream dis) throws IOException {
        String errorCode = dis.readUTF();
        String message = dis.readUTF();
        return new ApplicationException(errorCode, message);
    }
}
