/*
 * Gson adapter for Float that reads leniently and never throws. A JSON null, a boolean, a string
 * NumberUtils rejects, or any exception yields 0f with an error log. Accepted strings go through
 * Float.parseFloat, and other tokens are read as text and converted with Float.valueOf. On write,
 * ignoreWrite passes null through to the writer, and otherwise null becomes 0. JsonUtil uses the
 * default instance for primitive float and an ignoreWrite instance for the boxed Float.
 */
package com.pc.utils.json;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.pc.utils.text.NumberUtils;

public class FloatTypeAdapter extends TypeAdapter<Float> {
    private boolean ignoreWrite;

    public FloatTypeAdapter() {
    }

    public FloatTypeAdapter(boolean ignoreWrite) {
        this.ignoreWrite = ignoreWrite;
    }

    @Override
    public void write(JsonWriter out, Float value) {
        try {
            if (ignoreWrite) {
                out.value(value);
            } else {
                if (value == null) {
                    // A null Float is written as a double zero.
                    out.value((double) 0);
                } else {
                    out.value(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Float read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return (float) 0;
            }

            if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return (float) 0;
            }

            if (in.peek() == JsonToken.STRING) {
                String value = in.nextString();
                if (NumberUtils.isDoubleOrFloat(value)) {
                    return Float.parseFloat(value);
                } else {
                    Log.e("TypeAdapter", value + " is not a number");
                    return (float) 0;
                }
            } else {

                // Gson's nextString also returns number tokens as text, so 1.25 becomes 1.25f
                // here; objects or arrays make it throw, and the catch turns that into 0f.
                return Float.valueOf(in.nextString());
            }
        } catch (Exception e) {
            // One catch covers both parse failures and reader errors.
            Log.e("TypeAdapter", "Not a number", e);
            return (float) 0;
        }
    }

}
