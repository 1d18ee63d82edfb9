package keystore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The keystore helpers put the server's attestation challenge and the StrongBox choice on
 * the key spec being built, and hand back the same builder for chaining.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyBuilderHelpersTest {

    @Test
    public void challengeAndStrongBoxReachTheBuiltSpec() {
        byte[] challenge = {7, 1, 9};
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("login", KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256);
        assertSame(builder, AttestationBuilderHelper.withAttestationChallenge(builder, challenge));
        assertSame(builder, StrongBoxBuilderHelper.withStrongBoxBacked(builder, true));
        KeyGenParameterSpec spec = builder.build();
        assertArrayEquals(challenge, spec.getAttestationChallenge());
        assertTrue(spec.isStrongBoxBacked());
    }
}
