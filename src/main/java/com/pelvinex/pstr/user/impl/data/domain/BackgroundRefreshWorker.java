/*
 * WorkManager coroutine worker whose doWork does nothing but return a success result straight
 * away.
 */
package com.pelvinex.pstr.user.impl.data.domain;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

public final class BackgroundRefreshWorker extends CoroutineWorker {
	public BackgroundRefreshWorker(Context appContext, WorkerParameters params) {
		super(appContext, params);
	}

	@Override
	public Object doWork(Continuation<? super ListenableWorker.Result> $completion) {
		// The result is Result.success with no output data, so each run completes as succeeded
		// with no side effects.
		ListenableWorker.Result result = ListenableWorker.Result.success();
		return result;
	}
}
