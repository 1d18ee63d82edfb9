/*
 * Masks text for display: it keeps the source's length, every character reads as '*', and
 * sub-sequences are masked the same way.
 */
package com.garneto.app1.baselib.widget;

public class PasswordCharSequence implements CharSequence {
    /**
     * Only the length of the source is ever read.
     */
    private CharSequence source;

    public PasswordCharSequence(CharSequence source) {
        this.source = source;
    }

    @Override
    public int length() {
        return source.length();
    }

    @Override
    public char charAt(int index) {
        return '*';
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new PasswordCharSequence(source.subSequence(start, end));
    }
}
