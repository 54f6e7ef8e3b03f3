/*
 * Builds the settings screen: onCreateView inflates the layout, checks four required children and
 * wraps them in a SettingsBinding. It loads the same nine icons as MainFragment and reads the
 * saved icon index into selectedIndex. A DrawableAdapter receives the list, the index and this
 * fragment as its listener, and lays them out three per row. The switch mirrors the view model's
 * distribMode. onViewCreated then shows the Up arrow and hands the save and close buttons, with
 * the nav controller, to SettingsSaveClickListener.
 */
package com.prinevex.krasoft.yesorno.fragments;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;

import adapter.DrawableAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.yesorno.callbacks.SettingsFragmentViewModelSupplier;
import app.yesorno.callbacks.SettingsSaveClickListener;

import com.prinevex.krasoft.yesorno.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ads.MainViewModel;

import binding.SettingsBinding;

import navhelpers.NavLookup;

import java.util.List;

/**
 * Lists the icons in a grid and wires the save and close buttons to the nav controller.
 */
public final class SettingsFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public SettingsBinding binding;

    public final ViewModelLazy viewModel;

    /**
     * The nine icons in preference-index order; filled in onCreateView.
     */
    public List drawableList;

    /**
     * Saved icon index, or 0 when no activity is attached or nothing is stored.
     */
    public int selectedIndex;



    @Override public View onCreateView(@NonNull final LayoutInflater inflater,
            final ViewGroup container) {
        final View view = inflater.inflate(2131558450, container, false);
        // missingId follows each lookup in turn, so the exception names the first child that is
        // absent.
        int missingId = 2131362233;
        final MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362233);
        if (closeButton != null) {
            missingId = 2131362234;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362234);
            if (recyclerView != null) {
                missingId = 2131362235;
                final MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362235);
                if (saveButton != null) {
                    missingId = 2131362236;
                    final SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131362236);
                    if (switchMaterial != null) {
                        binding = new SettingsBinding((NestedScrollView) view, closeButton, recyclerView, saveButton, switchMaterial);
                        // Null when the fragment has no activity; the index read below then falls
                        // back to 0.
                        final SharedPreferences preferences = getActivity() != null ? getActivity().getSharedPreferences(getString(R.string.preference_key),
                                Context.MODE_PRIVATE) : null;
                        // Must keep the order MainFragment uses, because the stored index picks an
                        // entry in both lists.
                        drawableList = CollectionsKt.listOf(new Drawable[] {
                                getResources().getDrawable(R.drawable.sim, null),
                                getResources().getDrawable(R.drawable.cereja, null),
                                getResources().getDrawable(R.drawable.melancia,null),
                                getResources().getDrawable(R.drawable.laranja,null),
                                getResources().getDrawable(R.drawable.lima,null),
                                getResources().getDrawable(R.drawable.roxo,null),
                                getResources().getDrawable(R.drawable.an_nus,null),
                                getResources().getDrawable(R.drawable.an_nus_roxo,null),
                                getResources().getDrawable(R.drawable.an_nus_verde,null)});

                        selectedIndex = preferences != null ? preferences.getInt(getString(
                                R.string.preference_value), 0) : 0;
                        // The adapter starts with the saved index; this fragment is set as its
                        // listener right after.
                        DrawableAdapter adapter = new DrawableAdapter(requireContext(), drawableList, selectedIndex);
                        adapter.listener = this;
                        // Fails early when the fragment is no longer attached.
                        requireContext();
                        // Three columns lay the nine icons out as three full rows.
                        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
                        binding.settingsRecycler.setLayoutManager(layoutManager);
                        binding.settingsRecycler.setAdapter(adapter);
                        final SwitchMaterial switchView = binding.settingsSwitch;
                        // Any value other than Boolean.TRUE, including an unset value, leaves the
                        // switch unchecked.
                        Object currentValue = this.getViewModel().distribMode.getValue();
                        switchView.setChecked(Boolean.TRUE.equals(currentValue));
                        return binding.root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override public void onViewCreated(@NonNull final View view) {
        // Reads binding, so it must run after onCreateView() sets it and before onDestroyView() clears it.
        final Activity activity = requireActivity();
        if (activity instanceof AppCompatActivity) {
            final AppCompatActivity compatActivity = (AppCompatActivity) activity;
            final ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Runs whether or not the activity is an AppCompatActivity.
        activity.invalidateOptionsMenu();
        // Both buttons share one nav controller and differ only by the last argument, 0 or 1.
        final NavController navController = NavLookup.find(requireActivity());
        binding.settingsSaveButton.setOnClickListener(new SettingsSaveClickListener(this, navController, 0));
        binding.settingsCloseButton.setOnClickListener(new SettingsSaveClickListener(this, navController, 1));

    }

    // Alias for viewModel.getValue()
    public MainViewModel getViewModel() {
        // The first call creates the view model through the lazy holder; later calls return the
        // same one.
        return (MainViewModel) viewModel.getValue();
    }

    public SettingsFragment() {
        super();
        // Same lazy holder as in the other fragments, with this fragment's own suppliers; nothing
        // is created until getValue() is called.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new SettingsFragmentViewModelSupplier(this, 0),
                new SettingsFragmentViewModelSupplier(this, 2),
                new SettingsFragmentViewModelSupplier(this, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null afterwards, so onViewCreated must not run after this.
        binding = null;
    }



}
