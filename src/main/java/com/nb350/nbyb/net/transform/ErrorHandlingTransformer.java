package com.nb350.nbyb.net.transform;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiErrorConverter;

import m.h_2;
import m.s.p;

/**
 * 错误转换器，把请求过程中抛出的异常转换成响应对象。
 */
public class ErrorHandlingTransformer<T> implements h_2.d_2<NbybHttpResponse<T>, NbybHttpResponse<T>> {
    private ErrorHandlingTransformer() {
    }

    public static <T> ErrorHandlingTransformer<T> newInstance() {
        return new ErrorHandlingTransformer<>();
    }

    // 单例模式
    private static ErrorHandlingTransformer instance;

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
    public h_2<NbybHttpResponse<T>> call(h_2<NbybHttpResponse<T>> observable) {
        return observable
                .w2(new p<NbybHttpResponse<T>, NbybHttpResponse<T>>() {
                    @Override
                    public NbybHttpResponse<T> call(NbybHttpResponse<T> responseBody) {
                        return responseBody;
                    }
                })
                .p3(new p<Throwable, h_2<? extends NbybHttpResponse<T>>>() {
                    @Override
                    public h_2<? extends NbybHttpResponse<T>> call(Throwable e) {
                        return h_2.s1(ApiErrorConverter.convert(e));
                    }
                });
    }
}
