package domain.models.values;

public enum UroflowmeterCommands {
    START_MEASURE(new byte[]{}),
    STOP_MEASURE(new byte[]{}),
    LOAD_ALL_DATA(new byte[]{}),
    LOAD_LAST_DATA(new byte[]{}),
    DELETE_ALL_DATA(new byte[]{}),
    DELETE_LAST_DATA(new byte[]{});

    private final byte[] value;

    UroflowmeterCommands(byte[] value) {
        this.value = value;
    }

    public final byte[] getValue() {
        return this.value;
    }

}
