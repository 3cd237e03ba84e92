/*
 * Shows a bottom sheet listing the contact subjects passed in through the fragment's arguments.
 * Tapping one sends it to the registered listener and closes the sheet. newInstance puts the list
 * in a Bundle, and onViewCreated reads it back into the adapter. setListener must be called before
 * a tap for the choice to be delivered.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyneria.ligtv.databinding.BottomSheetLeaguesBinding
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity
import com.cyneria.ligtv.ui.adapter.ContactSubjectAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

const val ARG_ITEMS = "item_contactSubject"

class ContactSubjectBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetLeaguesBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var selectionListener: ContactSubjectSelectionListener? = null

    /**
     * If no listener is set, the tap is dropped but the sheet still dismisses.
     */
    private val adapter = ContactSubjectAdapter { subject ->
        selectionListener?.onItemSelected(subject)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetLeaguesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so setListener must be called again after the view is recreated.
        selectionListener = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.recyclerView.adapter = adapter

        arguments?.let {
            val items = it.getParcelableArrayList<ContactSubjectViewEntity>(ARG_ITEMS)
            // If the key is missing, the list stays empty.
            items?.let { adapter.submitList(items) }
        }
    }

    fun setListener(listener: ContactSubjectSelectionListener) {
        selectionListener = listener
    }

    companion object {
        fun newInstance(list: List<ContactSubjectViewEntity>): ContactSubjectBottomSheetFragment {
            val fragment = ContactSubjectBottomSheetFragment()
            val args = Bundle()
            args.putParcelableArrayList(
                ARG_ITEMS, ArrayList(list)
            )
            fragment.arguments = args
            return fragment
        }
    }
}
