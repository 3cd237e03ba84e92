/*
 * Shows a bottom sheet that lists the leagues handed to it and reports the tapped league to a
 * listener. `newInstance` stores the list in the argument bundle under `ARG_ITEMS`, and
 * `onViewCreated` reads it back into the adapter. `setListener` has to be called before a tap for
 * the choice to reach anyone. The listener is dropped together with the binding in
 * `onDestroyView`.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyneria.ligtv.databinding.BottomSheetLeaguesBinding
import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity
import com.cyneria.ligtv.ui.adapter.LeagueSelectionListener
import com.cyneria.ligtv.ui.adapter.LiveScoreLeagueAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

const val ARG_ITEMS = "item_leagues"

class LeagueBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: BottomSheetLeaguesBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window throws
     * because of the `!!`.
     */
    private val binding get() = _binding!!
    private var selectionListener:LeagueSelectionListener?=null
    /**
     * A tap forwards the league to the listener only if one is set, but the sheet is dismissed
     * either way.
     */
    private val adapter = LiveScoreLeagueAdapter(
        itemAction = { leagueViewEntity: LeagueViewEntity ->
            selectionListener?.onItemSelected(leagueViewEntity)
            dismiss()
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = BottomSheetLeaguesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectionListener = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // If there are no arguments or no list under `ARG_ITEMS`, nothing is submitted and the
        // list stays empty.
        arguments?.getParcelableArrayList<LeagueViewEntity>(ARG_ITEMS)?.apply {
            adapter.submitList(this)
        }
    }

    fun setListener(leagueSelectionListener:LeagueSelectionListener){
        this.selectionListener = leagueSelectionListener
    }

    companion object {
        fun newInstance(list: List<LeagueViewEntity>): LeagueBottomSheetFragment =
            LeagueBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an `ArrayList` because `putParcelableArrayList`
                    // accepts only that type.
                    putParcelableArrayList(ARG_ITEMS, ArrayList(list))
                }
            }
    }

}
