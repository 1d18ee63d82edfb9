/*
 * Sets the attestation challenge on a key-generation spec builder and returns that builder for
 * chaining.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

public final class AttestationBuilderHelper {

    public static KeyGenParameterSpec.Builder withAttestationChallenge(
            KeyGenParameterSpec.Builder builder,
            byte[] serverChallenge) {
        return builder.setAttestationChallenge(serverChallenge);
    }
}
