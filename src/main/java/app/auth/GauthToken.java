package app.auth;

import java.io.IOException;
import java.util.Map;

public class GauthToken{
  private final String token;
  private final Map<String, Object> auth;

  public GauthToken(String token, Map<String, Object> auth){
    this.token = token;
    this.auth = auth;
  }

  /**
    * Parses a "gauth|"-prefixed string into a GauthToken instance.
    * @param token the string to parse; the part after the prefix is a JSON object
    * @return A GauthToken instance if the string has the gauth prefix, otherwise null.
    */
  @SuppressWarnings("unchecked")
  public static GauthToken parseGauthToken(String token){
    // A null token throws NullPointerException; a string without the exact "gauth|" prefix returns
    // null.
    if(!token.startsWith("gauth|")){
      return null;
    }
    String jsonData = token.substring("gauth|".length());
    try {
      Map<String, Object> data = JsonConverter.parseObject(jsonData);
      // Missing keys leave the fields null; a non-string "token" or non-object "auth" throws
      // ClassCastException.
      return new GauthToken((String)data.get("token"), (Map<String, Object>)data.get("auth"));
    } catch(IOException ioe){
      // Malformed JSON after the prefix is rethrown unchecked.
      throw new RuntimeException("Failed to parse gauth token", ioe);
    }
  }

  public Map<String, Object> getAuth(){
    return this.auth;
  }

  public String getToken(){
    return this.token;
  }
}
