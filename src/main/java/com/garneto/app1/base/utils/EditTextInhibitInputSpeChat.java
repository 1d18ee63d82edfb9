package com.garneto.app1.base.utils;

public class EditTextInhibitInputSpeChat {
}
