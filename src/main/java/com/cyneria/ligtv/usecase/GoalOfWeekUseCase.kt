/*
 * Builds the goal-of-the-week page by reading the page layout config and the goal list from the
 * repository on the IO dispatcher, then merging them into one list. The list is a header item
 * followed by goals ranked by vote count. The header takes its logo and background from the
 * GOALS_OF_WEEK layout component and is filled with the selected goal's details. A second method
 * maps the raw goal list into a single list view entity, and voting is passed straight to the
 * repository.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.toGoolOfWeekViewEntity
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntityType
import com.cyneria.ligtv.entity.viewEntity.GoolOfWeekListViewEntity
import com.cyneria.ligtv.repository.GoolOfWeekRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GoalOfWeekUseCase @Inject constructor(
    private val configUseCase: ConfigUseCase,
    private val repository: GoolOfWeekRepository
) {
    suspend fun getGoalOfWeekPage(argSelectedId: String?): DataHolder<List<GoalOfWeekViewEntity>> {
        // Each call is held as a Deferred and read with await further down; the goals result is
        // awaited before the config.
        val configResponse = withContext(Dispatchers.IO + Job()) {
            async(Dispatchers.IO) { configUseCase.getGoalsOfWeekPageLayout() }
        }
        val goalsOfWeekResponse = withContext(Dispatchers.IO + Job()) {
            async(Dispatchers.IO) { repository.getGoolOfWeek() }
        }
        val listOfGoals = arrayListOf<GoalOfWeekViewEntity>()
        val goalOfWeekPageItems = arrayListOf<GoalOfWeekViewEntity>()
        val goalOfWeekResponse = goalsOfWeekResponse.await()
        val config = configResponse.await()
        // When the config call fails, no header is added, so the page holds only goal items.
        if (config is DataHolder.Success) {
            // find may return null, but also still runs, so a header with a null logo and
            // background is added even when no GOALS_OF_WEEK component exists.
            config.data.components?.find { it.componentType == ComponentType.GOALS_OF_WEEK }
                .also {
                    // Inserting at index 0 keeps the header ahead of every goal added later.
                    goalOfWeekPageItems.add(
                        0, GoalOfWeekViewEntity(
                            logo = it?.componentSettingViewEntity?.logo,
                            backGround = it?.componentSettingViewEntity?.backgroundImage,
                            type = GoalOfWeekViewEntityType.TYPE_HEADER
                        )
                    )
                }
        }
        return when (goalOfWeekResponse) {
            is DataHolder.Success -> {
                // A null gools list adds no goals. Order is the 1-based rank by votes: vote counts
                // 30, 50, 10 become orders 2, 1, 3. sortedByDescending is stable, so tied goals
                // keep their response order.
                goalOfWeekResponse.data.model.gools?.let { list ->
                    listOfGoals.addAll(
                        list.sortedByDescending { item -> item.voteCount }
                            .mapIndexed { index, entity ->
                                entity.toGoolOfWeekViewEntity().copy(order = index + 1)
                            }
                    )
                    listOfGoals.forEach {
                        // Tagging each copy as TYPE_GOAL lets the header lookup below tell goals
                        // apart from the header.
                        goalOfWeekPageItems.add(it.copy(type = GoalOfWeekViewEntityType.TYPE_GOAL))
                    }
                }
                // Every item, the header included, gets the same total vote count, client-voted
                // flag and vote end date from the response model.
                val pageItems = goalOfWeekPageItems.map { item ->
                    item.copy(
                        totalVoteCount = goalOfWeekResponse.data.model.totalVoteCount,
                        isClientVoted = goalOfWeekResponse.data.model.isClientVoted,
                        voteEndDate = goalOfWeekResponse.data.model.voteEndDate
                    )
                }.map { item ->
                    if (item.type == GoalOfWeekViewEntityType.TYPE_HEADER) {
                        // The header shows the selected goal, or the first goal when nothing is selected
                        val headerGoal = goalOfWeekPageItems.find { goal ->
                            if (argSelectedId == null) {
                                // With no selected id, the first goal is used, which is the one
                                // with the most votes.
                                goal.type == GoalOfWeekViewEntityType.TYPE_GOAL
                            } else {
                                // The Long id is compared as a string, so an argSelectedId of "42"
                                // matches a goal whose id is 42.
                                goal.type == GoalOfWeekViewEntityType.TYPE_GOAL && goal.id?.toString() == argSelectedId
                            }
                        }
                        if (headerGoal != null) {
                            // autoPlay is true only when a caller passed an id and it matched
                            // a goal.
                            item.copy(
                                id = headerGoal.id,
                                matchName = headerGoal.matchName,
                                playerNameWithMinute = headerGoal.playerNameWithMinute,
                                thumbnail = headerGoal.thumbnail,
                                videoUrl = headerGoal.videoUrl,
                                autoPlay = argSelectedId != null,
                                order = headerGoal.order,
                                playerName = headerGoal.playerName,
                                minute = headerGoal.minute
                            )
                        } else {
                            // When the selected id matches no goal, or there are no goals, the
                            // header keeps only its logo, background and vote fields.
                            item
                        }
                    } else {
                        item
                    }
                }
                // This return leaves the function directly from inside the when branch.
                return DataHolder.Success(pageItems)
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (goalOfWeekResponse.data != null && goalOfWeekResponse.data is BaseResponse<*>) {
                    DataHolder.Success(listOf<GoalOfWeekViewEntity>())
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                // The repository error is returned unchanged.
                goalOfWeekResponse
            }

        }
    }

    /**
     * Uses only the repository, with no layout config, and converts the whole response model into
     * one list entity.
     */
    suspend fun getGoolOfWeek(): DataHolder<GoolOfWeekListViewEntity> {
        val response = repository.getGoolOfWeek()
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (response.data != null && response.data is BaseResponse<*>) {
                    DataHolder.Success(response.data.model.toGoolOfWeekViewEntity())
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                // The repository error is passed through unchanged.
                response
            }


        }
    }

    suspend fun postVote(idToVote: Long): DataHolder<Void> {
        // The repository result, success or error, is returned as is.
        return repository.postVote(idToVote)
    }
}
