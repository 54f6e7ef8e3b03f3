/*
 * Handles a click on the settings screen in one of two ways fixed at construction. Mode 0 copies
 * the fragment's selected index and switch state into the shared view model, may raise
 * cooldownOver, navigates up and shows a success toast; any other mode skips the copying and the
 * toast but keeps the cooldownOver check and the navigation.
 */
package app.yesorno.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;

import com.prinevex.krasoft.yesorno.R;
import com.prinevex.krasoft.yesorno.fragments.SettingsFragment;

public final class SettingsSaveClickListener implements View.OnClickListener {
    // 0: save the settings and close, otherwise only close
    public final int mode;
    public final SettingsFragment fragment;
    public final NavController navController;

    public SettingsSaveClickListener(SettingsFragment fragment, NavController navController, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                SettingsFragment fragment = this.fragment;
                final NavController navController = this.navController;

                // setValue runs on the main thread, where click callbacks arrive, and notifies
                // active observers synchronously, so they see the new values before navigateUp
                // leaves the screen.
                fragment.getViewModel().preferenceEvent.setValue(fragment.selectedIndex);
                fragment.getViewModel().distribMode.setValue(fragment.binding.settingsSwitch.isChecked());

                Object data = fragment.getViewModel().adAllowed.getValue();

                // cooldownOver is raised to true here only when the pending value passes this
                // check. Null, unset or other values leave it as it was.
                if (Intrinsics.areEqual(data, true)) {
                    fragment.getViewModel().cooldownOver.setValue(true);
                }

                navController.navigateUp();

                String message = fragment.getResources().getString(R.string.message_updated_successfully);
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                break;
            default:
                // Close path: unsaved selection and switch changes are dropped.
                SettingsFragment fragment2 = this.fragment;
                final NavController navController2 = this.navController;

                Object data2 = fragment2.getViewModel().adAllowed.getValue();

                if (Intrinsics.areEqual(data2, true)) {
                    fragment2.getViewModel().cooldownOver.setValue(true);
                }

                navController2.navigateUp();
                break;
        }
    }
}
