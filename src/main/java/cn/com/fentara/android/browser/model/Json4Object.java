/*
 * Reflectively maps org.json trees onto model classes. fromJson creates an instance through
 * newInstance and passes it to fill, which walks the class chain, picks each field's key with
 * keyOf and converts the value with convert. convert recurses into lists, maps and arrays and
 * calls back into fromJson for nested objects; Json4List uses it for each array element. Classes
 * with no usable no-argument constructor fall back to a whole-object Gson parse. All methods are
 * static and share no state.
 */
package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a JSONObject onto a model by field name (or its @SerializedName), walking the class and its
 * superclasses. Fields whose key is missing keep their initial value; a value of the wrong type is
 * converted where possible and otherwise skipped. Lists and nested models are mapped recursively.
 */
public class Json4Object {

    /**
     * Builds an instance of clazz from json. Returns null for a null json or a class that cannot be
     * created.
     */
    public static <T> T fromJson(JSONObject json, Class<T> clazz) {
        if (json == null || clazz == null) {
            return null;
        }
        // newInstance gives null when there is no no-argument constructor or it throws. Only then
        // is Gson tried, and a Gson failure also returns null.
        T obj = newInstance(clazz);
        if (obj == null) {
            // classes without a no-argument constructor (e.g. Kotlin data classes) are read by Gson
            try {
                return new com.google.gson.Gson().fromJson(json.toString(), clazz);
            } catch (Exception e) {
                return null;
            }
        }
        fill(json, obj);
        return obj;
    }

