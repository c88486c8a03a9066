/*
 * Builds seven int arrays, each indexed by a UroflowmeterActivity.Mode ordinal, that turn a Mode
 * into a small case number for switch statements. One static initializer fills all seven with the
 * same mapping: UNDEFINED to 1, RESEARCH to 2, LOADING_FROM_MEMORY to 3. A lookup reads
 * array[mode.ordinal()]. The ordinals are read when the class loads instead of being written as
 * literals, so the mapping stays correct if the Mode constants are reordered.
 */
package presentation.screens.uroflowmeter;

public final class UroflowmeterModeSwitchMap {
    /**
     * The array is sized by Mode.values().length. Any Mode constant other than the three listed
     * keeps the default 0, which matches no case number. For example, if Mode had a fourth
     * constant, its slot would stay 0.
     */
    public static final int[] $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode = new int[UroflowmeterActivity.Mode.values().length];
    /**
     * This field and the five below it have no initializer here. The static block assigns each one
     * before the class finishes loading, so code in other classes only ever sees a filled array.
     */
    public static final int[] $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$;
    public static final int[] $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$;
    public static final int[] $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$;
    public static final int[] $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$;
    public static final int[] $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$;
    public static final int[] $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$$;

    static {
        // Case numbers start at 1, which leaves 0 to mean a Mode constant with no mapping.
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode[UroflowmeterActivity.Mode.UNDEFINED.ordinal()] = 1;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode[UroflowmeterActivity.Mode.RESEARCH.ordinal()] = 2;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode[UroflowmeterActivity.Mode.LOADING_FROM_MEMORY.ordinal()] = 3;
        // Each further array is a new allocation holding the same three entries. Writing into one
        // of them does not change the others, and each must be filled completely before the next
        // is created.
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$ = new int[UroflowmeterActivity.Mode.values().length];
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$[UroflowmeterActivity.Mode.UNDEFINED.ordinal()] = 1;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$[UroflowmeterActivity.Mode.RESEARCH.ordinal()] = 2;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$[UroflowmeterActivity.Mode.LOADING_FROM_MEMORY.ordinal()] = 3;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$ = new int[UroflowmeterActivity.Mode.values().length];
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$[UroflowmeterActivity.Mode.UNDEFINED.ordinal()] = 1;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$[UroflowmeterActivity.Mode.RESEARCH.ordinal()] = 2;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$[UroflowmeterActivity.Mode.LOADING_FROM_MEMORY.ordinal()] = 3;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$ = new int[UroflowmeterActivity.Mode.values().length];
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$[UroflowmeterActivity.Mode.UNDEFINED.ordinal()] = 1;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$[UroflowmeterActivity.Mode.RESEARCH.ordinal()] = 2;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$[UroflowmeterActivity.Mode.LOADING_FROM_MEMORY.ordinal()] = 3;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$ = new int[UroflowmeterActivity.Mode.values().length];
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$[UroflowmeterActivity.Mode.UNDEFINED.ordinal()] = 1;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$[UroflowmeterActivity.Mode.RESEARCH.ordinal()] = 2;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$[UroflowmeterActivity.Mode.LOADING_FROM_MEMORY.ordinal()] = 3;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$ = new int[UroflowmeterActivity.Mode.values().length];
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$[UroflowmeterActivity.Mode.UNDEFINED.ordinal()] = 1;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$[UroflowmeterActivity.Mode.RESEARCH.ordinal()] = 2;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$[UroflowmeterActivity.Mode.LOADING_FROM_MEMORY.ordinal()] = 3;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$$ = new int[UroflowmeterActivity.Mode.values().length];
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$$[UroflowmeterActivity.Mode.UNDEFINED.ordinal()] = 1;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$$[UroflowmeterActivity.Mode.RESEARCH.ordinal()] = 2;
        $SwitchMap$presentation$screens$uroflowmeter$UroflowmeterActivity$Mode$$$$$$[UroflowmeterActivity.Mode.LOADING_FROM_MEMORY.ordinal()] = 3;
    }
}
