// Stand-in for ViewBindings.findChildViewById under this short name.
package android.support.v4.media.session;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    /** Finds the view with the id among the root's children and their descendants. */
    public static View h(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
