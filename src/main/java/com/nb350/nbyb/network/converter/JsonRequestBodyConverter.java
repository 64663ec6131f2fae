/*
 * Serialises a value into a UTF-8 JSON request body with the Gson adapter supplied by
 * GsonConverterFactory.
 */
package com.nb350.nbyb.network.converter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

  private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(@NonNull T value) throws IOException {
    Buffer buffer = new Buffer();
    // The writer encodes UTF-8 straight into the okio Buffer, so no intermediate String is built.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the JsonWriter and the underlying OutputStreamWriter into the buffer;
    // reading the buffer before this could yield incomplete bytes.
    jsonWriter.close();
    // readByteString drains the buffer into the body, sent as application/json with charset UTF-8.
    return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
  }
}
