/*
 * Handles the end of a consent step by kind. Kind 0 passes the possibly-null error on to a
 * CompletionListener. Any other kind treats the target as a MainActivity and shows a short toast
 * with the error text, doing nothing when there is no error.
 */
package app.ads;

import common.Message;

import consent.DismissListener;

import gathering.CompletionListener;

import runtime.Checks;

import android.widget.Toast;

import com.prinevex.krasoft.yesorno.MainActivity;

public final class ConsentCallback implements DismissListener {
	public final int kind;
	public final Object target;

	public ConsentCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void dispatch(Message error) {
		Object value = target;
		switch (kind) {
		case 0:
			CompletionListener listener = (CompletionListener) value;
			Checks.checkParameter(listener, "$onConsentGatheringCompleteListener");
			listener.onComplete(error);
			return;
		default:
			MainActivity activity = (MainActivity) value;
			Checks.checkParameter(activity, "this$0");
			if (error != null) {
				Toast.makeText(activity, "Error: " + error.text, 0).show();
			}
		}
	}
}
