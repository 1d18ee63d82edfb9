package reyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The device-id registration helpers complete a registration with an empty code and no
 * error, or leave it untouched.
 */
public class RegisterCallbackHelperTest {

    @Test
    public void completesWithAnEmptyCodeOrIgnoresTheResult() {
        List<Object[]> calls = new ArrayList<>();
        RegisterCallbackHelper.completeWithEmpty((code, e) -> calls.add(new Object[]{code, e}));
        RegisterCallbackHelper.ignoreRegisterResult((code, e) -> calls.add(new Object[]{code, e}), "42", new Exception());
        assertEquals(1, calls.size());
        assertEquals("", calls.get(0)[0]);
        assertNull(calls.get(0)[1]);
    }
}
