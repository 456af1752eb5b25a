/*
 * Gson adapter for Long that reads leniently and never throws. A JSON null, a boolean, a string
 * rejected by NumberUtils.isNumeric, or any other exception yields 0 with an error log. Accepted
 * strings go through Long.parseLong, and other tokens through nextLong. If nextLong fails,
 * skipValue consumes the token so the reader moves past it. On write, ignoreWrite passes null
 * through to the writer, and otherwise null becomes 0. JsonUtil uses the default instance for
 * primitive long and an ignoreWrite instance for the boxed Long.
 */
package com.pc.utils.json;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.pc.utils.text.NumberUtils;

public class LongTypeAdapter extends TypeAdapter<Long> {
    private boolean ignoreWrite;

    public LongTypeAdapter() {
    }

    public LongTypeAdapter(boolean ignoreWrite) {
        this.ignoreWrite = ignoreWrite;
    }

    @Override
    public void write(JsonWriter out, Long value) {
        try {
            if (ignoreWrite) {
                out.value(value);
            } else {
                if (value == null) {
                    out.value((long) 0);
                } else {
                    out.value(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Long read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");

                return (long) 0;
            }

            if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return (long) 0;
            }

            if (in.peek() == JsonToken.STRING) {
                String value = in.nextString();
                if (NumberUtils.isNumeric(value)) {
                    // Text beyond long range, such as "9223372036854775808", makes parseLong
                    // throw, and the outer catch returns 0.
                    return Long.parseLong(value);
                } else {
                    Log.e("TypeAdapter", value + " is not a int number");
                    return (long) 0;
                }
            } else {
                try {
                    // A value such as 1.5, or an object, makes nextLong throw without consuming
                    // it, so skipValue below moves the reader past that value before 0 is
                    // returned.
                    return in.nextLong();
                } catch (NumberFormatException | IllegalStateException e) {
                    in.skipValue();
                    Log.e("TypeAdapter", "Not a long number", e);
                    return (long) 0;
                }
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
            return (long) 0;
        }
    }
}
