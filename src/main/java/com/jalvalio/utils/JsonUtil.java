/*
 * Wraps one shared Jackson ObjectMapper that tolerates unknown fields. Every method catches
 * exceptions and returns null, so a null result can mean either no input or bad input. The
 * collection overload builds a JavaType so that Jackson creates elements of the given class rather
 * than maps.
 */
package com.jalvalio.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collection;

/**
 * JSON to objects and back with Jackson. Malformed JSON gives null rather than an exception;
 * fields the class does not have are skipped.
 */
public class JsonUtil {

    /**
     * An ObjectMapper is thread-safe once it is configured, so this single static instance serves
     * all callers.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null or empty text returns null without calling Jackson.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A JSON array into the given collection class (e.g. ArrayList.class) of elementClass items.
     */
    @SuppressWarnings("unchecked")
    public static <T, C extends Collection> C fromJson(String json, Class<C> collectionClass, Class<T> elementClass) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // Without this type, Jackson would fill the collection with maps. For example,
            // ArrayList.class with Item.class yields an ArrayList of Item.
            JavaType type = mapper.getTypeFactory().constructCollectionType(collectionClass, elementClass);
            return (C) mapper.readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the JSON text, or null when the object cannot be written
     */
    public static String toJson(Object object) {
        try {
            // A null object is written as the text null.
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            return null;
        }
    }
}
