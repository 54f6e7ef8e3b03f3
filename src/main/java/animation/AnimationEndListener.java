/*
 * An animator end callback that switches on kind. For kind 1 the target is cast to NewRoulette,
 * and its currentAngle is written into angleData of the MainFragment's view model. Other kinds do
 * nothing.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ads.MainViewModel;

import com.prinevex.krasoft.yesorno.NewRoulette;
import com.prinevex.krasoft.yesorno.fragments.MainFragment;

/**
 * Kind 1: when the wheel's spin ends, its angle is published as a drag publishes it.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
	public final int kind;
	public final Object target;

	public AnimationEndListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (this.kind == 1) {
			NewRoulette roulette = (NewRoulette) this.target;
			// The casts below require the listener to be a MainFragment whose viewModel holds a
			// MainViewModel.
			if (roulette.rotationListener != null) {
				((MainViewModel) ((MainFragment) roulette.rotationListener).viewModel.getValue()).angleData.setValue(roulette.currentAngle);
			}
		}
	}
}
