/*
 * Declares draft deployment persistence for Kotlin coroutine callers. Methods taking a
 * Continuation are suspend functions that return either the result or a suspension marker, while
 * existsById and hasPendingSync answer synchronously.
 */
package com.pelvinex.pstr.deployment.draft;

import com.pelvinex.pstr.deployment.draft.model.Deployment;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface DeploymentDao {
    Object insert(Deployment deployment, Continuation<? super Boolean> continuation);

    Object findById(String str, Continuation<? super Deployment> continuation);

    boolean existsById(String str);

    boolean hasPendingSync(String str);

    Object getAllByMerchant(String str, Continuation<? super List<Deployment>> continuation);

    Object delete(Deployment deployment, Continuation<? super Boolean> continuation);
}
