package com.garneto.app1.baselib.web;

public class WebNavFragment {
}
