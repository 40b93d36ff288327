/*
 * Turns a Retrofit response body into the target value. String targets get the raw body text, and
 * other targets are streamed through the type-bound Jackson reader. The body is closed after
 * either path.
 */
package com.jalvalio.converter;

import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JacksonResponseBodyConverter<T> implements Converter {
    private final ObjectReader reader;
    /**
     * Set by the factory when the target's raw class is String.
     */
    private boolean returnsString;

    @Override
    public Object convert(Object o) throws IOException {
        return  readBody((ResponseBody)o);
    }

    JacksonResponseBodyConverter(ObjectReader reader,boolean returnsString){
        this.reader=reader;
        this.returnsString = returnsString;
    }

    public T readBody(ResponseBody value) throws IOException {
        // String targets get the raw body text without going through Jackson
        if(returnsString){
            String ret = value.string();
            value.close();
            return (T)ret;
        }else{
            // The finally block closes the body even when Jackson throws on malformed JSON.
            try {
                // charStream decodes with the charset from the response's content type and falls
                // back to UTF-8.
                Reader rd=value.charStream();
                return this.reader.readValue(rd);
            } finally {
                value.close();
            }
        }


    }
}
