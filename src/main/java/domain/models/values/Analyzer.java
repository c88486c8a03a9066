/*
 * Enumerates the two analyzer kinds, each carrying a fixed identifier string returned by getUuid.
 */
package domain.models.values;

public enum Analyzer {
    URINE_ANALYZER(""),
    UROFLOWMETER("BLE DEVICE")
    ;

    private final String uuid;

    Analyzer(String uuid) {
        this.uuid = uuid;
    }
    public final String getUuid() {
        return this.uuid;
    }
}
