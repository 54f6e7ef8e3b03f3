package app.ads;

import androidx.lifecycle.U_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.prinevex.krasoft.yesorno.MainActivity;

/**
 * Lazy supplier whose kind picks which of the activity's members is returned each time invoke
 * runs.
 */
public final class ActivityProvider extends Lambda implements Function0 {
	public final int kind;
	public final MainActivity activity;

	public ActivityProvider(MainActivity mainActivity, int kind) {
		super(0);
		this.kind = kind;
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
		case 0:
			return (U_2) this.activity.y.getValue();
		case 1:
			return this.activity.d();
		default:
			return this.activity.a();
		}
	}
}
