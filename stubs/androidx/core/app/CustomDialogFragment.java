/*
 * Stand-in for the product's CustomDialogFragment (androidx.core.app): the DialogFragment that its
 * base dialogs extend; its callers use it as a plain DialogFragment.
 */
package androidx.core.app;

import androidx.fragment.app.DialogFragment;

public class CustomDialogFragment extends DialogFragment {
}
