/*
 * Delegates a team's fixture request to the fixture use case.
 */
package com.cyneria.ligtv.usecase

suspend fun MainPageUseCase.fetchFixturesByTeamId(teamId: Long?) =
    fixtureUseCase.getFixturesByTeamId(teamId)
