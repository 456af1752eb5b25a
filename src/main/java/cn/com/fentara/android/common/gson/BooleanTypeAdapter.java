/*
 * Gson adapter that writes a Boolean as a JSON boolean or null and reads one leniently, choosing
 * its branch from the peeked token type.
 */
package cn.com.fentara.android.common.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 宽松解析 Boolean 字段
 * --------------------主要几种情况如下
 * 1. json.field = 数值    0 或 NaN 解析为 false，其他解析为 true
 * 2. json.field = true/false  正常真假值
 * 3. json.field = "1"/"0" 或 "true"/"false"  解析为 true/false
 * 4. json.field = null 或空字符串，返回null；其他字符串抛出 JsonSyntaxException
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        // peek does not consume the token, so every accepted case below consumes exactly one value
        // to keep the reader aligned for the next field.
        final JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                double d = in.nextDouble();
                // Example: 0.5 and -1 give true, while 0 and -0.0 both compare equal to 0 and give
                // false.
                return d == 0 || Double.isNaN(d)? false : true;
            case STRING:
                String s = in.nextString();
                if (s == null) {
                    return null;
                }
                // Trimming lets " 1 " read as true. Case is ignored only for the words, so "TRUE"
                // is true but "yes" throws.
                s = s.trim();
                if (s.isEmpty()) {
                    return null;
                }
                if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
                    return true;
                }
                if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
                    return false;
                }
                throw new JsonSyntaxException("Invalid boolean: \"" + s + "\"");
            default:
                // Arrays and objects end up here, and the token is left unconsumed.
                throw new JsonSyntaxException("Expected BOOLEAN, NUMBER or STRING but was " + peek);
        }
    }
}
