package com.garneto.app1.information.ui.obribex;

public class CommentHelper {
}
