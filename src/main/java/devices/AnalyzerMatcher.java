/*
 * Identifies which supported analyser a platform device is from the name it reports and its
 * transport type. A device with no name is never matched, and isSupported is a yes-or-no view of
 * the same check.
 */
package devices;

import android.bluetooth.BluetoothDevice;

import domain.models.values.Analyzer;

/**
 * Tells which analyzer a platform device is, by the name it reports. The uroflowmeter reports the
 * name held by UROFLOWMETER. A urine analyser is a classic device whose name starts with the
 * prefix held by URINE_ANALYZER and carries its UID after the first three characters.
 */
public final class AnalyzerMatcher {
    public static final Analyzer analyzerOf(BluetoothDevice device) {
        String name = device.getName();
        if (name == null) {
            return null;
        }
        if (name.equals(Analyzer.UROFLOWMETER.getUuid())) {
            return Analyzer.UROFLOWMETER;
        }
        // Any type other than LE passes, including classic, dual and unknown. The name must hold
        // at least four characters, so something follows the three skipped ones; a three-character
        // name is rejected even when it matches the prefix.
        if (device.getType() != BluetoothDevice.DEVICE_TYPE_LE && name.length() > 3
                && name.startsWith(Analyzer.URINE_ANALYZER.getUuid())) {
            return Analyzer.URINE_ANALYZER;
        }
        return null;
    }

    public static final boolean isSupported(BluetoothDevice device) {
        return analyzerOf(device) != null;
    }

    private AnalyzerMatcher() {
    }
}
