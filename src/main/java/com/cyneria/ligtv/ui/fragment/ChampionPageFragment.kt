/*
 * Hosts a MainPageFragment for one league inside its frame layout. It titles the toolbar from the
 * main menu entry whose URL contains the league name. The league name comes from navigation
 * arguments, or from the declared default when the fragment has no arguments, as when it is built
 * by newInstance. The child fragment is added once per fragment instance. An analytics view event
 * is sent on every resume.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentSingleTournamentBinding
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.cyneria.ligtv.ui.interfaces.ToolbarChangerFragment
import com.cyneria.ligtv.ui.viewmodel.MainMenuViewModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.google.android.material.textview.MaterialTextView
import com.cyneria.ligtv.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@UnstableApi
class ChampionPageFragment :
    Hilt_ChampionPageFragment<FragmentSingleTournamentBinding>(),
    ToolbarChangerFragment {
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Keeps the child fragment from being replaced again when onCreateView runs a second time on
     * the same instance.
     */
    private var isReplacedMainPageFragment: Boolean = false

    /**
     * Without navigation arguments this is the graph's default league name, "sampiyon".
     */
    private val argLeagueName: String? by lazy {
        // With no arguments, navArgs would throw, so an empty bundle is parsed and the declared
        // default applies.
        arguments ?: return@lazy ChampionPageFragmentArgs.fromBundle(Bundle()).leagueName
        // Reached only when arguments exist, so navArgs can parse them.
        val navigationArgs: ChampionPageFragmentArgs by navArgs()
        navigationArgs.leagueName
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChampionPageFragment()
    }

    private val activityViewModel: MainMenuViewModel by activityViewModels()

    override fun inflateToolbar(customDigiMaterialToolbar: CustomDigiMaterialToolbar) {
        // Does nothing if the menu entries haven't loaded or no entry's URL contains the league
        // name. Entries with a null URL never match.
        if (argLeagueName != null)
            activityViewModel.liveMainMenuEntities.value?.find { mainMenuItem ->
                mainMenuItem.url?.contains(argLeagueName!!)
                    ?: false
            }?.let {
                // Takes the title of the first matching entry.
                customDigiMaterialToolbar.inflateCenterView(R.layout.toolbar_digi_challenge_center).findViewById<MaterialTextView>(R.id.tvTitle)!!.text = it.title
            }
    }

    override val layoutResource: Int = R.layout.fragment_single_tournament

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = super.onCreateView(inflater, container, savedInstanceState)

        if (!isReplacedMainPageFragment) {
            childFragmentManager.beginTransaction().also { fragmentTransaction ->
                if (argLeagueName == "sampiyon") {
                    fragmentTransaction.replace(
                        binding.frameLayout.id,
                        MainPageFragment.newInstanceForChampion(argLeagueName, openForInternal = true)
                    )
                } else {
                    fragmentTransaction.replace(
                        binding.frameLayout.id,
                        MainPageFragment.newInstance(argLeagueName, openForInternal = true)
                    )
                }
            }.commit()
            isReplacedMainPageFragment = true
        }
        return view
    }

    override fun onResume() {

        // Runs on each resume, so every return to this screen logs another view with the current
        // league name.
        FirebaseEventType.other_sports_view.createEvent().setLeagueName(argLeagueName).setScreenName(ScreenNameEnum.MAIN_PAGE.readable).sendEvent(analyticsHelper)

        super.onResume()
    }
}
