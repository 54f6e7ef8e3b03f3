// Stand-in for AndroidX Activity's viewModels(): the activity's view model, from its store and factory.
package androidx.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy

inline fun <reified VM : Any> FragmentActivity.viewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
