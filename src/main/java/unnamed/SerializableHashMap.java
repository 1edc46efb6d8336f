/*
 * Subclasses supply a HashMap through getMap; toString writes it with Java serialization and
 * encodes the bytes as Base64, and decodeMap turns such a string back into a HashMap. Failures
 * give null instead of an exception.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public abstract class SerializableHashMap<K, V>
{
    public static final String TAG;
    
    static {
        TAG = "ru1";
    }
    
    public static <K, V> HashMap<K, V> decodeMap(final String s) {
        try {
            // A null or empty string returns null without decoding. Malformed Base64 makes
            // Base64.decode throw IllegalArgumentException, which the catches below do not handle,
            // so it reaches the caller.
            if (!TextUtils.isEmpty(s)) {
                // Base64.DEFAULT matches what toString writes.
                return (HashMap<K, V>)new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s.getBytes(), Base64.DEFAULT))).readObject();
            }
            return null;
        }
        catch (IOException ex) {
            Log.d(TAG, "decode object failure");
            return null;
        }
        catch (ClassNotFoundException ex2) {
            Log.d(TAG, "decode object failure");
            return null;
        }
    }
    
    public abstract HashMap<K, V> getMap();
    
    @Override
    public String toString() {
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // A key or value that is not Serializable makes this throw NotSerializableException,
            // an IOException, so toString returns null.
            objectOutputStream.writeObject(this.getMap());
            objectOutputStream.close();
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        }
        catch (IOException ex) {
            return null;
        }
    }
}
