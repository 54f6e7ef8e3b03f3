/*
 * Applies a setting change delivered as a value and saves it in SharedPreferences, chosen by kind.
 * Kind 0 takes a Boolean, keeps the screen on or lets it sleep through the window flags, and saves
 * the value under distrib_mode_key. Kind 1 saves an Integer under preference_value. Any other
 * kind, used with a MainFragment and a drawable list, shows the drawable at the given index on the
 * roulette and saves that index under the same key through the fragment's preferences.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import runtime.Checks;

import ui.RouletteBinding;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.prinevex.krasoft.yesorno.MainActivity;
import com.prinevex.krasoft.yesorno.NewRoulette;
import com.prinevex.krasoft.yesorno.R;
import com.prinevex.krasoft.yesorno.fragments.MainFragment;

import java.util.List;

public final class SettingsCallback implements Function1 {
	public final int kind;
	public final Object value1;
	public final Object value2;

	/**
	 * Fixes kind 1: each Integer received is saved to these preferences under the activity's
	 * preference_value key.
	 */
	public SettingsCallback(SharedPreferences sharedPreferences, MainActivity mainActivity) {
		this.kind = 1;
		this.value1 = sharedPreferences;
		this.value2 = mainActivity;
	}

	@Override
	public final Object invoke(Object value) {
		Object owner = this.value2;
		Object extra = this.value1;
		switch (this.kind) {
		case 0:
			Boolean bool = (Boolean) value;
			MainActivity mainActivity = (MainActivity) owner;
			Checks.checkParameter(mainActivity, "this$0");
			Checks.checkNotNull(bool);
			if (bool.booleanValue()) {
				// Flag 128 is FLAG_KEEP_SCREEN_ON, so true keeps the display awake while this
				// window is visible, and false clears it.
				mainActivity.getWindow().addFlags(128);
			} else {
				mainActivity.getWindow().clearFlags(128);
			}
			SharedPreferences.Editor edit = ((SharedPreferences) extra).edit();
			edit.putBoolean(mainActivity.getString(R.string.distrib_mode_key), bool.booleanValue());
			// apply writes in the background and reports no failure to the caller.
			edit.apply();
			return Unit.INSTANCE;
		case 1:
			Integer num = (Integer) value;
			MainActivity mainActivity2 = (MainActivity) owner;
			Checks.checkParameter(mainActivity2, "this$0");
			SharedPreferences.Editor edit2 = ((SharedPreferences) extra).edit();
			String key = mainActivity2.getString(R.string.preference_value);
			Checks.checkNotNull(num);
			edit2.putInt(key, num.intValue());
			edit2.apply();
			return Unit.INSTANCE;
		default:
			Integer num2 = (Integer) value;
			MainFragment mainFragment = (MainFragment) owner;
			Checks.checkParameter(mainFragment, "this$0");
			List list = (List) extra;
			Checks.checkParameter(list, "$drawableList");
			RouletteBinding binding = mainFragment.binding;
			Checks.checkNotNull(binding);
			Checks.checkNotNull(num2);
			// The value is an index into the list, so it must lie within the list's bounds; for
			// example, 3 with a three-item list throws IndexOutOfBoundsException.
			Drawable drawable = (Drawable) list.get(num2.intValue());
			((NewRoulette) binding.roulette).setImageDrawable(drawable);
			SharedPreferences sharedPreferences2 = mainFragment.preferences;
			if (sharedPreferences2 == null) {
				Checks.throwUninitialized("sharedPref");
				throw null;
			}
			SharedPreferences.Editor edit3 = sharedPreferences2.edit();
			if (edit3 != null) {
				edit3.putInt(mainFragment.getString(R.string.preference_value), num2.intValue());
			}
			if (edit3 != null) {
				edit3.apply();
			}
			return Unit.INSTANCE;
		}
	}

	/**
	 * owner goes to value2 and extra goes to value1. Kind 0 expects SharedPreferences as extra and
	 * a MainActivity owner; kinds above 1 expect a List of Drawables and a MainFragment owner.
	 */
	public SettingsCallback(Object owner, int kind, Object extra) {
		this.kind = kind;
		this.value2 = owner;
		this.value1 = extra;
	}
}
