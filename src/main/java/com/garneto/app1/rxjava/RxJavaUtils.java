package com.garneto.app1.rxjava;

public class RxJavaUtils {
}
