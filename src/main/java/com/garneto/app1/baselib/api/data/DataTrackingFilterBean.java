package com.garneto.app1.baselib.api.data;

public class DataTrackingFilterBean {
}
