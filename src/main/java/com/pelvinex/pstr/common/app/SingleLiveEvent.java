/*
 * LiveData that delivers each set value at most once to each observer registered through observe.
 * Every such observer is wrapped, and the wrappers are grouped by lifecycle owner in a concurrent
 * map. setValue flags all wrappers as pending before dispatch, and a wrapper forwards a value only
 * while its flag is set, clearing it as it does. An observer added after a value was set is not
 * pending, so it does not get the stored value on subscription.
 */
package com.pelvinex.pstr.common.app;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final ConcurrentHashMap<LifecycleOwner, Set<ObserverWrapper<T>>> observersByOwner = new ConcurrentHashMap<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        ObserverWrapper<T> wrapper = new ObserverWrapper<>(observer);
        // Observers of one owner share a set backed by a ConcurrentHashMap, so one owner can hold
        // several wrappers and setValue can iterate while others register.
        Set<ObserverWrapper<T>> existing = this.observersByOwner.get(owner);
        Set<ObserverWrapper<T>> owners;
        if (existing == null) {
            owners = null;
        } else {
            owners = existing;
            existing.add(wrapper);
        }

        if (owners == null) {
            owners = Collections.newSetFromMap(new ConcurrentHashMap<>());
            owners.add(wrapper);
            Intrinsics.checkNotNullExpressionValue(owners, "newSet");
            this.observersByOwner.put(owner, owners);
        }

        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        for (Map.Entry<LifecycleOwner, Set<ObserverWrapper<T>>> entry : this.observersByOwner.entrySet()) {
            boolean removed = false;
            Iterator<ObserverWrapper<T>> wrappers = entry.getValue().iterator();
            while (wrappers.hasNext()) {
                ObserverWrapper<T> wrapper = wrappers.next();
                // Matches either the wrapper itself or the observer it wraps, so removal works
                // whether the caller passes the original observer or the wrapper that LiveData
                // registered.
                if (wrapper == observer || wrapper.observer == observer) {
                    wrappers.remove();
                    super.removeObserver(wrapper);
                    removed = true;
                }
            }
            if (removed && entry.getValue().isEmpty()) {
                this.observersByOwner.remove(entry.getKey());
            }
        }

        // Also removes the observer directly, which covers one registered without a wrapper.
        super.removeObserver(observer);
    }

    // Marks every wrapper pending so each observer receives this value once.
    @Override
    public void setValue(T value) {
        Iterator<Map.Entry<LifecycleOwner, Set<ObserverWrapper<T>>>> iterator = this.observersByOwner.entrySet().iterator();

        while (iterator.hasNext()) {
            for (ObserverWrapper<T> wrapper : iterator.next().getValue()) {
                wrapper.markPending();
            }
        }

        super.setValue(value);
    }

    private static final class ObserverWrapper<T> implements Observer<T> {
        private final Observer<? super T> observer;
        private final AtomicBoolean pending;

        public ObserverWrapper(Observer<? super T> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
            this.pending = new AtomicBoolean(false);
        }

        public final void markPending() {
            this.pending.set(true);
        }

        @Override
        public void onChanged(T t) {
            // compareAndSet reads and clears the flag in one step, so two dispatches of the same
            // value cannot both reach the observer.
            if (this.pending.compareAndSet(true, false)) {
                this.observer.onChanged(t);
            }

        }
    }
}
