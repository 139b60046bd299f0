/*
 * Supplies a platform ProgressDialog showing the requesting text from inside a support
 * DialogFragment, so the fragment manager owns the dialog and rebuilds it through onCreateDialog
 * when the fragment is recreated.
 */
package com.wz66.app.wzjcy.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.wz66.app.wzjcy.R;

public class ProgressDialogFragment extends DialogFragment {
    /**
     * The fully qualified class name, usable as a tag for adding and finding this fragment.
     */
    public static final String TAG = ProgressDialogFragment.class.getName();

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage(getText(R.string.requesting));
        return dialog;
    }
}
