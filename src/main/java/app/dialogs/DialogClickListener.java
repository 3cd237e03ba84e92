/*
 * Routes a dialog button click to a handler chosen by type: 2 goes to ContactFragment, and any
 * value other than 0, 1 or 2 goes to GoalsOfWeekFragment, each receiving the dialog and the
 * clicked button value unchanged.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView;
import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationSelectionView;
import com.cyneria.ligtv.ui.fragment.ContactFragment;
import com.cyneria.ligtv.ui.fragment.goalsOfWweek.GoalsOfWeekFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler this listener forwards to
    public final int type;

    public DialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.type) {
            default: {
                // Also reached for negative types, since default covers every value without its
                // own case.
                GoalsOfWeekFragment.onDialogButtonClicked(dialogInterface, n);
                return;
            }
            case 2: {
                ContactFragment.onDialogButtonClicked(dialogInterface, n);
                return;
            }
            case 1: {
                int n2 = CustomPlayerOrganizationSelectionView.DEFAULT_STYLE_ATTR;
                return;
            }
            case 0: 
        }
        int n3 = CustomOrganizationSelectionView.DEFAULT_STYLE_ATTR;
    }
}
