package com.garneto.app1.common.vm;

public class AddCollectionErrorHandler {
}
