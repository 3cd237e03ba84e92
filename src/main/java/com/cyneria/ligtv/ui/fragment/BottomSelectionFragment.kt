/*
 * Shows a list of parcelable selection items in a sheet, reading them from the arguments set by
 * newInstance. When a row is picked, the choice goes to the parent fragment if it implements the
 * listener interface, and then the sheet dismisses itself. The close button dismisses the sheet
 * without a choice. The view binding exists only between onCreateView and onDestroyView.
 */
package com.cyneria.ligtv.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import com.cyneria.ligtv.databinding.BottomSheetSelectionBinding
import com.google.android.material.color.MaterialColors
import com.cyneria.ligtv.R
import dagger.hilt.android.AndroidEntryPoint

private const val ARG_SELECTIONS = "arg.selections"

@AndroidEntryPoint
class BottomSelectionFragment : Hilt_BottomSelectionFragment() {

    private var _binding: BottomSheetSelectionBinding? = null

    /**
     * Resolved on the first selection. It is null when there is no parent fragment or the parent
     * doesn't implement the interface; a pick then only dismisses the sheet.
     */
    private val listener: BottomSelectionFragmentListener<Parcelable>? by lazy {
        parentFragment as? BottomSelectionFragmentListener<Parcelable>
    }

    /**
     * Throws if the arguments are missing or hold no list under ARG_SELECTIONS, so the fragment
     * must be created through newInstance.
     */
    private val argSelectionList: List<SelectionItem<Parcelable>> by lazy {
        requireArguments().getParcelableArrayList<SelectionItem<Parcelable>>(
            ARG_SELECTIONS
        )!!
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: BottomSheetSelectionBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetSelectionBinding.inflate(inflater, container, false)

        val decoration = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Dividers are drawn in the theme's colorOnSurface, resolved from the RecyclerView's
        // context.
        decoration.setDrawable(
            ColorDrawable(
                MaterialColors.getColor(
                    binding.recyclerView,
                    R.attr.colorOnSurface,
                )
            )
        )

        binding.recyclerView.addItemDecoration(decoration)

        // The adapter gets a wrapper rather than the parent listener, so every selection also
        // dismisses the sheet.
        binding.recyclerView.adapter = BottomSelectionAdapter(
            items = argSelectionList,
            listener = object : BottomSelectionFragmentListener<Parcelable> {
                override fun onItemSelected(selectionItem: SelectionItem<Parcelable>) {
                    listener?.onItemSelected(selectionItem)
                    dismissAllowingStateLoss()
                }
            }
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(selections: List<out SelectionItem<*>>) =
            BottomSelectionFragment().apply {
                // Stored under ARG_SELECTIONS, the same key that argSelectionList reads back.
                arguments = bundleOf(ARG_SELECTIONS to selections)
            }

    }
}
