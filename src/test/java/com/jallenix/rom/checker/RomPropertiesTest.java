package com.jallenix.rom.checker;

import static org.junit.Assert.assertTrue;

import com.jallenix.rom.checker.utils.SystemPropertyUtil;

import org.junit.Test;

/**
 * The ROM checker's property reader gives an empty set, not an error, on a system without a
 * readable build.prop.
 */
public class RomPropertiesTest {

    @Test
    public void missingBuildPropGivesNoProperties() {
        new com.jallenix.rom.checker.utils.RomProperties();
        assertTrue(new java.io.File("/system/build.prop").canRead() || SystemPropertyUtil.getProperties().isEmpty());
    }
}
