package com.pelvinex.pstr.task

import com.pelvinex.pstr.main.api.adapter.BaseListAdapter
import com.pelvinex.pstr.task.api.ActivityAttacher
import com.pelvinex.pstr.task.draft.ScheduleTaskUsecases
import com.pelvinex.pstr.task.list.ScheduleTaskAttacher
import com.pelvinex.pstr.task.list.ScheduleTaskViewModelFactory
import com.pelvinex.pstr.task.model.ScheduleTaskItem
import com.pelvinex.pstr.task.overview.OverviewTaskListAdapter
import com.pelvinex.pstr.task.remote.ScheduleTaskRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module of the schedule task feature: the screen opener, the home overview's task list
 * adapter, and what the task list screen and the adapter need.
 */
object ScheduleTaskModule {
    private val module = module {
        single<ActivityAttacher> { ScheduleTaskAttacher() }
        factory<BaseListAdapter<ScheduleTaskItem>>(named("ScheduleTask")) { OverviewTaskListAdapter(get(), get(), get()) }
        factory { ScheduleTaskViewModelFactory(get(), get()) }
        factory { ScheduleTaskUsecases(get(), get(), get()) }
        factory { ScheduleTaskRepository(get()) }
    }

    fun getModule(): Module = module
}
