/*
 * Retrofit converter factory that shares one Gson instance across all converters. Request bodies
 * go through a Gson TypeAdapter resolved once per declared type, while response converters get the
 * raw Type and parse it with Gson.fromJson. Instances are made only through create or
 * createWithGson.
 */
package com.nb350.nbyb.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

  private final Gson gson;

  private GsonConverterFactory(final Gson gson) {
    // A null Gson is rejected here, so no converter is ever built around a null instance.
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    this.gson = gson;
  }

  public static GsonConverterFactory create() {
    // A default Gson with no custom adapters or naming policy.
    return createWithGson(new Gson());
  }

  public static GsonConverterFactory createWithGson(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new JsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    return new JsonResponseBodyConverter<>(gson, type);
  }
}
