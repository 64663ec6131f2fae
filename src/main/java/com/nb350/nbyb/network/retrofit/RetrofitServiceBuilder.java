/*
 * Builds a Retrofit service on a shared OkHttpClient with a chosen base URL, Gson conversion and
 * RxJava call adapting.
 */
package com.nb350.nbyb.network.retrofit;

import com.nb350.nbyb.network.converter.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/** 按指定的 baseUrl 创建 Retrofit 接口服务 */
public class RetrofitServiceBuilder {
  private OkHttpClient client;
  private String baseUrl;

  RetrofitServiceBuilder(OkHttpClient client) {
    this.client = client;
  }

  public RetrofitServiceBuilder baseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
    return this;
  }

  public <T> T create(Class<T> service) {
    // baseUrl must be set before create, which fails fast otherwise.
    if (baseUrl == null) {
      throw new RuntimeException("baseUrl 不能为空");
    }
    if (service == null) {
      throw new RuntimeException("api Service 不能为空");
    }

    // A new Retrofit and Gson converter are built on each create call, while the OkHttpClient is
    // shared.
    Retrofit retrofit =
        new Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    return retrofit.create(service);
  }
}
