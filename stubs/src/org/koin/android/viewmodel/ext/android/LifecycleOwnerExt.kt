/* Stand-in for Koin 1.0's koin-android-viewmodel `viewModel()` (no registry serves it): the same container and ViewModelStore as the koin-androidx-viewmodel stand-in's viewModelByClass. */
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt
import org.koin.core.parameter.ParameterListKt

/**
 * Takes no key, name, from or parameters, which Koin 1.0's viewModel accepts as defaulted
 * arguments.
 */
inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> =
    LifecycleOwnerExtKt.viewModelByClass(this, T::class, null, null, null, ParameterListKt.emptyParameterDefinition())