    /**
     * Builds an instance of clazz from json text; null when the text is not a JSON object.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            // Text that is not a JSON object, such as an array, makes the JSONObject constructor
            // throw, which is returned as null.
            return fromJson(new JSONObject(json), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies every matching key of json onto the fields of obj.
     */
    public static void fill(JSONObject json, Object obj) {
        if (json == null || obj == null) {
            return;
        }
        Class<?> c = obj.getClass();
        // Walking the superclasses up to, but not including, Object fills inherited fields too:
        // the subclass's own fields first, then each parent's.
        while (c != null && c != Object.class) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Skipping static and final fields keeps serialVersionUID untouched. Skipping
                // synthetic ones avoids fields such as an inner class's outer reference.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || field.isSynthetic()) {
                    continue;
                }
                String key = keyOf(field, json);
                if (key == null) {
                    continue;
                }
                Object raw = json.opt(key);
                // A missing key or JSON null leaves the field's initial value, so a default set in
                // the class survives.
                if (raw == null || raw == JSONObject.NULL) {
                    continue;
                }
                try {
                    Object value = convert(raw, field.getType(), field.getGenericType());
                    // A null result, such as an unmatched enum name or a non-array for a List,
                    // also leaves the field unchanged, so a primitive never receives null.
                    if (value != null) {
                        field.setAccessible(true);
                        field.set(obj, value);
                    }
                } catch (Exception ignored) {
                    // a value of another shape leaves the field as it was
                }
            }
            c = c.getSuperclass();
        }
    }

    private static String keyOf(Field field, JSONObject json) {
        // The annotation's value is tried first, then its alternates, and only then the plain
        // field name.
        SerializedName sn = field.getAnnotation(SerializedName.class);
        if (sn != null) {
            if (json.has(sn.value())) {
                return sn.value();
            }
            for (String alt : sn.alternate()) {
                if (json.has(alt)) {
                    return alt;
                }
            }
        }
        String name = field.getName();
        if (json.has(name)) {
            return name;
        }
        // boolean fields named "vip" read the key "isVip", and the other way round
        if (field.getType() == boolean.class || field.getType() == Boolean.class) {
            String isKey = "is" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            if (json.has(isKey)) {
                return isKey;
            }
            // This is the reverse of the isKey case: a field isVip matches the key vip by
            // lowercasing the third character. The length check keeps a field named exactly "is"
            // out of substring(3).
            if (name.startsWith("is") && name.length() > 2) {
                String bare = Character.toLowerCase(name.charAt(2)) + name.substring(3);
                if (json.has(bare)) {
                    return bare;
                }
            }
        }
        // Null tells fill to skip the field.
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object raw, Class<?> type, Type generic) throws Exception {
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            // String.valueOf accepts any shape: a number 12 becomes "12" and a nested object
            // becomes its JSON text.
            return String.valueOf(raw);
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are narrowed directly, and text goes through Double, so "3.7" gives 3. Blank
            // text becomes 0 via toNumText. Non-numeric text throws, and the caller catches it.
            return raw instanceof Number ? ((Number) raw).intValue() : (int) Double.parseDouble(toNumText(raw));
        }
        if (type == long.class || type == Long.class) {
            // An exact Long parse is tried first so a large id such as 9007199254740993 keeps
            // every digit; toLong falls back to Double for text like "12.0".
            return raw instanceof Number ? ((Number) raw).longValue() : toLong(toNumText(raw));
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(toNumText(raw));
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(toNumText(raw));
        }
        if (type == short.class || type == Short.class) {
            return raw instanceof Number ? ((Number) raw).shortValue() : (short) Double.parseDouble(toNumText(raw));
        }
        if (type == byte.class || type == Byte.class) {
            return raw instanceof Number ? ((Number) raw).byteValue() : (byte) Double.parseDouble(toNumText(raw));
        }
        if (type == boolean.class || type == Boolean.class) {
            if (raw instanceof Boolean) {
                return raw;
            }
            if (raw instanceof Number) {
                // Any number whose integer part is non-zero is true: 2 gives true, but 0.5 gives
                // false because intValue truncates it to 0.
                return ((Number) raw).intValue() != 0;
            }
            String s = String.valueOf(raw).trim();
            // Text is true only for "true" in any case or exactly "1"; anything else, such as
            // "yes", is false.
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        }
        if (type == JSONObject.class) {
            return raw instanceof JSONObject ? raw : new JSONObject(String.valueOf(raw));
        }
        if (type == JSONArray.class) {
            return raw instanceof JSONArray ? raw : new JSONArray(String.valueOf(raw));
        }
        if (type == Object.class) {
            return raw;
        }
        if (List.class.isAssignableFrom(type)) {
            if (!(raw instanceof JSONArray)) {
                return null;
            }
            Class<?> itemClass = Object.class;
            Type itemType = Object.class;
            if (generic instanceof ParameterizedType) {
                itemType = ((ParameterizedType) generic).getActualTypeArguments()[0];
                // rawClass reduces a nested type such as List<String> to List so convert can
                // dispatch on it, while itemType keeps the arguments for the next level.
                itemClass = rawClass(itemType);
            }
            JSONArray array = (JSONArray) raw;
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                Object item = convert(array.opt(i), itemClass, itemType);
                // Elements that convert to null are dropped, so the list can be shorter than the
                // array; e.g. [1,null,2] for List<Integer> gives [1,2].
                if (item != null) {
                    list.add(item);
                }
            }
            return list;
        }
        if (java.util.Map.class.isAssignableFrom(type)) {
            if (!(raw instanceof JSONObject)) {
                return null;
            }
            Type valueType = Object.class;
            if (generic instanceof ParameterizedType) {
                // Only the value type is used, and keys stay the JSON strings. LinkedHashMap keeps
                // the order that keys() yields.
                valueType = ((ParameterizedType) generic).getActualTypeArguments()[1];
            }
            JSONObject object = (JSONObject) raw;
            java.util.Map map = new java.util.LinkedHashMap();
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = convert(object.opt(key), rawClass(valueType), valueType);
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map;
        }
        if (type.isArray()) {
            if (!(raw instanceof JSONArray)) {
                return null;
            }
            JSONArray array = (JSONArray) raw;
            Class<?> comp = type.getComponentType();
            // Unlike lists, arrays keep the JSON length: an element that converts to null leaves
            // its slot at the default, 0 for primitives or null for objects.
            Object result = Array.newInstance(comp, array.length());
            for (int i = 0; i < array.length(); i++) {
                Object v = convert(array.opt(i), comp, comp);
                if (v != null) {
                    Array.set(result, i, v);
                }
            }
            return result;
        }
        if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum) constant).name().equals(String.valueOf(raw))) {
                    return constant;
                }
            }
            return null;
        }
        if (raw instanceof JSONObject) {
            return fromJson((JSONObject) raw, type);
        }
        if (raw instanceof String) {
            String s = ((String) raw).trim();
            // A string holding an object's JSON text is also accepted. Text that starts with "{"
            // but is malformed throws, and the caller catches it.
            if (s.startsWith("{")) {
                return fromJson(new JSONObject(s), type);
            }
        }
        // Any other pairing, such as a number for a model type, gives null.
        return null;
    }

    private static String toNumText(Object raw) {
        String s = String.valueOf(raw).trim();
        // Blank text counts as 0, so "" for an int field sets 0 instead of throwing.
        return s.isEmpty() ? "0" : s;
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            // Fallback for decimal or exponent text: "1e3" gives 1000, and values beyond the long
            // range clamp to its limits through the cast.
            return (long) Double.parseDouble(s);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    static <T> T newInstance(Class<T> clazz) {
        try {
            // getDeclaredConstructor also finds a private no-argument constructor, and
            // setAccessible lets it be called. Any failure returns null so fromJson can fall back
            // to Gson.
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
