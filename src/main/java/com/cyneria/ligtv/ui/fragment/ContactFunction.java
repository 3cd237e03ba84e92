/*
 * Presents three static ContactFragment handlers as a Kotlin one-argument function and casts the
 * argument to the type each handler expects. Mode 0 takes a String and mode 1 a
 * ContactSubjectViewEntity. Any other mode takes a DataHolder.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity;

import kotlin.jvm.functions.Function1;

public final class ContactFunction implements Function1 {
    // Selects which fragment lambda body runs on invoke.
    public final int mode;

    public final ContactFragment fragment;

    public ContactFunction(ContactFragment contactFragment, int i) {
        this.mode = i;
        this.fragment = contactFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ContactFragment.setupObservers$lambda$10$lambda$6(this.fragment, (String) obj);
            case 1:
                return ContactFragment.setupObservers$lambda$10$lambda$8(this.fragment, (ContactSubjectViewEntity) obj);
            default:
                // Casts are checked only at runtime: a value of the wrong type for the chosen mode
                // throws ClassCastException here, before any fragment code runs.
                return ContactFragment.setupObservers$lambda$10$lambda$9(this.fragment, (DataHolder) obj);
        }
    }
}
