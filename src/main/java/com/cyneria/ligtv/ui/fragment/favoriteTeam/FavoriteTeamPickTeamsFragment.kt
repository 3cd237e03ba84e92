/*
 * Shows a list of teams for picking favourites. When the view is created, it asks the view model
 * to load teams for the rewrite id from the fragment arguments, unless a non-empty list is already
 * loaded. It then observes the view model's teams and, on each emission, hides the progress bar
 * and hands the list to a lazily built adapter. newInstance writes the arguments bundle and the
 * companion readers fetch from it on first use.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentSelectionTeamsFavoriteTeamsBinding
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters.FavoriteSelectionTeamsAdapter
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteTeamPickTeamsFragment : Hilt_FavoriteTeamPickTeamsFragment<FragmentSelectionTeamsFavoriteTeamsBinding>(), ScrollableReselectionFragment {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper
    private val viewModel: FavoriteTeamsSelectionTeamsViewModel by viewModels()
    /**
     * Lazy, so the bundle is read on first use rather than at construction; a missing or mistyped
     * value falls back to MULTIPLE.
     */
    private val selectionMode by lazy { readSelectionMode(this) }
    /**
     * Built once from selectionMode, so every emission reuses the same adapter instance.
     */
    val teamsAdapter by lazy { createTeamsAdapter(this) }
    val rewriteId by lazy { readRewriteId(this) }
    val leagueName by lazy { readLeagueName(this) }

    override val layoutResource: Int
        get() = R.layout.fragment_selection_teams_favorite_teams


    private fun getData() {
        // A null or empty list triggers a fetch; a retained non-empty list (e.g. after view
        // recreation) is reused without reloading.
        if (viewModel.teams.value == null || viewModel.teams.value?.isEmpty() == true) {
            viewModel.getTeams(rewriteId)
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never touches a stale binding.
        viewModel.teams.observe(viewLifecycleOwner) { teams ->
            showTeams(this, teams)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel
        }

        getData()
        observeViewModel()
    }

    companion object {
        @JvmStatic
        fun readLeagueName(fragment: FavoriteTeamPickTeamsFragment): String? =
            fragment.requireArguments().getString("arg.leagueName")

        @JvmStatic
        private fun showTeams(fragment: FavoriteTeamPickTeamsFragment, teams: List<TeamViewEntity>?) {
            // The progress bar is hidden even when teams is null; in that case the adapter is left
            // untouched.
            fragment.binding.progressBar.visibility = View.GONE
            teams?.let {
                fragment.teamsAdapter.teamList = it
                // Reassigned on every emission, so the recycler view always shows the adapter
                // holding the latest list.
                fragment.binding.recyclerView.adapter = fragment.teamsAdapter
                fragment.teamsAdapter.isSplash(false)
            }
        }

        @JvmStatic
        fun createTeamsAdapter(fragment: FavoriteTeamPickTeamsFragment): FavoriteSelectionTeamsAdapter =
            FavoriteSelectionTeamsAdapter(fragment.selectionMode)

        @JvmStatic
        fun readRewriteId(fragment: FavoriteTeamPickTeamsFragment): String? =
            fragment.requireArguments().getString("arg.rewriteId")

        @JvmStatic
        fun readSelectionMode(fragment: FavoriteTeamPickTeamsFragment): FavoriteSelectionTeamsAdapter.SelectionMode {
            val serializableSelectionMode =
                fragment.arguments?.getSerializable("arg.selection_mode") as? FavoriteSelectionTeamsAdapter.SelectionMode
            return serializableSelectionMode ?: FavoriteSelectionTeamsAdapter.SelectionMode.MULTIPLE
        }

        fun newInstance(
            rewriteId: String?,
            leagueName: String?,
            selectionMode: FavoriteSelectionTeamsAdapter.SelectionMode = FavoriteSelectionTeamsAdapter.SelectionMode.MULTIPLE
        ) = FavoriteTeamPickTeamsFragment().apply {
            // These keys must match the ones used by readRewriteId, readLeagueName and
            // readSelectionMode.
            arguments = bundleOf(
                "arg.rewriteId" to rewriteId,
                "arg.leagueName" to leagueName,
                "arg.selection_mode" to selectionMode
            )
        }
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }
}
