/*
 * Acts as the WebView callback object in one of two roles fixed by the constructor. In mode 0 it
 * runs a loading screen: the progress indicator stays up until the page finishes, then the WebView
 * is shown, and a failed main-frame load replaces both with an error text view. In mode 1 it wraps
 * another WebViewClient and passes each overridden callback to it when it is non-null, first
 * evaluating a formatted JavaScript snippet on page start and page finish. The payload, host and
 * delegate fields are plain Object and are cast by mode, so each holds something different per
 * role.
 */
package app.yesorno.callbacks;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.prinevex.krasoft.yesorno.fragments.PrivacyFragment;
import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.be;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import d1.r_2;

import java.util.Locale;

/**
 * Mode selects behaviour in every overridden callback; mode 0 has its own code only in
 * onPageFinished and the request-based onReceivedError, and all other callbacks defer to the base
 * WebViewClient in that mode.
 */
public final class LoadingWebViewClient extends WebViewClient {

    /**
     * The same WebView in both modes: shown or hidden in mode 0, the target of evaluateJavascript
     * in mode 1.
     */
    public final WebView webView;
    /**
     * Mode 0: the progress indicator. Mode 1: the constructor's payload, whose a() value fills the
     * script template.
     */
    public final Object payload;
    /**
     * Mode 0: the fragment whose context backs the error toasts. Mode 1: the same reference that
     * is stored in delegate.
     */
    public final Object host;
    // 0: page loader with progress indicator, 1: forwards calls to a wrapped client
    public final int mode;
    // mode 0 keeps the error TextView here, mode 1 the wrapped WebViewClient
    public Object delegate;

    /**
     * Builds the forwarding role. Every forwarding path casts delegate to WebViewClient again on
     * each call, so a non-null argument must be one; with null, each callback skips the call and
     * returns null or false where a value is due, while the script injection still runs.
     */
    public LoadingWebViewClient(WebView view, n1.b_2 payload, be delegate) {
        this.mode = 1;
        this.webView = view;
        this.payload = payload;
        this.host = delegate;
        this.delegate = delegate;
    }
    /**
     * Builds the loading-screen role; the indicator, fragment and error view are cast back only
     * inside mode 0 branches.
     */
    public LoadingWebViewClient(CircularProgressIndicator indicator, WebView webView, PrivacyFragment fragment, TextView errorTextView) {
        this.mode = 0;
        this.payload = indicator;
        this.webView = webView;
        this.host = fragment;
        this.delegate = errorTextView;
    }

    /**
     * Null-safe relay called by the mode 1 onPageFinished once the script has been evaluated.
     */
    public void delegatePageFinished(WebView webView, String url) {
        WebViewClient delegate = (WebViewClient) this.delegate;
        if (delegate == null) return;

        delegate.onPageFinished(webView, url);
    }

    /**
     * Counterpart for page start, called from the mode 1 onPageStarted after injection.
     */
    public void delegatePageStarted(WebView webView, String url, Bitmap bitmap) {
        WebViewClient delegate = (WebViewClient) this.delegate;
        if (delegate == null) return;

        delegate.onPageStarted(webView, url, bitmap);
    }

