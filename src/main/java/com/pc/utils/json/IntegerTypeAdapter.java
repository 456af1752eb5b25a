/*
 * Gson adapter for Integer that substitutes 0 whenever a value cannot be read as an int. A JSON
 * null, a boolean, a string rejected by NumberUtils.isNumeric, or any exception yields 0 with an
 * error log. Accepted strings use Integer.parseInt, and numbers use nextInt. On write, ignoreWrite
 * passes null through to the writer, and otherwise null is written as 0. JsonUtil registers the
 * default instance for primitive int and an ignoreWrite instance for the boxed Integer.
 */
package com.pc.utils.json;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.pc.utils.text.NumberUtils;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    private boolean ignoreWrite;

    public IntegerTypeAdapter() {
    }

    public IntegerTypeAdapter(boolean ignoreWrite) {
        this.ignoreWrite = ignoreWrite;
    }

    @Override
    public void write(JsonWriter out, Integer value) {
        try {
            if (ignoreWrite) {
                out.value(value);
            } else {
                if (value == null) {
                    // Zero is written through the long overload.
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
    public Integer read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");

                return 0;
            }

            if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0;
            }

            if (in.peek() == JsonToken.STRING) {
                String value = in.nextString();
                if (NumberUtils.isNumeric(value)) {
                    // A string that passes the check but falls outside int range, such as
                    // "3000000000", makes parseInt throw, and the catch returns 0.
                    return Integer.parseInt(value);
                } else {
                    Log.e("TypeAdapter", value + " is not a int number");
                    return 0;
                }
            } else {
                // Gson's nextInt throws for a number that is not an exact int, such as 1.5, and
                // this adapter then returns 0.
                return in.nextInt();
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
            return 0;
        }
    }
}
