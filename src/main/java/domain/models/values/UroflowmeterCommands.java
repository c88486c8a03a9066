/*
 * Lists six fixed two-byte uroflowmeter commands. Each begins with 85 and carries 1 through 6 in
 * its second byte, and getValue returns the stored array.
 */
package domain.models.values;

public enum UroflowmeterCommands {
    START_MEASURE(new byte[]{85, 1}),
    STOP_MEASURE(new byte[]{85, 2}),
    LOAD_ALL_DATA(new byte[]{85, 3}),
    LOAD_LAST_DATA(new byte[]{85, 4}),
    DELETE_ALL_DATA(new byte[]{85, 5}),
    DELETE_LAST_DATA(new byte[]{85, 6});

    private final byte[] value;

    UroflowmeterCommands(byte[] value) {
        this.value = value;
    }

    public final byte[] getValue() {
        return this.value;
    }

}
