/*
 * Supplies one of a MainActivity's view-model inputs on demand, chosen by kind: 0 returns the
 * default provider factory, 1 returns the ViewModelStore, and any other value returns the default
 * creation extras.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.prinevex.krasoft.yesorno.MainActivity;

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
			return this.activity.getDefaultViewModelProviderFactory();
		case 1:
			return this.activity.getViewModelStore();
		default:
			return this.activity.getDefaultViewModelCreationExtras();
		}
	}
}
