package com.garneto.app1.information.ui.home.widget;

import android.app.Dialog;

public class DeleteObriBexDialog extends Dialog {
}
