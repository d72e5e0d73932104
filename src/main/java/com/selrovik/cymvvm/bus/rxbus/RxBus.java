package com.selrovik.cymvvm.bus.rxbus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Event bus keyed by an int code (see RxCodeConstants). Posting is thread-safe; a subscriber gets
 * only the objects posted with its code that are of its type.
 */
public class RxBus {

    private static volatile RxBus sDefault;

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(int code, Object event) {
        mBus.onNext(new CodeEvent(code, event));
    }

    public <T> Observable<T> toObservable(int code, Class<T> eventType) {
        return mBus.ofType(CodeEvent.class)
                .filter(e -> e.code == code && eventType.isInstance(e.event))
                .map(e -> eventType.cast(e.event));
    }

    private static class CodeEvent {
        final int code;
        final Object event;

        CodeEvent(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
