package navhelpers;

import android.app.Activity;

import androidx.navigation.Navigation;

import com.prinevex.krasoft.yesorno.R;

import nav.NavigationController;

/**
 * Finds the navigation controller of the activity's nav_host_fragment.
 */
public final class NavLookup {
	public static NavigationController find(Activity activity) {
		return Navigation.findNavController(activity, R.id.nav_host_fragment);
	}
}
