/*
 * Creates an engine of type T for a transformation name and a security provider.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory<T> {
    T create(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
