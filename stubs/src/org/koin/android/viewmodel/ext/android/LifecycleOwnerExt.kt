/* Stand-in for Koin 1.0's koin-android-viewmodel `viewModel()` (no registry serves it): the same container and ViewModelStore as k.a.b.a.a.a.a_2. */
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> =
    k.a.b.a.a.a.a_2.b(this, T::class, null, null, null, k.a.c.f.b_2.a())
