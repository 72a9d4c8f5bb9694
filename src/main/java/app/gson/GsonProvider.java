/*
 * Builds and caches the app's single Gson instance. getGson creates it lazily from
 * createGsonBuilder, using double-checked locking on a volatile field. The builder puts the custom
 * scalar, JSONObject and JSONArray, map, collection and reflective factories on one
 * ConstructorConstructor built from instanceCreators, then adds extraFactories. A static
 * TypedFieldListener is exposed through getCallback.
 */
package app.gson;

import app.json.adapter.BigDecimalAdapter;
import app.json.adapter.BooleanAdapter;
import app.json.adapter.DoubleAdapter;
import app.json.adapter.FloatAdapter;
import app.json.adapter.IntegerAdapter;
import app.json.adapter.JsonArrayAdapter;
import app.json.adapter.JsonObjectAdapter;
import app.json.adapter.LongAdapter;
import app.json.adapter.StringAdapter;
import app.gson.factories.CollectionAdapterFactory;
import app.gson.factories.MapAdapterFactory;
import app.gson.factories.ReflectiveAdapterFactory;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GsonProvider {

    /**
     * Must be volatile for double-checked locking, so other threads never see a Gson that is only
     * partly constructed.
     */
    private static volatile Gson gson;

    /**
     * Starts null, and getCallback returns it as is.
     */
    private static          TypedFieldListener callback     = null;
    private static final    HashMap<Type, InstanceCreator<?>> instanceCreators = new HashMap<Type, InstanceCreator<?>>(0);
    /**
     * Read on each createGsonBuilder call, but getGson builds only once, so factories added after
     * the first getGson never reach the cached instance.
     */
    private static final    List<TypeAdapterFactory>   extraFactories  = new ArrayList<TypeAdapterFactory>();

    private GsonProvider() {}

    public static TypedFieldListener getCallback(){
        return callback;
    }

    public static Gson getGson(){
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if(null == gson){
            synchronized(GsonProvider.class){
                if(null==gson){
                    gson = createGsonBuilder().create();
                }
            }
        }
        return gson;
    }

    /**
     * 创建注册了自定义类型适配器的 GsonBuilder，并追加额外注册的工厂
     */
    public static GsonBuilder createGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        // One ConstructorConstructor is shared by the reflective, collection and map factories, so
        // they all create objects from the same instanceCreators. The empty filter list adds no
        // reflection access rules.
        ConstructorConstructor constructors = new ConstructorConstructor(instanceCreators, true, Collections.<ReflectionAccessFilter>emptyList());
        // Gson asks the most recently registered custom factory first, so the reflective factory
        // is registered before the scalar and collection adapters that must take precedence.
        builder.registerTypeAdapterFactory(new ReflectiveAdapterFactory(constructors, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT))
                .registerTypeAdapterFactory(new CollectionAdapterFactory(constructors))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, new StringAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class, new BooleanAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(Integer.TYPE, Integer.class, new IntegerAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(Long.TYPE, Long.class, new LongAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(Float.TYPE, Float.class, new FloatAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(Double.TYPE,Double.class, new DoubleAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(BigDecimal.class, new BigDecimalAdapter()))
                .registerTypeAdapterFactory(new MapAdapterFactory(constructors, false))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(JSONObject.class, new JsonObjectAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(JSONArray.class, new JsonArrayAdapter()))
                ;
        // Extra factories are registered last, so they are asked before the built-in ones.
        for (TypeAdapterFactory factory : extraFactories) {
            builder.registerTypeAdapterFactory(factory);
        }
        // Returns the builder before create, so callers can add settings of their own; getGson
        // builds from it with nothing added.
        return builder;
    }


}
