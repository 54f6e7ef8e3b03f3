/*
 * Builds the main roulette screen: onCreateView inflates the layout, checks three required
 * children and wraps them in a RouletteBinding. It shows the icon whose index is saved in shared
 * preferences and registers this fragment as the roulette's rotation listener. NewRoulette casts
 * that listener back to MainFragment and writes drag angles into this fragment's view model. The
 * angleData and preferenceEvent observers installed here are bound to the view lifecycle owner.
 * onResume restarts the view model's timer, and onDestroyView drops the binding.
 */
package com.prinevex.krasoft.yesorno.fragments;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.yesorno.callbacks.FunctionObserverAdapter;
import app.yesorno.callbacks.MainFragmentViewModelSupplier;

import com.prinevex.krasoft.yesorno.MainActivity;
import com.prinevex.krasoft.yesorno.NewRoulette;
import com.prinevex.krasoft.yesorno.R;

import app.ads.ActivityCallback;
import app.ads.SettingsCallback;
import app.ads.MainViewModel;
import app.ads.RetryTimer;
import app.ads.RotationListener;

import ui.RouletteBinding;

import java.util.List;

public final class MainFragment extends Fragment implements RotationListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; null outside that span.
     */
    public RouletteBinding binding;

    /**
     * Creates the MainViewModel on the first getValue() call and returns the same one after that.
     */
    public final ViewModelLazy viewModel;

    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
            final ViewGroup container) {

        final View view = inflater.inflate(2131558448, container, false);
        // missingId always holds the id being checked, so the exception below names the first
        // child that is absent.
        int missingId = 2131362184;
        if (ViewBindings.findChildViewById(view, 2131362184) != null) {
            missingId = 2131362198;
            final TextView label = (TextView) ViewBindings.findChildViewById(view, 2131362198);
            if (label != null) {
                missingId = 2131362205;
                final NewRoulette roulette = (NewRoulette) ViewBindings.findChildViewById(view, 2131362205);
                if (roulette != null) {
                    binding = new RouletteBinding((ConstraintLayout) view, label, roulette);

                    // Order matters: the saved preference value is an index into this list,
                    // defaulting to 0, and SettingsFragment builds the same nine entries in the
                    // same order; a stored index outside 0 to 8 makes get throw.
                    final List<Drawable> drawableList = CollectionsKt.listOf(new Drawable[]{
                            getResources().getDrawable(R.drawable.sim, null),
                            getResources().getDrawable(R.drawable.cereja, null),
                            getResources().getDrawable(R.drawable.melancia,null),
                            getResources().getDrawable(R.drawable.laranja,null),
                            getResources().getDrawable(R.drawable.lima,null),
                            getResources().getDrawable(R.drawable.roxo,null),
                            getResources().getDrawable(R.drawable.an_nus,null),
                            getResources().getDrawable(R.drawable.an_nus_roxo,null),
                            getResources().getDrawable(R.drawable.an_nus_verde,null)});

                    Context context = getActivity();
                    // Needs the fragment attached, since getActivity() supplies the context; the
                    // result is kept in the preferences field.
                    preferences = context.getSharedPreferences(
                            getString(R.string.preference_key), Context.MODE_PRIVATE);

                    int selectedIndex = preferences.getInt(getString(R.string.preference_value),0);

                    ((NewRoulette) binding.roulette).setImageDrawable(drawableList.get(selectedIndex));

                    ((NewRoulette) binding.roulette).setOnRotationChangedListener(MainFragment.this);
                    ((MainViewModel) this.viewModel.getValue()).angleData.observe(getViewLifecycleOwner(),
                            new FunctionObserverAdapter(new ActivityCallback(3, this), 0));
                    ((MainViewModel) this.viewModel.getValue()).preferenceEvent.observe(getViewLifecycleOwner(),
                            new FunctionObserverAdapter(new SettingsCallback(this, 2, drawableList), 0));

                    return (ConstraintLayout) binding.root;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    public MainFragment() {
        super();
        // ViewModelLazy takes the suppliers as store, factory and extras producers in that order;
        // they differ only by their index argument.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainFragmentViewModelSupplier(this, 0), new MainFragmentViewModelSupplier(this, 2), new MainFragmentViewModelSupplier(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        final Activity activity = getActivity();
        if (activity != null) {
            // Rebuilds the options menu for this screen when an activity is attached.
            activity.invalidateOptionsMenu();
        }
        ((MainActivity)requireActivity()).configureSystemBars();
        // Any running timer stops before a new RetryTimer is started with the view model's timeout.
        final MainViewModel viewModel = (MainViewModel) this.viewModel.getValue();
        viewModel.stopTimer();
        (viewModel.timer = new RetryTimer(viewModel, viewModel.timeout, 1)).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so the fragment does not hold on to a destroyed view.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view) {
        final Activity activity = requireActivity();
        if (activity instanceof AppCompatActivity) {
            final AppCompatActivity compatActivity = (AppCompatActivity) activity;
            final ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                // Turns the Up arrow off here, while the settings and privacy screens turn it on.
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    /**
     * Opened in onCreateView; null until then.
     */
    public SharedPreferences preferences;
}
