/*
 * Converts objects to and from JSON through one shared Gson instance. Its registered adapters make
 * int, long, float, double and boolean values, boxed or primitive, tolerant of bad input. Each
 * adapter's read turns JSON null, wrong token types and unparsable strings into 0 or false, and it
 * logs the problem instead of throwing. Each write turns a null value into 0 or false. toJson and
 * fromJson wrap the shared instance and return null on failure, so callers must treat null as an
 * error.
 */
package cn.com.dalbelia.android.livelibrary.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

public class PCLiveJsonUtil {

    private static final String TAG = "PCLiveJsonUtil";
    /**
     * Both the primitive and the boxed class are registered for each type because Gson looks up
     * adapters by exact type. Without that, either kind of field would fall back to the default
     * adapters, which throw on input such as an empty string.
     */
    private static Gson gson = new GsonBuilder()
            //注册任意 int 类型的适配器
            .registerTypeAdapter(int.class, new IntegerTypeAdapter())
            .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
            .registerTypeAdapter(float.class, new FloatTypeAdapter())
            .registerTypeAdapter(Float.class, new FloatTypeAdapter())
            .registerTypeAdapter(long.class, new LongTypeAdapter())
            .registerTypeAdapter(Long.class, new LongTypeAdapter())
            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(boolean.class, new BoolTypeAdapter())
            .registerTypeAdapter(Boolean.class, new BoolTypeAdapter())
            .create();

    //所有基本类型的适配器
    public static class BoolTypeAdapter extends TypeAdapter<Boolean> {
        /**
         * A null Boolean is written as JSON false, so the next read gives false rather than null.
         */
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            try {
                if (value == null) {
                    out.value(false);
                } else {
                    out.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Four token kinds are handled. Null gives false. A string gives true only for "true" in
         * any letter case, so "1", "yes" and "" all give false. A number gives true when it is a
         * nonzero integer. A JSON boolean passes through unchanged.
         */
        @Override
        public Boolean read(JsonReader in) throws IOException {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    Log.e("TypeAdapter", "null is not a bool");
                    return false;
                } else if (in.peek() == JsonToken.STRING) {

                    String str = in.nextString();
                    if (TextUtils.isEmpty(str)) {
                        return false;
                    } else {
                        if ("true".equals(str.toLowerCase())) {
                            return true;
                        } else if ("false".equals(str.toLowerCase())) {
                            return false;
                        } else {
                            return false;
                        }
                    }

                } else if (in.peek() == JsonToken.NUMBER) {

                    // Any nonzero integer is true, e.g. 2 or -1; a fraction like 0.5 makes intValueExact
                    // throw, which ends as false.
                    return new BigDecimal(in.nextString()).intValueExact() == 0 ? false : true;
                } else if (in.peek() == JsonToken.BOOLEAN) {

                    return in.nextBoolean();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TypeAdapter", e.getMessage(), e);
                return false;
            }
            // Objects and arrays match none of the branches, so the whole value is skipped before
            // returning false; this keeps the reader positioned on the next field.
            in.skipValue();
            return false;
        }
    }

    public static class DoubleTypeAdapter extends TypeAdapter<Double> {
        /**
         * A null Double is written as 0.0.
         */
        @Override
        public void write(JsonWriter out, Double value) {
            try {
                if (value == null) {
                    out.value(0d);
                } else {
                    out.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Null and boolean tokens are consumed and become 0. A string is parsed only when
         * NumberUtils.isDoubleOrFloat accepts it: "3.5" gives 3.5 and "abc" gives 0. Any other
         * token goes to nextDouble, and anything it rejects ends in the catch as 0.
         */
        @Override
        public Double read(JsonReader in) {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    Log.e("TypeAdapter", "null is not a number");
                    return 0d;
                } else if (in.peek() == JsonToken.BOOLEAN) {

                    Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                    return 0d;
                } else if (in.peek() == JsonToken.STRING) {

                    String string = in.nextString();
                    if (NumberUtils.isDoubleOrFloat(string)) {
                        return Double.parseDouble(string);
                    } else {
                        Log.e("TypeAdapter", string + " is not a number");
                        return 0d;
                    }
                } else {
                    Double aDouble = in.nextDouble();
                    //流式数值数据，若值为 null，则设置默认值。
                    if (aDouble == null) return 0d;
                    return aDouble;
                }
            } catch (Exception e) {

                Log.e("TypeAdapter", e.getMessage(), e);
                return 0d;
            }
        }
    }


