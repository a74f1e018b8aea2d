package com.pelvinex.pstr.common.app;

import androidx.lifecycle.p;
import androidx.lifecycle.v;
import androidx.lifecycle.y;

import f.e0.d.k_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends v<T> {
    private final ConcurrentHashMap<p, Set<ObserverWrapper<T>>> observersByOwner = new ConcurrentHashMap<>();

    @Override
    public void h(p owner, y<? super T> observer) {
        k_2.e(owner, "owner");
        k_2.e(observer, "observer");
        ObserverWrapper<T> wrapper = new ObserverWrapper<>(observer);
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
            k_2.d(owners, "newSet");
            this.observersByOwner.put(owner, owners);
        }

        super.h(owner, wrapper);
    }

    @Override
    public void m(y<? super T> observer) {
        k_2.e(observer, "observer");
        for (Map.Entry<p, Set<ObserverWrapper<T>>> entry : this.observersByOwner.entrySet()) {
            if (entry.getValue().remove((ObserverWrapper) observer) && entry.getValue().isEmpty()) {
                this.observersByOwner.remove(entry.getKey());
            }
        }

        super.m(observer);
    }

    // Marks every wrapper pending so each observer receives this value once.
    @Override
    public void n(T value) {
        Iterator<Map.Entry<p, Set<ObserverWrapper<T>>>> iterator = this.observersByOwner.entrySet().iterator();

        while (iterator.hasNext()) {
            for (ObserverWrapper<T> wrapper : iterator.next().getValue()) {
                wrapper.markPending();
            }
        }

        super.n(value);
    }

    private static final class ObserverWrapper<T> implements y<T> {
        private final y<? super T> observer;
        private final AtomicBoolean pending;

        public ObserverWrapper(y<? super T> observer) {
            k_2.e(observer, "observer");
            this.observer = observer;
            this.pending = new AtomicBoolean(false);
        }

        public final void markPending() {
            this.pending.set(true);
        }

        @Override
        public void d(T t) {
            if (this.pending.compareAndSet(true, false)) {
                this.observer.d(t);
            }

        }
    }
}
