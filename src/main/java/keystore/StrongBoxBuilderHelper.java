/*
 * Sets whether the key must be StrongBox-backed on the given builder and returns it for chaining.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

public final class StrongBoxBuilderHelper {

    public static KeyGenParameterSpec.Builder withStrongBoxBacked(
            KeyGenParameterSpec.Builder builder,
            boolean isStrongBacked) {
        return builder.setIsStrongBoxBacked(isStrongBacked);
    }
}
