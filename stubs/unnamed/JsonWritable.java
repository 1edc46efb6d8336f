// Stand-in for the mobile ads SDK's JSON-writable interface (play-services-ads is not served).
package unnamed;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
