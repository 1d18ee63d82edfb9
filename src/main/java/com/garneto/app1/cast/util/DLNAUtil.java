package com.garneto.app1.cast.util;

public class DLNAUtil {
}
