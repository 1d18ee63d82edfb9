package com.garneto.app1.rxjava.exception;

public class RxException {
}
