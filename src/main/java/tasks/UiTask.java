package tasks;

import com.prinevex.krasoft.yesorno.MainActivity;

/**
 * Work posted to the UI thread. Kind 1 loads the banner.
 */
public final class UiTask implements Runnable {
	public final int kind;
	public final MainActivity activity;

	public UiTask(int kind, MainActivity activity) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (this.kind == 1) {
			this.activity.loadBannerAd();
		}
	}
}
