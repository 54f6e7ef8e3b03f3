package com.prinevex.krasoft.yesorno.fragments;

import G1.h;

import kotlin.jvm.internal.Reflection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.yesorno.callbacks.LoadingWebViewClient;
import app.yesorno.callbacks.PrivacyFragmentViewModelSupplier;

import com.prinevex.krasoft.yesorno.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ads.MainViewModel;

import d1.o_2;

import g.i_2;

/**
 * Shows a web page with JavaScript enabled, which is why the lint check is suppressed.
 */
@SuppressLint("SetJavaScriptEnabled")
public final class PrivacyFragment extends Fragment {

    public final o_2 viewModel;

    @Override
    public View x(@NonNull final LayoutInflater inflater, final ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_privacy, container, false);
        return view;
    }

    @Override
    public void G(@NonNull final View view) {
        // All three ids must exist in the layout, or a NullPointerException follows below.
        final CircularProgressIndicator progress = view.findViewById(R.id.progressBar);
        final WebView webView = view.findViewById(R.id.webView);
        final TextView networkTextView = view.findViewById(R.id.no_network);
        // The client is set before loadUrl so it handles the first load. It receives the progress
        // indicator and the no-network label.
        webView.setWebViewClient(new LoadingWebViewClient(progress, webView, this, networkTextView));
        webView.getSettings().setJavaScriptEnabled(true);
        // The query value is already percent-encoded and must not be encoded again.
        webView.loadUrl("https://yesorno.example/mobile/mobile.php?name=sim-ou-n%C3%A3o");
        final Activity activity = requireActivity();
        if (activity instanceof i_2) {
            final i_2 compatActivity = (i_2) activity;
            final h actionBar = compatActivity.k();
            if (actionBar != null) {
                actionBar.g0(true);
            }
        }
        // Runs even when the activity is not an i_2.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void C() {
        N = true;
        ((MainViewModel) this.viewModel.getValue()).stopTimer();
    }

    public PrivacyFragment() {
        super();
        viewModel = new o_2(Reflection.getOrCreateKotlinClass(MainViewModel.class), new PrivacyFragmentViewModelSupplier(this, 0), new PrivacyFragmentViewModelSupplier(this, 2), new PrivacyFragmentViewModelSupplier(this, 1));
    }
}
