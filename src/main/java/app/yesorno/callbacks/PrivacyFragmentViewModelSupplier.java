/*
 * Gives the privacy fragment its activity's view model scope: invoke returns the activity's
 * ViewModelStore for mode 0, its default creation extras for mode 1, and its default factory for
 * any other mode, so resolved view models are shared with the activity.
 */
package app.yesorno.callbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.prinevex.krasoft.yesorno.fragments.PrivacyFragment;

public final class PrivacyFragmentViewModelSupplier extends Lambda implements Function0 {
    public final int mode;
    public final PrivacyFragment fragment;

    public PrivacyFragmentViewModelSupplier(PrivacyFragment fragment, final int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
