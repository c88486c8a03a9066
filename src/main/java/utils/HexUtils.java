/*
 * Formats a byte array as a hex string.
 */
package utils;

/**
 * Bytes as lowercase hex digits, two per byte and no separators: 0x93, 0xff give "93ff".
 */
public final class HexUtils {
    public static final String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // & 255 turns the signed byte into 0 to 255, so each byte gives exactly two digits:
            // -109 becomes 147 and prints as 93.
            builder.append(String.format("%02x", value & 255));
        }
        return builder.toString();
    }

    private HexUtils() {
    }
}
