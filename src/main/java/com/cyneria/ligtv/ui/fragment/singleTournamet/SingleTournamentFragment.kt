/*
 * Shows a league's screen, with its inner content chosen by the navigation argument. The first
 * time the view is created, it puts either a tournament fragment (for "formula-1") or a
 * league-scoped main page fragment into its frame layout. Each resume sends an analytics view
 * event tagged with the league name. The toolbar title comes from the first shared main-menu entry
 * whose URL contains that name.
 */
package com.cyneria.ligtv.ui.fragment.singleTournamet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.base.BaseFragment
import com.cyneria.ligtv.databinding.FragmentSingleTournamentBinding
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.cyneria.ligtv.ui.fragment.MainPageFragment
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.interfaces.ToolbarChangerFragment
import com.cyneria.ligtv.ui.viewmodel.MainMenuViewModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@UnstableApi
class SingleTournamentFragment : Hilt_SingleTournamentFragment<FragmentSingleTournamentBinding>(),
    ToolbarChangerFragment {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * This flag is kept on the fragment instance, not the view, so a view recreated from the back
     * stack keeps the existing child. A new fragment instance starts at false and adds it again.
     */
    private var isReplacedmainPageFragment: Boolean = false

    /**
     * Read lazily, so the arguments are looked up on first use rather than at construction. The
     * value is null when the navigation argument carries no league name.
     */
    private val argLeagueName: String? by lazy {
        val args: SingleTournamentFragmentArgs by navArgs()
        args.leagueName
    }

    private val activityViewModel: MainMenuViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = SingleTournamentFragment()
    }


    override val layoutResource: Int
        get() = R.layout.fragment_single_tournament

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val supperView = super.onCreateView(inflater, container, savedInstanceState)

        // The child fragment is only added the first time the view is created.
        if (!isReplacedmainPageFragment) {
            val transaction = childFragmentManager.beginTransaction()
            // This is an exact string comparison, so any other value, including null, takes the
            // main page branch.
            if (argLeagueName == "formula-1") {
                transaction.replace(binding.frameLayout.id, TournamentBaseFragment.newInstance())
            } else {
                transaction.replace(
                    binding.frameLayout.id,
                    MainPageFragment.newInstance(argLeagueName, true)
                )
            }
            transaction.commit()
            isReplacedmainPageFragment = true

        }

        return supperView

    }

    override fun onResume() {
        // This runs before super.onResume on every resume, so coming back to this screen logs the
        // view again.
        FirebaseEventType.other_sports_view.createEvent()
            .setLeagueName(argLeagueName)
            .setScreenName(ScreenNameEnum.MAIN_PAGE.readable)
            .setOtherScreenName("gundem")
            .sendEvent(analyticsHelper)
        super.onResume()
    }

    override fun inflateToolbar(customDigiMaterialToolbar: CustomDigiMaterialToolbar) {
        // When the league name is null, or the menu list has no value yet, the toolbar is left
        // unchanged. find stops at the first entry whose URL contains the name as a substring, so
        // only that entry sets the title.
        this@SingleTournamentFragment.argLeagueName?.let { argLeagueName ->
            activityViewModel.liveMainMenuEntities.value?.find {
                if (it.url?.contains(argLeagueName) == true) {
                    customDigiMaterialToolbar.inflateCenterView(R.layout.digi_toolbar_tv_title)
                        .findViewById<MaterialTextView>(R.id.tvTitle)!!
                        .text =
                        it.title
                    true
                } else {
                    false
                }
            }
        }
    }
}
