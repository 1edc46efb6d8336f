/*
 * Builds one JSON object with timestamp, source, event, a components array and a params array,
 * then writes it to the debug log; nothing happens when the logging flag is off.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

/**
 * Logs events in JSON.
 */
public final class JsonEventLogger 
{
  public final Clock clock;

  public JsonEventLogger(Clock clock) {
    this.clock = clock;
  }

  public final void logEvent(List<Object> components, String source, String event, Object... params)
  {
    if (!ConfigManager.getFlags().get(ConfigKeys.JSON_EVENT_LOGGING_ENABLED)) return;
    long timestamp = clock.currentTimeMillis();
    StringWriter writer = new StringWriter();
    JsonWriter jsonWriter = new JsonWriter(writer);

    try {
      // Components and params are written through toString().
      jsonWriter.beginObject();
      jsonWriter.name("timestamp").value(timestamp);
      jsonWriter.name("source").value(source);
      jsonWriter.name("event").value(event);
      jsonWriter.name("components").beginArray();
      // Every element of components must be non-null, because toString is called on it; null
      // params are allowed and are written as JSON null.
      for (Object o : components) jsonWriter.value(o.toString());
      jsonWriter.endArray();
      jsonWriter.name("params").beginArray();
      for (Object o : params) jsonWriter.value(o != null ? o.toString() : null);
      jsonWriter.endArray();
      jsonWriter.endObject();
      jsonWriter.flush();
      jsonWriter.close();
    } catch (IOException e) {
      // On an IOException, whatever text was written up to that point is still logged below.
      AdLog.error("unable to log", e);
    }
    String message = writer.toString();
    AdLog.debug(message);
  }

}
