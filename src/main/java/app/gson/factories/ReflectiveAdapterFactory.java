/*
 * Builds, once per class, a map from each JSON name to a field and that field's adapter, walking
 * from the class up through its superclasses. The Adapter then fills a new instance from that map
 * and writes objects out through it. The map is filled in create and only read afterwards. A value
 * that its field's adapter throws on is dropped and reported through GsonProvider's callback, so
 * one bad member does not fail the whole response.
 */
package app.gson.factories;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.gson.GsonProvider;
import app.gson.TypedFieldListener;

/**
 * Reads the app's own classes field by field, as Gson's reflective adapter does (names from
 * {@link SerializedName} or the naming policy, type arguments resolved, nulls leave primitives alone), but a
 * value that its field's adapter rejects is skipped: the field keeps its default and the mismatch goes to
 * {@link GsonProvider#getCallback()}, instead of the whole response failing. A value that is not an object
 * reads as null.
 */
public final class ReflectiveAdapterFactory implements TypeAdapterFactory {

    /**
     * Supplies new instances: the class's no-arg constructor when it has one, otherwise Gson's own
     * way of allocating an object without one.
     */
    private final ConstructorConstructor constructors;
    private final FieldNamingPolicy namingPolicy;
    private final Excluder excluder;

    public ReflectiveAdapterFactory(ConstructorConstructor constructors, FieldNamingPolicy namingPolicy, Excluder excluder) {
        this.constructors = constructors;
        this.namingPolicy = namingPolicy;
        this.excluder = excluder;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        String name = raw.getName();
        // Returning null hands the type to Gson's other factories, so collections and maps reach
        // their own adapters and platform types reach the built-in ones.
        if (raw.isInterface() || raw.isArray() || raw.isEnum() || raw.isPrimitive() || Modifier.isAbstract(raw.getModifiers())
                || Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)
                || name.startsWith("java") || name.startsWith("android") || name.startsWith("org.json") || name.startsWith("com.google.gson")
                || excluder.excludeClass(raw, false)) {
            return null;
        }
        Map<String, BoundField> fields = new LinkedHashMap<>();
        // Walks the hierarchy up to Object, so inherited fields such as BaseResponse's code and
        // msg are bound too.
        for (TypeToken<?> level = type; level.getRawType() != Object.class; ) {
            Class<?> levelRaw = level.getRawType();
            for (Field field : levelRaw.getDeclaredFields()) {
                if (excluder.excludeField(field, false)) {
                    continue;
                }
                // Private fields need this before get and set will work.
                field.setAccessible(true);
                // Resolves type variables against the current level. For ApiResponse<UserData>,
                // the field T data resolves to UserData.
                Type fieldType = $Gson$Types.resolve(level.getType(), levelRaw, field.getGenericType());
                BoundField bound = new BoundField(field, gson.getAdapter(TypeToken.get(fieldType)));
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                // The first entry for a name wins, and subclass fields are added first, so a
                // subclass field hides a superclass field with the same JSON name.
                fields.putIfAbsent(serializedName != null ? serializedName.value() : namingPolicy.translateName(field), bound);
            }
            // The superclass is resolved against the current type so that its type arguments carry
            // up the chain.
            level = TypeToken.get($Gson$Types.resolve(level.getType(), levelRaw, levelRaw.getGenericSuperclass()));
        }
        return new Adapter<>(type, constructors.get(type), fields);
    }

    private static final class BoundField {
        final Field field;
        final TypeAdapter<Object> adapter;

        @SuppressWarnings("unchecked")
        BoundField(Field field, TypeAdapter<?> adapter) {
            this.field = field;
            this.adapter = (TypeAdapter<Object>) adapter;
        }
    }

    private static final class Adapter<T> extends TypeAdapter<T> {
        private final TypeToken<T> type;
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> fields;

        Adapter(TypeToken<T> type, ObjectConstructor<T> constructor, Map<String, BoundField> fields) {
            this.type = type;
            this.constructor = constructor;
            this.fields = fields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            // For example, "" or [] where an object is declared gives null instead of a failure.
            if (token != JsonToken.BEGIN_OBJECT) {
                in.skipValue();
                return null;
            }
            // The instance is created before reading, so members missing from the JSON leave their
            // fields at the Java default.
            T instance = constructor.construct();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                BoundField bound = fields.get(name);
                // Names must match exactly; unknown members are skipped.
                if (bound == null) {
                    in.skipValue();
                    continue;
                }
                // The token is peeked before the value is consumed, so the listener learns the
                // JSON kind of a rejected value.
                JsonToken valueToken = in.peek();
                // The value is taken whole first, so a rejected one is already consumed.
                JsonElement value = TypeAdapters.JSON_ELEMENT.read(in);
                try {
                    Object read = bound.adapter.fromJsonTree(value);
                    // Field.set would throw on null for a primitive field, so {"code":null} leaves
                    // code at 0.
                    if (read != null || !bound.field.getType().isPrimitive()) {
                        bound.field.set(instance, read);
                    }
                } catch (RuntimeException | IllegalAccessException e) {
                    TypedFieldListener listener = GsonProvider.getCallback();
                    if (listener != null) {
                        listener.onField(type, name, valueToken);
                    }
                }
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Members are written in map order, with subclass fields before superclass ones.
            for (Map.Entry<String, BoundField> entry : fields.entrySet()) {
                BoundField bound = entry.getValue();
                try {
                    out.name(entry.getKey());
                    bound.adapter.write(out, bound.field.get(value));
                } catch (IllegalAccessException e) {
                    // Access checks were turned off in create, so this is not expected to happen.
                    throw new AssertionError(e);
                }
            }
            out.endObject();
        }
    }
}
