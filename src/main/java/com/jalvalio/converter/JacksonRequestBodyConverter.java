/*
 * Serializes each outgoing body value to JSON bytes with the type-bound writer and wraps them as
 * an OkHttp request body marked as UTF-8 JSON.
 */
package com.jalvalio.converter;

import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JacksonRequestBodyConverter<T> implements Converter {
    private static final MediaType MEDIA_TYPE;
    private final ObjectWriter writer;

    JacksonRequestBodyConverter(ObjectWriter writer){
        this.writer=writer;
    }

    @Override
    public Object convert(Object o) throws IOException {
        // The cast to T is erased, so it never throws here.
        return writeBody((T) o);
    }

    public RequestBody writeBody(T value) throws IOException {
        byte[] bytes=this.writer.writeValueAsBytes(value);
        return RequestBody.create(MEDIA_TYPE,bytes);
    }

    static {
        // Parsed once when the class loads and shared by every request body.
        MEDIA_TYPE=MediaType.parse("application/json; charset=UTF-8");
    }
}
