/* Stand-in for an unidentified helper of the code, written from its callers: two bytes to one 16-bit value. */
package g;

public final class d_2 {
    private d_2() {
    }

    /** high byte first: (0x01, 0x02) gives 258 */
    public static int a(byte high, byte low) {
        return (high & 255) << 8 | (low & 255);
    }
}
