/*
 * An RxJava error Consumer: accept hands each throwable unchanged to the subclass's acceptSub,
 * which does all the real handling.
 */
package com.selrovik.remindmedicine.http.callback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 描述：统一处理请求异常
 */
public abstract class BaseErrorResponseConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Throwable {
        acceptSub(throwable);

    }

    public abstract void acceptSub(Throwable throwable) throws Throwable;
}
