package com.garneto.app1.launcher;

public class ParamsUtil {
}
