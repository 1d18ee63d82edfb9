package com.garneto.app1.information.ui.auth.widget;

import android.app.Dialog;

public class SpecialSamplePhotoDialog extends Dialog {
}
