/*
 * A plain holder for fragment_settings: the scroll root, the close and save buttons, the icon
 * RecyclerView and the switch. Unlike MainBinding it looks nothing up, so the caller passes views
 * it has already found.
 */
package binding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of fragment_settings.
 */
public final class SettingsBinding {
	public final NestedScrollView root;
	public final MaterialButton settingsCloseButton;
	public final RecyclerView settingsRecycler;
	public final MaterialButton settingsSaveButton;
	public final SwitchMaterial settingsSwitch;

	/**
	 * Arguments are stored as given, with no null checks.
	 */
	public SettingsBinding(NestedScrollView root, MaterialButton settingsCloseButton, RecyclerView settingsRecycler,
			MaterialButton settingsSaveButton, SwitchMaterial settingsSwitch) {
		this.root = root;
		this.settingsCloseButton = settingsCloseButton;
		this.settingsRecycler = settingsRecycler;
		this.settingsSaveButton = settingsSaveButton;
		this.settingsSwitch = settingsSwitch;
	}
}
