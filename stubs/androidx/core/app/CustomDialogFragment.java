/*
 * Stand-in for the product's CustomDialogFragment (androidx.core.app): the DialogFragment that its
 * base dialogs extend; its callers use it as a plain DialogFragment, and show one dialog again
 * while it is still up (a loading dialog shown twice), which keeps the one on screen.
 */
package androidx.core.app;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CustomDialogFragment extends DialogFragment {

    private boolean showing;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (showing || isAdded()) {
            return;
        }
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        showing = false;
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        showing = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        showing = false;
        super.onDismiss(dialog);
    }
}
