/*
 * Concrete IBBBasicAnaVM that only forwards the Application, so all of its behaviour comes from
 * the parent class.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class BBBasicAnaVM extends IBBBasicAnaVM {
    public BBBasicAnaVM(@NonNull Application application) {
        super(application);
    }
}
