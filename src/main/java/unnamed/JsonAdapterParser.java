/*
 * Turns a named JSON object into the request parts for an adapter and its listener.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonAdapterParser<AdapterT, ListenerT extends BaseListener> {
    RequestParts<AdapterT, ListenerT> parseAdapter(String name, JSONObject json) throws UncheckedRemoteException;
}
