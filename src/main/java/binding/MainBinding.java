/*
 * Holds the inflated activity_main root and five views found by id once, at construction: the
 * toolbar, the banner AdView, its loading spinner and its failure image.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prinevex.krasoft.yesorno.R;

/**
 * View binding of activity_main.
 */
public final class MainBinding {
	public final View root;
	public final Toolbar toolbar;
	public final AdView adView;
	public final CircularProgressIndicator adLoading;
	public final ImageView adFail;

	/**
	 * Private, so instances come only from inflate.
	 */
	private MainBinding(View root) {
		this.root = root;
		this.toolbar = root.findViewById(R.id.toolbar);
		this.adView = root.findViewById(R.id.adView);
		this.adLoading = root.findViewById(R.id.activity_main_ad_loading);
		this.adFail = root.findViewById(R.id.activity_main_ad_fail);
	}

	public static MainBinding inflate(LayoutInflater inflater) {
		// Null parent with attachToRoot false: the root is not attached anywhere, and the caller
		// must add it to a window.
		return new MainBinding(inflater.inflate(R.layout.activity_main, null, false));
	}
}
