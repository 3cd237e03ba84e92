package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolved on each call; requireActivity throws IllegalStateException if the fragment has no host
 * activity yet.
 */
internal class ActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    // Falls back to the host activity's default extras when no producer is given or it yields null.
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // The activity is only reached when the producer is absent or returns null.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
