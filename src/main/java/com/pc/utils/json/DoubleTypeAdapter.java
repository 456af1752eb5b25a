/*
 * Gson adapter for Double that never throws. On read, a JSON null, a boolean, a string NumberUtils
 * rejects, or any exception becomes 0.0 with an error log; accepted strings are parsed and numbers
 * are read directly. On write, ignoreWrite decides whether a null value passes through to the
 * writer or becomes 0. JsonUtil registers the default instance for primitive double and an
 * ignoreWrite instance for the boxed Double.
 */
package com.pc.utils.json;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.pc.utils.text.NumberUtils;

public class DoubleTypeAdapter extends TypeAdapter<Double> {
    /**
     * Affects write only: true hands null to the writer unchanged, and false writes 0 in its
     * place.
     */
    private boolean ignoreWrite;

    public DoubleTypeAdapter() {
    }

    public DoubleTypeAdapter(boolean ignoreWrite) {
        this.ignoreWrite = ignoreWrite;
    }


    @Override
    public void write(JsonWriter out, Double value) {
        try {
            if (ignoreWrite) {
                out.value(value);
            } else {
                if (value == null) {
                    out.value((double) 0);
                } else {
                    out.value(value);
                }
            }
        } catch (Exception e) {

            // Write errors are printed and not rethrown, so serialization carries on.
            e.printStackTrace();
        }
    }


    @Override
    public Double read(JsonReader in) {
        try {
            // Every branch consumes its token before returning, which keeps the reader aligned for
            // the next value.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return (double) 0;
            }

            if (in.peek() == JsonToken.BOOLEAN) {
                // nextBoolean inside the log call is what consumes the token, so dropping the log
                // line would leave the boolean unread.
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return (double) 0;
            }

            if (in.peek() == JsonToken.STRING) {
                String value = in.nextString();
                // When NumberUtils.isDoubleOrFloat accepts the text, it is parsed with
                // Double.parseDouble, and a NumberFormatException still reaches the catch below
                // and yields 0.0.
                if (NumberUtils.isDoubleOrFloat(value)) {
                    return Double.parseDouble(value);
                } else {
                    Log.e("TypeAdapter", value + " is not a number");
                    return (double) 0;
                }
            } else {
                // Number tokens land here, as do objects or arrays, for which nextDouble throws
                // and the catch returns 0.0.
                Double value = in.nextDouble();
                if (value == null) {
                    return (double) 0;
                } else {
                    return value;
                }
            }
        } catch (NumberFormatException e) {
            Log.e("TypeAdapter", e.getMessage(), e);
            return (double) 0;
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
            return (double) 0;
        }
    }
}
