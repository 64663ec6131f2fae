/*
 * Packages the standard threading and error handling for one HTTP response stream. The request
 * subscribes on the io scheduler, upstream results are moved to the computation scheduler, errors
 * are converted into responses by ErrorHandlingTransformer, and the final delivery happens on the
 * Android main thread.
 */
package com.nb350.nbyb.net.transform;

import com.nb350.nbyb.bean.http.NbybHttpResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpTransformer<T> implements Observable.Transformer<NbybHttpResponse<T>, NbybHttpResponse<T>> {
    /**
     * 在子线程执行任务，将结果或异常回调到主线程
     *
     * @param observable 实际需要执行的任务
     */
    @Override
    public Observable<NbybHttpResponse<T>> call(Observable<NbybHttpResponse<T>> observable) {
        // The order matters. The last observeOn comes after error conversion, so converted error
        // responses also reach subscribers on the main thread.
        return observable
                .subscribeOn(Schedulers.io())// subscribeOn 代表在哪个线程中执行请求，这里是子线程
                .observeOn(Schedulers.computation())// 被观察者在工作线程中工作
                .compose(ErrorHandlingTransformer.getInstance())// 错误处理与转换
                .observeOn(AndroidSchedulers.mainThread());// 事件消费在主线程中处理
    }
}
