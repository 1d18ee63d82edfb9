package com.garneto.app1.base.user.photopreview;

public class BaseWindow {
}
