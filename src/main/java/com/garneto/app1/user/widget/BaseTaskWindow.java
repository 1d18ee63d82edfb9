package com.garneto.app1.user.widget;

/**
 * Common base of the task windows. Nothing calls members of it yet.
 */
public class BaseTaskWindow {
}
