package com.dalritro.blap.utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * An event bus on RxJava: each posted event reaches every listener subscribed to its type.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Calls the listener with each later event of the given type, until the returned Disposable
     * is disposed.
     */
    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> listener) {
        return bus.ofType(eventType).subscribe(listener);
    }
}
