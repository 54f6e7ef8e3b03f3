package com.prinevex.krasoft.yesorno.fragments;

import G1.h;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import adapter.DrawableAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.yesorno.callbacks.SettingsFragmentViewModelSupplier;
import app.yesorno.callbacks.SettingsSaveClickListener;

import com.prinevex.krasoft.yesorno.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ads.MainViewModel;

import d1.o_2;

import dialog.SettingsDialog;

import dialogs.SettingsDialogs;

import g.i_2;

import java.util.List;

/**
 * Lists the icons in a grid and wires two buttons to one settings dialog.
 */
public final class SettingsFragment extends Fragment {

    public o_2 binding;

    public final o_2 viewModel;

    public List drawableList;

    public int selectedIndex;



    @Override public View x(@NonNull final LayoutInflater inflater,
            final ViewGroup container) {
        // Each lookup below sets missingId first, so the exception names the first view that was
        // not found.
        final View view = inflater.inflate(2131558450, container, false);
        int missingId = 2131362233;
        final MaterialButton secondButton = (MaterialButton) a_2.h(view, 2131362233);
        if (secondButton != null) {
            missingId = 2131362234;
            final RecyclerView recyclerView = (RecyclerView) a_2.h(view, 2131362234);
            if (recyclerView != null) {
                missingId = 2131362235;
                final MaterialButton firstButton = (MaterialButton) a_2.h(view, 2131362235);
                if (firstButton != null) {
                    missingId = 2131362236;
                    final SwitchMaterial switchMaterial = (SwitchMaterial) a_2.h(view, 2131362236);
                    if (switchMaterial != null) {
                        binding = new o_2((NestedScrollView) view, secondButton, recyclerView, firstButton, switchMaterial, 1);
                        // Without an activity the preferences are null and the selection falls
                        // back to 0.
                        final SharedPreferences preferences = getActivity() != null ? getActivity().getSharedPreferences(getString(R.string.preference_key),
                                Context.MODE_PRIVATE) : null;
                        // Must keep the same order as MainFragment's list, which reads the same
                        // saved index.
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
                        // The adapter receives the saved index and this fragment as its listener.
                        DrawableAdapter adapter = new DrawableAdapter(requireContext(), drawableList, selectedIndex);
                        adapter.listener = this;
                        // Fails early when the fragment is no longer attached.
                        requireContext();
                        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
                        ((RecyclerView) binding.l).setLayoutManager(layoutManager);
                        ((RecyclerView) binding.l).setAdapter(adapter);
                        final SwitchMaterial switchView = (SwitchMaterial) binding.n;
                        // Any value other than Boolean.TRUE, including z_2.k and null, leaves the
                        // switch unchecked.
                        Object currentValue = this.getViewModel().distribMode.e;
                        if (currentValue == z_2.k) {
                            currentValue = null;
                        }
                        switchView.setChecked(Boolean.TRUE.equals(currentValue));
                        return (NestedScrollView) binding.j;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override public void G(@NonNull final View view) {
        // Reads binding, so it must not run before x() sets it or after y() clears it.
        final Activity activity = requireActivity();
        if (activity instanceof i_2) {
            final i_2 compatActivity = (i_2) activity;
            final h actionBar = compatActivity.k();
            if (actionBar != null) {
                actionBar.g0(true);
            }
        }
        activity.invalidateOptionsMenu();
        // Both buttons share one dialog and differ only by the last argument, 0 or 1.
        final SettingsDialog mainDialog = SettingsDialogs.create(requireActivity());
        ((MaterialButton) binding.m).setOnClickListener(new SettingsSaveClickListener(this, mainDialog, 0));
        ((MaterialButton) binding.k).setOnClickListener(new SettingsSaveClickListener(this, mainDialog, 1));

    }

    // Alias for viewModel.getValue()
    public MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    public SettingsFragment() {
        super();
        this.viewModel = new o_2(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new SettingsFragmentViewModelSupplier(this, 0),
                new SettingsFragmentViewModelSupplier(this, 2),
                new SettingsFragmentViewModelSupplier(this, 1));
    }

    @Override
    public void y() {
        N = true;
        // binding is null afterwards, so G must not run after this.
        binding = null;
    }



}
