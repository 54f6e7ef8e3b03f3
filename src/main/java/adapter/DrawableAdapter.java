/*
 * Backs a grid of drawables with one new ImageView per position, built fresh on each getView call
 * without reusing convertView. Each cell is highlighted from the current selected index. A click
 * stores the position in selected and copies it to the attached SettingsFragment when one is set.
 * It then calls notifyDataSetChanged, so the old and new cells redraw.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prinevex.krasoft.yesorno.fragments.SettingsFragment;

import java.util.List;

/**
 * The settings screen's icon grid. The selected icon is marked; a tap selects an icon and sets the
 * listener's selectedIndex.
 */
public final class DrawableAdapter extends BaseAdapter {
	public final Context context;
	public final List drawables;
	/**
	 * Index of the highlighted cell. A value outside 0 to size-1 highlights none.
	 */
	public int selected;
	/**
	 * Set after construction. While it is null, a tap only moves the highlight.
	 */
	public SettingsFragment listener;

	public DrawableAdapter(Context context, List drawables, int selected) {
		this.context = context;
		this.drawables = drawables;
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return drawables.size();
	}

	@Override
	public Object getItem(int position) {
		return drawables.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = new ImageView(context);
		// 12dp converted to pixels. At density 2.0 this gives 24 px on every side.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);
		view.setImageDrawable((Drawable) drawables.get(position));
		view.setSelected(position == selected);
		// An opaque amber color goes behind the selected cell; 0, which is transparent, goes
		// behind the rest.
		view.setBackgroundColor(position == selected ? 0xFFFFD54F : 0);
		view.setOnClickListener(v -> {
			selected = position;
			if (listener != null) {
				listener.selectedIndex = position;
			}
			// Redraws every cell, so the previously selected one loses its highlight.
			notifyDataSetChanged();
		});
		return view;
	}
}
