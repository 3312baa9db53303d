/*
 * Converts between JSON text and plain Java values using the org.json classes. Parsing goes
 * through unwrap, toMap and toList, turning objects into HashMaps, arrays into ArrayLists and JSON
 * null into Java null at every depth. Serializing handles top-level scalars directly and walks
 * Maps and Collections through writeValue into a JSONStringer. Every JSONException is rethrown as
 * an IOException, so callers handle one checked type.
 */
package app.auth;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

public class JsonConverter {

  /**
   * Example: serialize("a") returns the quoted string "a", and a Map of key x to the list [1,
   * true] produces {"x":[1,true]}.
   */
  public static String serialize(Object struct) throws IOException {
    if (struct == null) {
        return "null";
    }
    if (struct instanceof String) {
        return JSONObject.quote((String) struct);
    }
    if (struct instanceof Number) {
        try {
            // numberToString rejects NaN and infinite values, which surface here as an
            // IOException.
            return JSONObject.numberToString((Number) struct);
        } catch (JSONException e) {
            throw new IOException("Could not serialize number", e);
        }
    }
    if (struct instanceof Boolean) {
        return ((Boolean) struct).booleanValue() ? "true" : "false";
    }

    try {
        JSONStringer stringer = new JSONStringer();
        writeValue(struct, stringer);
        return stringer.toString();
    } catch (JSONException e) {
        throw new IOException("Failed to serialize JSON", e);
    }

  }

  /**
   * The cast to Object sends the call to the general overload; without it this method would call
   * itself.
   */
  public static String serialize(Map<String, Object> data) throws IOException {    
    return serialize((Object) data);
  }

  /**
   * Each element passes through unwrap, so nested arrays and objects become Lists and Maps; the
   * capacity is preset to the array length.
   */
  private static List<Object> toList(JSONArray array) throws JSONException {
    List<Object> list = new ArrayList<Object>(array.length());
    for (int i = 0; i < array.length(); i++) {
        Object value = array.get(i);
        value = unwrap(value);
        list.add(value);
    }
    return list;
  }

  /**
   * Accepts only a JSON object at top level; malformed text or an array or scalar raises an
   * IOException, and parseValue covers those other shapes.
   */
  public static Map<String, Object> parseObject(String data) throws IOException {
    try {
        return toMap(new JSONObject(data));
    } catch (JSONException e) {
        throw new IOException(e);
    }
  }

  /**
   * Key order is not kept, since the result is a HashMap.
   */
  private static Map<String, Object> toMap(JSONObject object) throws JSONException {
    Map<String, Object> map = new HashMap<String, Object>(object.length());
    Iterator<String> keys = object.keys();
    while (keys.hasNext()) {
        String key = keys.next();
        Object value = object.get(key);
        value = unwrap(value);
        map.put(key, value);
    }
    return map;
  }

  /**
   * Map keys go to the stringer as Strings, while Map values and Collection elements recurse; any
   * other value is written by stringer.value.
   */
  private static void writeValue(Object val, JSONStringer stringer) throws JSONException {
    if (val instanceof Map) {
      @SuppressWarnings("unchecked")
      Set<Map.Entry<String, Object>> entrySet = ((Map<String, Object>)val).entrySet();
      stringer.object();
      for (Map.Entry<String, Object> entry : entrySet) {
        stringer.key(entry.getKey());
        writeValue(entry.getValue(), stringer);
      }
      stringer.endObject();
    }
    else if (val instanceof Collection) {
      @SuppressWarnings("unchecked")
      Collection<Object> coll = (Collection<Object>) val;
      stringer.array();
      for (Object o : coll) {
          writeValue(o, stringer);
      }
      stringer.endArray();
    } else {
      stringer.value(val);
    }
  }

  /**
   * Strings, numbers and booleans are returned as the org.json parser produced them.
   */
  private static Object unwrap(Object value) throws JSONException {
    if (value instanceof JSONObject) {
        value = toMap((JSONObject) value);
    } else if (value instanceof JSONArray) {
        value = toList((JSONArray) value);
    } else if (value.equals(JSONObject.NULL)) {
        // JSONObject.NULL becomes a plain null.
        value = null;
    }
    return value;
  }
  
  /**
   * Unlike parseObject, this accepts any JSON value at top level: parseValue("[1,null]") gives a
   * List holding 1 and null, and parseValue("3") gives a Number.
   */
  public static Object parseValue(String data) throws IOException {
    try {
        return unwrap(new JSONTokener(data).nextValue());
    } catch (JSONException e) {
        throw new IOException(e);
    }
  }
}
