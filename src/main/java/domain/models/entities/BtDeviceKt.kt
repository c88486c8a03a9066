/*
 * Maps a device's analyzer type to its label and icon resources and builds a short identifier to
 * show the user.
 */
@file:JvmName("BtDeviceKt")

package domain.models.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import domain.models.values.Analyzer
import ru.etta.R
import kotlin.math.abs

@StringRes
fun BtDevice.getDisplayNameRes(): Int {
    return when(this.type) {
        Analyzer.URINE_ANALYZER -> R.string.urine_analyzer_name
        Analyzer.UROFLOWMETER -> R.string.uroflowmeter_name
    }
}

@DrawableRes
fun BtDevice.getIconRes(): Int {
    return when(this.type) {
        Analyzer.URINE_ANALYZER -> R.drawable.ic_urine_analyzer
        Analyzer.UROFLOWMETER -> R.drawable.ic_uroflowmeter
    }
}

fun BtDevice.getShowableUID(): String {
    return when(this.type) {
        // the UID follows the first three characters of the device name
        Analyzer.URINE_ANALYZER -> rawName?.substring(3) ?: ""
        Analyzer.UROFLOWMETER -> {
            (abs(macAddr.hashCode()) % 100_000).toString()
        }
    }
}
