/*
 * Turns any error raised in a response stream into an ordinary response item built by
 * ApiErrorConverter, so subscribers receive it through onNext instead of onError. A shared
 * instance is created lazily with double-checked locking, and newInstance() returns a fresh one.
 * The class keeps no per-stream state, so one object can be applied to any number of streams.
 */
package com.nb350.nbyb.net.transform;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiErrorConverter;

import rx.Observable;
import rx.functions.Func1;

/**
 * 错误转换器，把请求过程中抛出的异常转换成响应对象。
 */
public class ErrorHandlingTransformer<T> implements Observable.Transformer<NbybHttpResponse<T>, NbybHttpResponse<T>> {
    private ErrorHandlingTransformer() {
    }

    public static <T> ErrorHandlingTransformer<T> newInstance() {
        return new ErrorHandlingTransformer<>();
    }

    // 单例模式
    private static ErrorHandlingTransformer instance;

    /**
     * The single instance is created untyped and returned for any T through an unchecked cast;
     * this works because the transformer stores nothing type-specific.
     */
    public static <T> ErrorHandlingTransformer<T> getInstance() {
        if (instance == null) {
            synchronized (ErrorHandlingTransformer.class) {
                if (instance == null) {
                    instance = new ErrorHandlingTransformer();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<NbybHttpResponse<T>> call(Observable<NbybHttpResponse<T>> observable) {
        return observable
                .map(new Func1<NbybHttpResponse<T>, NbybHttpResponse<T>>() {
                    @Override
                    public NbybHttpResponse<T> call(NbybHttpResponse<T> responseBody) {
                        // Identity mapping: each response passes through unchanged.
                        return responseBody;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends NbybHttpResponse<T>>>() {
                    @Override
                    public Observable<? extends NbybHttpResponse<T>> call(Throwable e) {
                        // Errors from anywhere upstream, including network and parsing failures,
                        // end the stream with this one converted item, because just() emits once
                        // and then completes.
                        return Observable.just(ApiErrorConverter.convert(e));
                    }
                });
    }
}
