package navhelpers;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.prinevex.krasoft.yesorno.R;
/**
 * Finds the navigation controller of the activity's nav_host_fragment.
 */
public final class NavLookup {
	public static NavController find(Activity activity) {
		return Navigation.findNavController(activity, R.id.nav_host_fragment);
	}
}
