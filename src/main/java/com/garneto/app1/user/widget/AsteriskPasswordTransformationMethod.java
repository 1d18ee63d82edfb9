/*
 * Masks password text by wrapping it in a CharSequence that keeps the real length but returns '*'
 * for every character, replacing the platform's default mask.
 */
package com.garneto.app1.user.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private class PasswordCharSequence implements CharSequence {
        /**
         * Held by reference, so length follows later edits to the source text.
         */
        private CharSequence text;

        public PasswordCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices are wrapped again so that they stay masked too.
            return new PasswordCharSequence(text.subSequence(start, end));
        }

        @Override
        public char charAt(int index) {
            return '*';
        }
    }
}
