/*
 * A BaseTaskWindow subtype that adds no fields or methods of its own.
 */
package com.garneto.app1.user.widget;

public class TaskCompletedWindow extends BaseTaskWindow {
}
