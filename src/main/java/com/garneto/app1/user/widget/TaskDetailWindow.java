/*
 * A BaseTaskWindow subtype whose only addition is an empty inner ViewHolder class.
 */
package com.garneto.app1.user.widget;

public class TaskDetailWindow extends BaseTaskWindow {

    /**
     * 自定义ViewHolder
     **/
    public class ViewHolder {
    }
}
