/*
 * Wraps a single Gson instance. Both fromJson overloads turn Gson's JsonParseException into this
 * package's unchecked one, while toJson and toJsonTree pass straight through to Gson.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/** The app's JSON parser, on Gson; a malformed text is reported as {@link JsonParseException}. */
public class JsonParser {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (com.google.gson.JsonParseException e) {
            throw new JsonParseException(e);
        }
    }

    public <T> T fromJson(JsonElement json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (com.google.gson.JsonParseException e) {
            throw new JsonParseException(e);
        }
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public JsonElement toJsonTree(Object src) {
        return gson.toJsonTree(src);
    }
}
