/*
 * A Gson adapter for Integer that writes values as they are and reads them leniently, turning each
 * JSON token type into an int rather than failing where it can. Arrays, objects and strings that
 * are not numbers still raise JsonSyntaxException.
 */
package cn.com.fentara.android.common.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 宽松解析 int 字段
 * --------------------主要几种情况如下
 * 1. json.field = 数值    取整数部分（1.9 解析为 1）
 * 2. json.field = true/false  解析为 1/0
 * 3. json.field = "12" 或 "12.5"  按数值解析
 * 4. json.field = null 或空字符串，解析为 0；其他字符串抛出 JsonSyntaxException
 */
public class IntTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter writer, Integer value) throws IOException {
        // A null Integer is written as JSON null, although reading JSON null back gives 0.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        final JsonToken peek = in.peek();
        switch (peek) {
            case NUMBER:
                // Casting the double truncates toward zero (-1.9 gives -1), and values outside the
                // int range saturate at Integer.MAX_VALUE or MIN_VALUE.
                return (int) in.nextDouble();
            case BOOLEAN:
                return in.nextBoolean() ? 1 : 0;
            // Yields 0 rather than null, so fields read through this adapter are not left null by
            // a JSON null.
            case NULL:
                in.nextNull();
                return 0;
            case STRING:
                String s = in.nextString();
                if (s == null) {
                    return 0;
                }
                s = s.trim();
                if (s.isEmpty()) {
                    return 0;
                }
                try {
                    // The exact integer parse is tried first, and the double parse catches
                    // decimals and exponents: "12.5" gives 12 and "1e3" gives 1000.
                    return Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    try {
                        return (int) Double.parseDouble(s);
                    } catch (NumberFormatException e2) {
                        throw new JsonSyntaxException("Invalid int: \"" + s + "\"", e2);
                    }
                }
            default:
                // Reached for BEGIN_ARRAY, BEGIN_OBJECT and the other structural tokens.
                throw new JsonSyntaxException("Expected NUMBER, BOOLEAN or STRING but was " + peek);
        }
    }
}
