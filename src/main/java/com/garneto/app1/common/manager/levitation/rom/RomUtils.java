package com.garneto.app1.common.manager.levitation.rom;

public class RomUtils {
}
