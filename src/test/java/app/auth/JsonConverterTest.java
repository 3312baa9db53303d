/*
 * Pins the behaviour of JsonConverter and GauthToken. A nested map must survive serialize then
 * parseObject, and scalars must serialize and parse as JSON literals. Non-finite numbers and
 * malformed input raise IOException. A token string is a lowercase "gauth|" prefix followed by a
 * JSON object.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonConverterTest {

    @Test
    public void nestedValuesSurviveTheRoundTrip() throws IOException {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("n", 2.5);
        inner.put("none", null);
        // Map equality ignores order, so mixing HashMap and LinkedHashMap does not affect the
        // assertions.
        Map<String, Object> data = new HashMap<>();
        data.put("inner", inner);
        data.put("list", Arrays.asList(1, "two", true, null));
        data.put("text", "a \"quoted\" line");

        Map<String, Object> back = JsonConverter.parseObject(JsonConverter.serialize(data));

        assertEquals(inner, back.get("inner"));
        // The 1 must come back equal to an Integer, so whole numbers are expected to parse as
        // Integer, while 2.5 stays a Double.
        assertEquals(Arrays.asList(1, "two", true, null), back.get("list"));
        assertEquals("a \"quoted\" line", back.get("text"));
        assertEquals(3, back.size());
    }

    @Test
    public void scalarsAndBareValues() throws IOException {
        assertEquals("null", JsonConverter.serialize((Object) null));
        assertEquals("false", JsonConverter.serialize(false));
        assertEquals("\"x\"", JsonConverter.serialize("x"));
        // Parsing stops after the first value, and the trailing text is ignored.
        assertEquals(42, JsonConverter.parseValue("42 trailing"));
        assertEquals("bare", JsonConverter.parseValue("\"bare\""));
        assertNull(JsonConverter.parseValue("null"));
        assertEquals(List.of(1, 2), JsonConverter.parseValue("[1,2]"));
    }

    @Test
    public void nanAndMalformedJsonGiveIOException() {
        assertThrows(IOException.class, () -> JsonConverter.serialize(Double.NaN));
        // Non-finite numbers have no JSON form, and the check also applies to values inside a map.
        assertThrows(IOException.class, () -> JsonConverter.serialize(Map.of("k", Double.POSITIVE_INFINITY)));
        assertThrows(IOException.class, () -> JsonConverter.parseObject("{\"a\":"));
        // parseObject accepts only an object at the top level.
        assertThrows(IOException.class, () -> JsonConverter.parseObject("[1]"));
        assertThrows(IOException.class, () -> JsonConverter.parseValue("{"));
    }

    @Test
    public void gauthToken() {
        GauthToken token = GauthToken.parseGauthToken("gauth|{\"token\":\"t\",\"auth\":{\"uid\":\"u\",\"admin\":true}}");
        assertEquals("t", token.getToken());
        assertEquals(Map.of("uid", "u", "admin", true), token.getAuth());

        // An empty object still yields a token, with both fields null.
        GauthToken empty = GauthToken.parseGauthToken("gauth|{}");
        assertNull(empty.getToken());
        assertNull(empty.getAuth());
        // Without the prefix, or with it in upper case, the result is null rather than an
        // exception.
        assertNull(GauthToken.parseGauthToken("{\"token\":\"t\"}"));
        assertNull(GauthToken.parseGauthToken("GAUTH|{}"));
        // Malformed or non-object JSON after the prefix surfaces as an unchecked exception, not
        // IOException.
        assertThrows(RuntimeException.class, () -> GauthToken.parseGauthToken("gauth|{bad"));
        assertThrows(RuntimeException.class, () -> GauthToken.parseGauthToken("gauth|[1]"));
        // An auth value that is not an object fails on a cast.
        assertThrows(ClassCastException.class, () -> GauthToken.parseGauthToken("gauth|{\"auth\":\"no object\"}"));
        assertThrows(NullPointerException.class, () -> GauthToken.parseGauthToken(null));
    }
}
