/*
 * Delegates the race schedule request to the fixture use case.
 */
package com.cyneria.ligtv.usecase

suspend fun MainPageUseCase.fetchRaceSchedule() =
    fixtureUseCase.getRaceSchedule()
