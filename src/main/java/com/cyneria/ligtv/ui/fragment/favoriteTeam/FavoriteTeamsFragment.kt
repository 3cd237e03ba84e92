/*
 * Shows the user's followed teams. When the view is created it requests favorites for the stored
 * unique id. A non-empty reply has its topic ids joined and sent back to the view model for team
 * details, which fill the teams list. An empty or null reply shows the top layout instead, whose
 * action button opens the team picker. The edit and save menu items switch the adapter's edit
 * mode, and save sends the ids of teams marked for unfollowing.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.BaseFragment
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamsBinding
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters.FavoriteTeamDetailAdapter
import com.cyneria.ligtv.ui.fragment.MenuItemsEnum
import com.cyneria.ligtv.utils.ScrollableReselectionFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FavoriteTeamsFragment : Hilt_FavoriteTeamsFragment<FragmentFavoriteTeamsBinding>(),
                              ScrollableReselectionFragment {

    override val layoutResource: Int = R.layout.fragment_favorite_teams

    private val viewModel by viewModels<FavoriteTeamsViewModel>()

    private var favoriteTeamsAdapter: FavoriteTeamDetailAdapter? = null
    private var topAdAdapter = GrandAdapter(lifecycle, null, null)

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    private fun getData() {
        viewModel.getFavoriteTeams(appPreferencesGateway.getUniqueId())
    }

    override fun onDestroy() {
        super.onDestroy()
        setLiveButton(true)
    }

    private fun observeViewModel() {
        // The progress bar is hidden on every emission, whether the list is null, empty or filled.
        viewModel.favoriteTeams.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            if (!it.isNullOrEmpty()) {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.topLayout.visibility = View.GONE
                setEditButton(true)
                // Topic ids joined by '&', without the trailing separator
                val builder = StringBuilder()
                for (entity in it) {
                    builder.append(entity.topicId)
                    builder.append("&")
                }
                // The list is non-empty here, so there is always a trailing separator to drop;
                // topic ids 5 and 9 build "5&9&", which becomes "5&9".
                val topicId  = builder.dropLast(1).toString()
                viewModel.getFavoriteTeamsByTeamId(topicId)

            } else {
                binding.bottomLayout.visibility = View.GONE
                binding.topLayout.visibility = View.VISIBLE
            }
        }

        viewModel.favoriteTeamsId.observe(viewLifecycleOwner) {
            it?.let {
                // A new adapter replaces the old one on each emission, so any edit mode or pending
                // unfollow marks held by the previous adapter are lost; entries without a teamItem
                // are left out.
                favoriteTeamsAdapter = FavoriteTeamDetailAdapter(it.mapNotNull { it.teamItem }.toMutableList())
                binding.teamsRecyclerView.adapter = favoriteTeamsAdapter
            }
        }
    }

    private fun setupAdViews() {
        val list = listOf(adGrandAdapterItem(null))
        topAdAdapter.updateDataSet(list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Edit and save swap which menu button is shown, so only one of the two is offered at a
        // time.
        if (item.itemId == MenuItemsEnum.ACTION_EDIT.id) {
            favoriteTeamsAdapter?.changeEditMode(true)
            setEditButton(false)
            setSaveButton(true)
        } else if (item.itemId == MenuItemsEnum.ACTION_SAVE.id) {
            favoriteTeamsAdapter?.changeEditMode(false)
            setEditButton(true)
            setSaveButton(false)
            // Null ids are filtered out, and if no adapter exists yet an empty list is still
            // passed to unFollowTeam.
            val unfollowTeamList = ArrayList<Long>()
            unfollowTeamList.addAll(
                favoriteTeamsAdapter?.unfollowTeamList?.map {
                    it.id
                }?.filterNotNull() ?: emptyList()
            )
            viewModel.unFollowTeam(unfollowTeamList)
        }
        // Handled items still fall through to the superclass result rather than returning true.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The adapter is attached first, then setupAdViews gives it a single ad item.
            suggestedRecyclerView.adapter = topAdAdapter
            setupAdViews()
            actionButton.setOnClickListener {
                findNavController().navigate(FavoriteTeamsFragmentDirections.actionFavoriteTeamDetailFragmentToFavoriteTeamPickFragment())
            }
        }
        // The request is started before observers are registered; LiveData keeps its latest value,
        // so a reply that arrives first is still delivered.
        getData()
        observeViewModel()
    }

    override fun scrollToTop() {
        binding.teamsRecyclerView.scrollToPosition(0)
    }
}
