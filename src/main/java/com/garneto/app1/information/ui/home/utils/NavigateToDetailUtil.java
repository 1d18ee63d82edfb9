package com.garneto.app1.information.ui.home.utils;

public class NavigateToDetailUtil {
}
