package com.garneto.app1.common.api.httpapi;

public class LiveHttpApi {
}