    /**
     * Runs once at page start and again at page finish in mode 1, whether or not a wrapped client
     * is present.
     */
    public void injectJavascript() {

        // The template is the String returned by r_2.d.c.a(N7.d9); the payload's a() result fills
        // its format specifier under the default locale. A specifier that doesn't match that
        // value's type makes String.format throw, and the exception escapes the page callback.
        String injection = String.format(Locale.getDefault(), (String) r_2.d.c.a(N7.d9), ((n1.b_2) this.payload).a());

        // The null callback discards whatever the script evaluates to; WebView delivers these
        // client callbacks on its UI thread, where evaluateJavascript must be called.
        this.webView.evaluateJavascript(injection, null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Mode 0 reveals the loaded page. Any exception from the visibility changes is caught and
        // shown as a short toast, but requireContext throws IllegalStateException if the fragment
        // is already detached, and that one is thrown from inside the catch block.
        switch (this.mode) {
            case 0:
                try {
                    ((CircularProgressIndicator) this.payload).setVisibility(View.GONE);
                    this.webView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Toast.makeText(((PrivacyFragment) this.host).requireContext(), "Ocorreu um erro", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // The script is evaluated before the wrapped client hears of the finished page.
                this.injectJavascript();
                this.delegatePageFinished(view, url);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.mode) {
            // This callback also fires for failed subresources; only a failed page shows the error
            // text.
            case 0:
                if (!request.isForMainFrame()) break;
                try {
                    ((CircularProgressIndicator) this.payload).setVisibility(View.GONE);
                    // Both the spinner and the WebView are hidden so that only the error text view
                    // held in delegate remains visible.
                    this.webView.setVisibility(View.GONE);
                    ((TextView) this.delegate).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // Same toast fallback as in onPageFinished.
                    Toast.makeText(((PrivacyFragment) this.host).requireContext(), "Ocorreu um erro", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // In mode 1 errors are only forwarded; no script runs here.
                WebViewClient delegate = (WebViewClient)this.delegate;
                if(delegate == null) return;
                delegate.onReceivedError(view, request, error);
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only mode 1 has its own handling; mode 0 does nothing beyond the base class at page
        // start.
        switch (this.mode) {
            case 1:
                this.injectJavascript();
                this.delegatePageStarted(view, url, favicon);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                // A null result lets the WebView load the resource itself, so a missing wrapped
                // client leaves loading unchanged.
                if (delegate == null) return null;

                // Forwards the URL-based interception call unchanged.
                return delegate.shouldInterceptRequest(view, url);
            default:
                return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                // Same null rule for the request-based overload.
                if (delegate == null) return null;

                return delegate.shouldInterceptRequest(view, request);
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                delegate.onFormResubmission(view, dontResend, resend);
                break;
            default:
                super.onFormResubmission(view, dontResend, resend);
                break;
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                delegate.onLoadResource(view, url);
                break;
            default:
                super.onLoadResource(view, url);
                break;
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                delegate.onPageCommitVisible(view, url);
                break;
            default:
                super.onPageCommitVisible(view, url);
                break;
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                // false reports the render process exit as unhandled, matching the base class
                // default.
                if (delegate == null) return false;

                return delegate.onRenderProcessGone(view, detail);
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;
                if (delegate == null) return;

                delegate.onSafeBrowsingHit(view, request, threatType, callback);
                break;
            default:
                super.onSafeBrowsingHit(view, request, threatType, callback);
                break;
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;
                if (delegate == null) return;

                delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
            default:
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                // HTTP error responses reach the wrapped client here, separately from the
                // onReceivedError overloads.
                delegate.onReceivedHttpError(view, request, errorResponse);
                break;
            default:
                super.onReceivedHttpError(view, request, errorResponse);
                break;
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, final ClientCertRequest request) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                delegate.onReceivedClientCertRequest(view, request);
                break;
            default:
                super.onReceivedClientCertRequest(view, request);
                break;
        }
    }

    /**
     * Only the request-based onReceivedError shows the error view in mode 0; this older overload
     * keeps base behaviour there.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                // Forwards with the original error code, description and URL.
                delegate.onReceivedError(view, errorCode, description, failingUrl);
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                delegate.onReceivedLoginRequest(view, realm, account, args);
                break;
            default:
                super.onReceivedLoginRequest(view, realm, account, args);
                break;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;
                if (delegate == null) return;

                delegate.onReceivedSslError(view, handler, error);
                break;
            default:
                super.onReceivedSslError(view, handler, error);
                break;
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                delegate.onScaleChanged(view, oldScale, newScale);
                break;
            default:
                super.onScaleChanged(view, oldScale, newScale);
                break;
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message dontResend, Message resend) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                delegate.onTooManyRedirects(view, dontResend, resend);
                break;
            default:
                super.onTooManyRedirects(view, dontResend, resend);
                break;
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                // Unhandled key events are relayed; the base class handles them in mode 0.
                delegate.onUnhandledKeyEvent(view, event);
                break;
            default:
                super.onUnhandledKeyEvent(view, event);
                break;
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                // false leaves the key event to the WebView.
                if (delegate == null) return false;

                return delegate.shouldOverrideKeyEvent(view, event);
            default:
                return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                // false lets the WebView load the URL itself, as it would with no client at all.
                if (delegate == null) return false;

                return delegate.shouldOverrideUrlLoading(view, request);
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                // The string overload follows the same rule for the older API.
                if (delegate == null) return false;

                return delegate.shouldOverrideUrlLoading(view, url);
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        switch (this.mode) {
            case 1:
                WebViewClient delegate = (WebViewClient) this.delegate;

                if (delegate == null) return;

                // Visited-history updates are relayed unchanged; mode 0 uses the base class.
                delegate.doUpdateVisitedHistory(view, url, isReload);
                break;
            default:
                super.doUpdateVisitedHistory(view, url, isReload);
                break;
        }
    }
}
