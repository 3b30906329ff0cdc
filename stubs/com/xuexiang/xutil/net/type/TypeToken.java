/*
 * Stand-in for XUtil (com.xuexiang.xutil, not served by any registry): captures a generic type.
 * Subclass anonymously, e.g. new TypeToken<List<Foo>>() {}.getType(), and hand the type to Gson.
 */
package com.xuexiang.xutil.net.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken needs a type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
