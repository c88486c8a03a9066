/* Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_my_devices (that compiler plugin is gone from Kotlin 2): the views MyDevicesActivity reads. */
package kotlinx.android.synthetic.main.activity_my_devices

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ru.etta.R

/**
 * Looks the view up on every read, where the synthetic property caches it after the first lookup.
 */
val Activity.mainContent: CoordinatorLayout
    get() = findViewById<CoordinatorLayout>(R.id.mainContent)!!
