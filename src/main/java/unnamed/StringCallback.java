/*
 * Callback that receives a single string value; ByteRequest uses it to see each delivered
 * response.
 */
package unnamed;

public interface StringCallback {
    void onValue(String string);
}
