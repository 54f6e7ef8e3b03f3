package app.yesorno.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.z_2;

import com.prinevex.krasoft.yesorno.R;
import com.prinevex.krasoft.yesorno.fragments.SettingsFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

import e0.B_2;

public final class SettingsSaveClickListener implements View.OnClickListener {
    // 0: save the settings and close, otherwise only close
    public final int mode;
    public final SettingsFragment fragment;
    public final B_2 dialog;

    public SettingsSaveClickListener(SettingsFragment fragment, B_2 dialog, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                SettingsFragment fragment = this.fragment;
                final B_2 dialog = this.dialog;

                // Selection and switch are read at click time, from the fragment's field and the
                // bound switch.
                fragment.getViewModel().preferenceEvent.f(fragment.selectedIndex);
                fragment.getViewModel().distribMode.f(((SwitchMaterial) fragment.binding.settingsSwitch).isChecked());

                Object data = fragment.getViewModel().adAllowed.e;

                // unset LiveData value counts as null
                if (data == z_2.k) data = null;

                // cooldownOver is raised to true here only when the pending value passes this
                // check. Null, unset or other values leave it as it was.
                if (Intrinsics.areEqual(data, true)) {
                    fragment.getViewModel().cooldownOver.f(true);
                }

                dialog.n();

                String message = fragment.l().getString(R.string.message_updated_successfully);
                Toast.makeText(fragment.K(), message, Toast.LENGTH_SHORT).show();
                break;
            default:
                SettingsFragment fragment2 = this.fragment;
                final B_2 dialog2 = this.dialog;

                // The close path still promotes a pending flag, the same as saving. Only the
                // selection and switch values are skipped.
                Object data2 = fragment2.getViewModel().adAllowed.e;
                if (data2 == z_2.k) data2 = null;

                if (Intrinsics.areEqual(data2, true)) {
                    fragment2.getViewModel().cooldownOver.f(true);
                }

                dialog2.n();
                break;
        }
    }
}
