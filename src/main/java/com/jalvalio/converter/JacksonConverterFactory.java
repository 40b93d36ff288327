/*
 * Plugs Jackson into Retrofit. For each request or response type Retrofit asks about, it builds a
 * reader or writer bound to that type from the one shared ObjectMapper and wraps it in a
 * converter. Response types whose raw class is String are flagged, so their converter hands back
 * the body text without parsing it as JSON.
 */
package com.jalvalio.converter;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import modulebase.util.Logger;

public class JacksonConverterFactory extends Converter.Factory{
    private final ObjectMapper mapper;

    /**
     * This is the only way to build the factory, because the constructor is private, so every
     * factory passes the null check below.
     */
    public static JacksonConverterFactory create(ObjectMapper mapper){
        return new JacksonConverterFactory(mapper);
    }

    private JacksonConverterFactory(ObjectMapper mapper){
        if(mapper == null){
            throw  new NullPointerException("mapper == null");
        }
        this.mapper=mapper;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // constructType keeps generic arguments, so a target such as List<Foo> still parses its
        // elements as Foo.
        JavaType javaType=this.mapper.getTypeFactory().constructType(type);
        ObjectReader objectReader=this.mapper.reader(javaType);
        // Only the raw class is compared. A String target gives true, while Object or CharSequence
        // give false.
        String className= javaType.getRawClass().getName();

        boolean isStrClas = className.equals(String.class.getName());
        Logger.logError("responseBodyConverter","className:"+className+" isStrClas:"+isStrClas);

        return new JacksonResponseBodyConverter(objectReader,isStrClas);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] methodAnnotations, Annotation[] annotations, Retrofit retrofit) {
        JavaType javaType=this.mapper.getTypeFactory().constructType(type);
        // The writer is bound to the declared parameter type rather than each value's runtime
        // class.
        ObjectWriter objectWriter=this.mapper.writerWithType(javaType);
        return new JacksonRequestBodyConverter(objectWriter);
    }
}
