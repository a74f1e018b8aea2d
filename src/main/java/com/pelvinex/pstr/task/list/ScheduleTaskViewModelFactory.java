/*
 * Keeps the use cases and navigator that ScheduleTaskModule's factory passes in, and gives them to
 * each ScheduleTaskListViewModel it creates. A ViewModelProvider calls create only when its owner
 * has no instance yet, so rotation reuses the existing view model.
 */
package com.pelvinex.pstr.task.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.DeploymentNavigator;
import com.pelvinex.pstr.task.draft.ScheduleTaskUsecases;

/**
 * Builds ScheduleTaskListViewModel with the task use cases and the navigator. Any other requested
 * class throws IllegalArgumentException.
 */
public final class ScheduleTaskViewModelFactory implements ViewModelProvider.Factory {

    private final ScheduleTaskUsecases scheduleTaskUseCase;
    private final DeploymentNavigator deploymentApi;

    public ScheduleTaskViewModelFactory(ScheduleTaskUsecases scheduleTaskUseCase, DeploymentNavigator deploymentApi) {
        this.scheduleTaskUseCase = scheduleTaskUseCase;
        this.deploymentApi = deploymentApi;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a superclass. For example, a request for ViewModel.class
        // itself still receives a ScheduleTaskListViewModel.
        if (modelClass.isAssignableFrom(ScheduleTaskListViewModel.class)) {
            return (T) new ScheduleTaskListViewModel(scheduleTaskUseCase, deploymentApi);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
