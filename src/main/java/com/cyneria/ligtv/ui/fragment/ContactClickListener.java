/*
 * Sends a view click to one of two static handlers on ContactFragment, passing the fragment and
 * the clicked view. Mode 0 calls setupObservers$lambda$0 and any other value calls
 * onViewCreated$lambda$2, so one class can serve as two different click listeners.
 */
package com.cyneria.ligtv.ui.fragment;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
    // Selects which fragment click handler runs.
    public final int mode;

    public final ContactFragment fragment;

    public ContactClickListener(ContactFragment contactFragment, int i) {
        this.mode = i;
        this.fragment = contactFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ContactFragment.setupObservers$lambda$0(this.fragment, view);
                return;
            default:
                ContactFragment.onViewCreated$lambda$2(this.fragment, view);
                return;
        }
    }
}