    public static class FloatTypeAdapter extends TypeAdapter<Float> {
        /**
         * A null Float is written as 0 through the double overload of JsonWriter.value.
         */
        @Override
        public void write(JsonWriter out, Float value) {
            try {
                if (value == null) {
                    out.value(0d);
                } else {
                    out.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Uses the same token rules as the double adapter, except that a numeric token is read as
         * text and passed to Float.valueOf. So 2.5 gives 2.5f, while a number too large for float,
         * such as 1e40, gives Infinity instead of failing.
         */
        @Override
        public Float read(JsonReader in) {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    Log.e("TypeAdapter", "null is not a number");
                    return 0f;
                } else if (in.peek() == JsonToken.BOOLEAN) {

                    Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                    return 0f;
                } else if (in.peek() == JsonToken.STRING) {

                    String string = in.nextString();
                    if (NumberUtils.isDoubleOrFloat(string)) {
                        return Float.parseFloat(string);
                    } else {
                        Log.e("TypeAdapter", string + " is not a number");
                        return 0f;
                    }
                } else {
                    return Float.valueOf(in.nextString());
                }
            } catch (Exception e) {

                Log.e("TypeAdapter", "Not a number", e);
                return 0f;
            }
        }
    }

    public static class IntegerTypeAdapter extends TypeAdapter<Integer> {
        /**
         * A null Integer is written as 0.
         */
        @Override
        public void write(JsonWriter out, Integer value) {
            try {
                if (value == null) {
                    out.value(0);
                } else {
                    out.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A string token is parsed only when NumberUtils.isNumeric accepts it. If text outside int
         * range, such as "3000000000", passes that check, Integer.parseInt throws and the catch
         * returns 0.
         */
        @Override
        public Integer read(JsonReader in) {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    Log.e("TypeAdapter", "null is not a number");
                    return 0;
                } else if (in.peek() == JsonToken.BOOLEAN) {

                    Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                    return 0;
                } else if (in.peek() == JsonToken.STRING) {

                    String string = in.nextString();
                    if (NumberUtils.isNumeric(string)) {
                        return Integer.parseInt(string);
                    } else {
                        Log.e("TypeAdapter", string + " is not a int number");
                        return 0;
                    }
                } else {
                    // intValueExact throws for 1.5 or values beyond int range, which also end as 0.
                    return new BigDecimal(in.nextString()).intValueExact();
                }
            } catch (Exception e) {

                Log.e("TypeAdapter", "Not a number", e);
                return 0;
            }
        }
    }

    public static class LongTypeAdapter extends TypeAdapter<Long> {
        /**
         * A null Long is written as 0.
         */
        @Override
        public void write(JsonWriter out, Long value) {
            try {
                if (value == null) {
                    out.value(0L);
                } else {
                    out.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Mirrors the int adapter with long range. A numeric token goes through BigDecimal, so 1e3
         * gives 1000, while 2.5 or a value past long range makes longValueExact throw and yields
         * 0.
         */
        @Override
        public Long read(JsonReader in) {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    Log.e("TypeAdapter", "null is not a number");
                    return 0L;
                } else if (in.peek() == JsonToken.BOOLEAN) {

                    Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                    return 0L;
                } else if (in.peek() == JsonToken.STRING) {

                    String string = in.nextString();
                    if (NumberUtils.isNumeric(string)) {
                        return Long.parseLong(string);
                    } else {
                        Log.e("TypeAdapter", string + " is not a int number");
                        return 0L;
                    }
                } else {
                    return new BigDecimal(in.nextString()).longValueExact();
                }
            } catch (Exception e) {

                Log.e("TypeAdapter", "Not a number", e);
                return 0L;
            }
        }
    }


    /**
     * Logs and returns null if serialization throws. A null argument is handed to Gson unchanged,
     * and Gson renders it as the text "null".
     */
    public static <T> String toJson(T ts) {
        try {
            if (gson != null) {
                return gson.toJson(ts);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return null;
    }

    /**
     * Returns null for null or empty input and when Gson throws on malformed JSON. The type
     * argument decides the result's shape; a generic list, for example, needs a full generic Type
     * rather than a raw class.
     */
    public static <T> T fromJson(String sJsonStr, Type type) {
        if (TextUtils.isEmpty(sJsonStr)) {
            return null;
        }
        T t = null;
        try {
            t = gson.fromJson(sJsonStr, type);

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return t;
    }
}
