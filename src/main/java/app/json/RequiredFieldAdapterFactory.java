/*
 * Wraps Gson's usual adapter for every type. Once an object is read, each field declared directly
 * on its runtime class and marked RequiredField is checked, and a null value fails the parse with
 * a JsonParseException naming the field. Writing passes straight to the delegate.
 * getDelegateAdapter skips this factory, so the wrapper does not end up calling itself.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Json adapter factory to signal when required fields
 * aren't present in Json.
 */

public class RequiredFieldAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        TypeAdapter<T> adapter = new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                final T res = delegate.read(in);
                // Inherited fields are not scanned, and primitive fields never read back as null,
                // so both pass unchecked.
                Class<?> clazz = res.getClass();
                for (Field f : clazz.getDeclaredFields()) {
                    final Annotation annotation = f.getAnnotation(RequiredField.class);
                    if (annotation != null) {
                        try {
                            f.setAccessible(true);
                            if (f.get(res) == null) {
                                throw new JsonParseException(String.format("Missing required attribute %s", f.getName()));
                            }
                        } catch (IllegalAccessException e) {
                            throw new JsonParseException(String.format("Missing required attribute %s", f.getName()));
                        }
                    }
                }
                return res;
            }
        };
        // nullSafe turns a JSON null into a null result without calling read, so res above is
        // never null.
        return adapter.nullSafe();
    }
}
