package com.garneto.app1.information.widget;

import android.app.Dialog;

public class TipOffDialog extends Dialog {
}
