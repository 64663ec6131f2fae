package com.nb350.nbyb.net.transform;

import com.nb350.nbyb.bean.http.NbybHttpResponse;

import m.h_2;
import m.x.c_2;

public class HttpTransformer<T> implements h_2.d_2<NbybHttpResponse<T>, NbybHttpResponse<T>> {
    /**
     * 在子线程执行任务，将结果或异常回调到主线程
     *
     * @param observable 实际需要执行的任务
     */
    @Override
    public h_2<NbybHttpResponse<T>> call(h_2<NbybHttpResponse<T>> observable) {
        return observable
                .Q4(c_2.e())// subscribeOn 代表在哪个线程中执行请求，这里是子线程
                .c3(c_2.f())// 被观察者在工作线程中工作
                .S(ErrorHandlingTransformer.getInstance())// 错误处理与转换
                .c3(m.p.e.a.a());// 事件消费在主线程中处理
    }
}
