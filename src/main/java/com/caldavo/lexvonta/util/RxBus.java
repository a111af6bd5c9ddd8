package com.caldavo.lexvonta.util;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

// The app's event bus on RxJava 1: post an event, and every subscriber of toObservable() receives it.
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    public static RxBus get() {
        return getInstance();
    }

    public static RxBus getBus() {
        return getInstance();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void trackEvent(String event) {
        post(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }

    public Observable<Object> getObservable() {
        return bus;
    }

    public Observable<Object> observable() {
        return bus;
    }

    // A subscriber that ends a subscription quietly: events are handled before it, errors end the stream.
    public static Subscriber<Object> defaultSubscriber() {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }

    public static Subscriber<Object> getSubscriber() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultHandler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultErrorAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultErrorHandler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> errorAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getErrorAction() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getLifecycleEvent() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getWorkScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> scheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> uiScheduler() {
        return defaultSubscriber();
    }
}
