/*
 * Shows a remote page in a WebView with JavaScript on, handing page loading to a
 * LoadingWebViewClient that also receives the progress indicator and the no-network label.
 * onViewCreated turns the Up arrow on. onResume stops the view model's timer, which MainFragment
 * restarts when it resumes.
 */
package com.prinevex.krasoft.yesorno.fragments;

import kotlin.jvm.internal.Reflection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.yesorno.callbacks.LoadingWebViewClient;
import app.yesorno.callbacks.PrivacyFragmentViewModelSupplier;

import com.prinevex.krasoft.yesorno.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ads.MainViewModel;

@SuppressLint("SetJavaScriptEnabled")
public final class PrivacyFragment extends Fragment {

    public final ViewModelLazy viewModel;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container) {
        // Views are looked up by id in onViewCreated rather than through a binding.
        final View view = inflater.inflate(R.layout.fragment_privacy, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view) {
        final CircularProgressIndicator progress = view.findViewById(R.id.progressBar);
        final WebView webView = view.findViewById(R.id.webView);
        final TextView networkTextView = view.findViewById(R.id.no_network);
        // Set before loadUrl so that this load already goes through the client.
        webView.setWebViewClient(new LoadingWebViewClient(progress, webView, this, networkTextView));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://yesorno.example/mobile/mobile.php?name=sim-ou-n%C3%A3o");
        final Activity activity = requireActivity();
        if (activity instanceof AppCompatActivity) {
            final AppCompatActivity compatActivity = (AppCompatActivity) activity;
            final ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Runs even when the activity is not an AppCompatActivity.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        // The timer stays stopped while this page is shown.
        super.onResume();
        ((MainViewModel) this.viewModel.getValue()).stopTimer();
    }

    public PrivacyFragment() {
        super();
        // Same lazy MainViewModel setup as the other fragments, with this fragment's own
        // suppliers.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new PrivacyFragmentViewModelSupplier(this, 0), new PrivacyFragmentViewModelSupplier(this, 2), new PrivacyFragmentViewModelSupplier(this, 1));
    }
}
