/*
 * Shows a confirmation screen after the user picks teams to follow, with a message whose menu
 * names are bold and white. On view creation it wires the button, asks the view model for the
 * favourite teams of the stored unique id, starts observing, then builds the message. When the
 * team list arrives, it reveals the content, relabels the button, hides the progress bar, and
 * sends the joined topic ids back to the view model. The button clears the splash from the back
 * stack and opens home.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentFavoriteTeamsSplashBinding
import com.cyneria.ligtv.entity.viewEntity.FavoriteTeamViewEntity
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteTeamsSplashFragment : Hilt_FavoriteTeamsSplashFragment<FragmentFavoriteTeamsSplashBinding>() {

    /**
     * Hilt fills this in before onViewCreated runs, so getData can read it.
     */
    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    /**
     * Passing this as the owner scopes the view model to this fragment rather than to its
     * activity.
     */
    private val viewModel: FavoriteTeamsViewModel by viewModels({ this })

    override val layoutResource = R.layout.fragment_favorite_teams_splash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            actionButton.setOnClickListener { onContinueClick(it) }
        }

        // Requesting before observing still reaches the UI, since LiveData hands its latest value
        // to a newly active observer.
        getData()
        observeViewModel()
        descriptionText()
    }

    private fun descriptionText() {
        val text =
            "Takip etmek istediğin takımları başarıyla ekledin.\nAna menü üzerinden Takımım ve Favori Takımlarım \nalt menülerini kullanarak seçimlerini \ndüzenleyebilirsin."
        val spannableText = SpannableString(text)

        // Bold ve Beyaz olması istediğin metinlerin başlangıç ve bitiş indekslerini belirle
        val startIndex1 = text.indexOf("Ana menü")
        // The end index is exclusive; "Ana menü" has 8 characters, so the span covers start to
        // start+8.
        val endIndex1 = startIndex1 + "Ana menü".length
        // INCLUSIVE_INCLUSIVE lets text inserted at either edge of the span take the same style.
        spannableText.setSpan(StyleSpan(Typeface.BOLD), startIndex1, endIndex1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableText.setSpan(ForegroundColorSpan(Color.WHITE), startIndex1, endIndex1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // indexOf returns the first match, which here is the standalone word, not part of "Favori
        // Takımlarım".
        val startIndex2 = text.indexOf("Takımım")
        val endIndex2 = startIndex2 + "Takımım".length
        spannableText.setSpan(StyleSpan(Typeface.BOLD), startIndex2, endIndex2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableText.setSpan(ForegroundColorSpan(Color.WHITE), startIndex2, endIndex2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val startIndex3 = text.indexOf("Favori Takımlarım")
        val endIndex3 = startIndex3 + "Favori Takımlarım".length
        spannableText.setSpan(StyleSpan(Typeface.BOLD), startIndex3, endIndex3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableText.setSpan(ForegroundColorSpan(Color.WHITE), startIndex3, endIndex3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.messageTextView.text = spannableText
    }

    private fun getData() {
        viewModel.getFavoriteTeams(appPreferencesGateway.getUniqueId())
    }

    private fun observeViewModel() {
        viewModel.favoriteTeams.observe(viewLifecycleOwner, Observer { onFavoriteTeamsChanged(it) })
    }

    private fun onFavoriteTeamsChanged(data: List<FavoriteTeamViewEntity>?) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.actionButton.setText(R.string.favorite_teams_my_team)

        val stringBuilder = StringBuilder()
        // A null list adds nothing, so topicIds becomes empty.
        data?.forEach { stringBuilder.append("${it.topicId}&") }

        // Removes the trailing separator: ids 5 and 9 give "5&9&", then "5&9".
        val topicIds = stringBuilder.dropLast(1).toString()
        viewModel.getFavoriteTeamsByTeamId(topicIds)
        binding.progressBar.visibility = View.GONE
    }

    private fun onContinueClick(view: View) {
        // Passing true also pops splashFragment itself before home is opened.
        if (isAdded) findNavController().popBackStack(R.id.splashFragment, true)
        findNavController().navigate(R.id.homeGroupFragment)
    }
}
