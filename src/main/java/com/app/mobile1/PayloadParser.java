package com.app.mobile1;

import java.io.IOException;

/**
 * Reads fields of a payload in protocol buffer wire format: each field is a varint key (field
 * number times 8 plus wire type) followed by its value, so tag 0x1f8 is field 63 as a varint.
 */
public final class PayloadParser {

    /**
     * Whether the varint field with this key is set to a nonzero value; false when the payload
     * does not hold it. A payload that breaks off or holds an unknown wire type throws.
     */
    public static boolean readFlag(byte[] payload, int tag) throws IOException {
        int[] position = {0};
        while (position[0] < payload.length) {
            long key = readVarint(payload, position);
            if (key == tag) {
                return readVarint(payload, position) != 0;
            }
            switch ((int) (key & 7)) {
                case 0:
                    readVarint(payload, position);
                    break;
                case 1:
                    skip(payload, position, 8);
                    break;
                case 2:
                    skip(payload, position, readVarint(payload, position));
                    break;
                case 5:
                    skip(payload, position, 4);
                    break;
                default:
                    throw new IOException("Unknown wire type in key " + key);
            }
        }
        return false;
    }

    private static long readVarint(byte[] payload, int[] position) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= payload.length) {
                throw new IOException("Payload ends inside a varint");
            }
            byte b = payload[position[0]++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Varint longer than 10 bytes");
    }

    private static void skip(byte[] payload, int[] position, long length) throws IOException {
        if (length < 0 || length > payload.length - position[0]) {
            throw new IOException("Payload ends inside a field");
        }
        position[0] += (int) length;
    }
}
