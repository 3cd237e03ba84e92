/*
 * Binds the goal-of-the-week header, which hosts the video player, the current goal's texts and
 * the voting summary. On construction the holder registers on the given lifecycle. It then pauses
 * or destroys its player on pause and destroy events. bind creates the player once, then reloads
 * it on every call with the item's URL and seek position. It starts playback only when autoPlay is
 * set, which GoalsOfWeekAdapter.playVideo does.
 */
package com.cyneria.ligtv.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.ItemGoalsOfWeekHeaderBinding
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity
import com.cyneria.ligtv.glide.ImageHelper
import com.cyneria.ligtv.player.PlayerManager
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import java.util.Calendar

class GoalsOfWeekHeaderHolder(
    lifecycle: Lifecycle,
    private val binding: ItemGoalsOfWeekHeaderBinding,
    private val listener: GoalsOfWeekAdapterListener
) : RecyclerView.ViewHolder(binding.root), LifecycleObserver {
    private val fullScreenButton = binding.playerView.findViewById<ImageButton>(R.id.exo_fullscreen_button)

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        binding.playerView.player?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        binding.playerView.player?.destroy()
    }

    /**
     * Unlike onDestroy, this also clears the reference, so the next bind creates a new
     * PlayerManager.
     */
    fun destroyPlayer() {
        binding.playerView.player?.destroy()
        binding.playerView.player = null
    }

    fun bind(item: GoalOfWeekViewEntity) {
        // Background and logo load only while the views are still empty, so later binds keep the
        // first images even if the item's values change.
        if (binding.ivBackground.drawable == null) {
            ImageHelper.loadImage(item.backGround, binding.ivBackground)
        }
        if (binding.ivLogo.drawable == null) {
            if (item.logo.isNullOrEmpty()) {
                binding.ivLogo.visibility = View.GONE
            } else {
                binding.ivLogo.visibility = View.VISIBLE
                ImageHelper.loadImage(item.logo, binding.ivLogo)
            }
        }
        binding.textThree.text = item.matchName
        binding.textOne.text = item.playerNameWithMinute

        if (item.videoUrl != null) {
            // One PlayerManager is created per holder and reused; each bind pauses and mutes it
            // before setting the new URL.
            if (binding.playerView.player == null) {
                binding.playerView.player = PlayerManager(binding.playerView, binding.playerView.context)
            }
            binding.playerView.player?.pause()
            binding.playerView.player?.mute()
            binding.playerView.player?.setUrls(listOf(item.videoUrl), PrerollType.GOALS_OF_WEEK)
            binding.playerView.player?.seek(item.seekPosition)

            // Without autoPlay, playback waits for one of the thumbnail click listeners below.
            if (item.autoPlay) {
                binding.playerView.player?.play()
            }

            ImageHelper.loadImageAsync(binding.playerView, item.thumbnail) {
                binding.playerView.setThumbnail(it)
            }

            fullScreenButton?.setOnClickListener {
                listener.onFullScreenClicked(binding.playerView, binding.playerViewContainer)
            }

            binding.playerView.imgThumbnailPlayIcon.setOnClickListener {
                binding.playerView.player?.play()
                listener.onPlayClicked(item)
            }

            binding.playerView.imgThumbnail.setOnClickListener {
                binding.playerView.player?.play()
                listener.onPlayClicked(item)
            }

            // Attaches a video progress analytics event tagged with this goal's id, minute, player
            // and match.
            binding.playerView.setEvent(
                FirebaseEventType.video_progress.createEvent().setScreenName(ScreenNameEnum.GOALS_OF_WEEK.readable)
                    .setGoalId(item.id).setMinute(item.minute).setPlayerName(item.playerName)
                    .setHeadTitle(item.matchName).setVideoName(item.matchName)
            )
        }

        // Null when there is no vote end date; a past date yields false inside the pair.
        val remainingTime = item.voteEndDate?.diff(Calendar.getInstance().time)

        val totalVoteCountText = SpannableStringBuilder("Toplam ")
        // Arguments are evaluated left to right, so the span starts at 7, right after "Toplam ",
        // and ends after the appended count. For 120 votes it bolds characters 7 to 10.
        totalVoteCountText.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            totalVoteCountText.length,
            totalVoteCountText.append(item.totalVoteCount.toString()).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        totalVoteCountText.append(" kişi oy kullandı")

        // A client who voted sees the totals and the goal's order. While voting is open the button
        // shows the countdown and the order is hidden. After voting ends, everyone sees the totals
        // and the order.
        if (item.isClientVoted) {
            // oy vermiş
            binding.button.text = totalVoteCountText
            binding.textTwo.visibility = View.VISIBLE
            binding.textTwo.text = item.order.toString()
        } else if (remainingTime != null && remainingTime.first) {
            // oy kalan süre
            binding.button.text = "Oylamaya Kalan Süre " + remainingTime.second
            binding.textTwo.visibility = View.GONE
        } else {
            // oy vermemiş
            binding.button.text = totalVoteCountText
            binding.textTwo.visibility = View.VISIBLE
            binding.textTwo.text = item.order.toString()
        }
    }
}
