package ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevex.krasoft.yesorno.NewRoulette;

/**
 * View binding of fragment_main: the answer text and the wheel.
 */
public final class RouletteBinding {
	public final ConstraintLayout root;
	public final TextView answerText;
	public final NewRoulette roulette;

	public RouletteBinding(ConstraintLayout root, TextView answerText, NewRoulette roulette) {
		this.root = root;
		this.answerText = answerText;
		this.roulette = roulette;
	}
}
