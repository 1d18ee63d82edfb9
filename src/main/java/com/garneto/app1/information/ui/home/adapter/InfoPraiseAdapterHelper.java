package com.garneto.app1.information.ui.home.adapter;

/**
 * Has no fields or methods; there is nothing here to configure.
 */
public class InfoPraiseAdapterHelper {
}
