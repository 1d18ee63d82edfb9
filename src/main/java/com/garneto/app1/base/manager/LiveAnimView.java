package com.garneto.app1.base.manager;

public class LiveAnimView {
}
