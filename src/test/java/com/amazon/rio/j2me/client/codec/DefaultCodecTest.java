/*
 * Checks the default wire encoders and decoders by running them over in-memory data streams. The
 * tests cover how the declared range sets an integer's width and offset, range checks when
 * encoding and when decoding, length-prefixed strings and byte arrays, arrays reported element by
 * element to a streamed listener, and an Address that round-trips with fields left unset. The two
 * helpers wrap byte array streams in DataOutputStream or DataInputStream, so values of more than
 * one byte are big-endian.
 */
package com.amazon.rio.j2me.client.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.amazon.rio.j2me.client.services.mShop.Address;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.Test;

public class DefaultCodecTest {

    private static byte[] encode(Encoder encoder, Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        encoder.encode(value, new DataOutputStream(bytes));
        return bytes.toByteArray();
    }

    private static Object decode(Decoder decoder, byte[] bytes, StreamedResponseListener listener) throws IOException {
        return decoder.decode(new DataInputStream(new ByteArrayInputStream(bytes)), listener);
    }

    @Test
    public void integerWidthFollowsTheRange() throws IOException {
        // A range of 256 values fits one byte, written as the value minus the minimum: 2055 - 1800
        // = 255, and -1 in (-1, 254) becomes 0. The full int range takes four bytes that hold the
        // value itself, so 256 is 0 0 1 0.
        assertArrayEquals(new byte[] { (byte) 255 }, encode(DefaultEncoder.getIntegerInstance(1800, 2055), Integer.valueOf(2055)));
        assertArrayEquals(new byte[] { 0 }, encode(DefaultEncoder.getIntegerInstance(-1, 254), Integer.valueOf(-1)));
        assertArrayEquals(new byte[] { 0, 0, 1, 0 }, encode(DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE), Integer.valueOf(256)));
        // An enum of 4 values fits one byte, so 3 is written as the single byte 3.
        assertArrayEquals(new byte[] { 3 }, encode(DefaultEncoder.getEnumInstance(4), Integer.valueOf(3)));
        // Decoding adds the minimum back: 1800 + 199 = 1999; with the full range, the four bytes
        // FF FF FF FB read as the int -5.
        assertEquals(Integer.valueOf(1999), decode(DefaultDecoder.getIntegerInstance(1800, 2055), new byte[] { (byte) 199 }, null));
        assertEquals(Integer.valueOf(-5), decode(DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L), new byte[] { -1, -1, -1, -5 }, null));
    }

    @Test
    public void integersOutOfRangeAreRejected() {
        try {
            encode(DefaultEncoder.getIntegerInstance(2, 10), Integer.valueOf(11));
            fail("encoded 11 as an integer(2,10)");
        } catch (IOException expected) {
        }
        try {
            // The byte 9 decodes as 2 + 9 = 11, which is past the maximum of 10, so the decoder
            // throws just as the encoder does for 11.
            decode(DefaultDecoder.getIntegerInstance(2, 10), new byte[] { 9 }, null);
            fail("decoded 11 as an integer(2,10)");
        } catch (IOException expected) {
        }
    }

    @Test
    public void stringsAndOctetArraysRoundTrip() throws IOException {
        byte[] bytes = encode(DefaultEncoder.getStringInstance(), "caf\u00e9");
        // A string is written as a two-byte count of its UTF-8 bytes followed by those bytes; é
        // takes two bytes, so the count for café is 5. Octet arrays use a four-byte length
        // instead.
        assertArrayEquals(new byte[] { 0, 5, 'c', 'a', 'f', (byte) 0xc3, (byte) 0xa9 }, bytes);
        assertEquals("caf\u00e9", decode(DefaultDecoder.getStringInstance(), bytes, null));
        bytes = encode(DefaultEncoder.getOctetArrayInstance(), new byte[] { 7, 8 });
        assertArrayEquals(new byte[] { 0, 0, 0, 2, 7, 8 }, bytes);
        assertArrayEquals(new byte[] { 7, 8 }, (byte[]) decode(DefaultDecoder.getOctetArrayInstance(), bytes, null));
    }

    @Test
    public void arraysStreamEachElementThenAnEmptyPath() throws IOException {
        Vector strings = new Vector();
        strings.addElement("a");
        strings.addElement("b");
        byte[] bytes = encode(DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance()), strings);
        // An array is a four-byte element count followed by each element in its own encoding, here
        // two strings of one character each.
        assertArrayEquals(new byte[] { 0, 0, 0, 2, 0, 1, 'a', 0, 1, 'b' }, bytes);

        final StringBuffer events = new StringBuffer();
        Object result = decode(DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance()), bytes,
                new StreamedResponseListener() {
                    public void aboutToReceiveArrayOfSize(int size, int[] path) {
                        events.append("size " + size + ";");
                    }

                    public void receivedObject(Object obj, int[] path) {
                        // Each element arrives with its index in path[0]; the whole array is
                        // reported last with an empty path, which the events string records as
                        // end.
                        events.append(path.length == 0 ? "end" : obj + "@" + path[0] + ";");
                    }
                });
        assertEquals("size 2;a@0;b@1;end", events.toString());
        assertEquals(strings, result);
    }

    @Test
    public void addressRoundTripsWithAbsentFields() throws IOException {
        // Only the name and city are set; the fields left unset come back null and do not make the
        // decode fail.
        Address address = new Address();
        address.setName("Pat Doe");
        address.setCity("Springfield");
        byte[] bytes = encode(new AddressDefaultEncoder(), address);
        Address back = (Address) decode(new AddressDefaultDecoder(), bytes, null);
        assertEquals("Pat Doe", back.getName());
        assertEquals("Springfield", back.getCity());
        assertNull(back.getAddress1());
        assertNull(back.getZip());
    }
}
