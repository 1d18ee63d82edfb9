/*
 * Event object carrying only a type string, set at construction.
 */
package com.garneto.app1.baselib.entity;

public class TaskIntegralEvent {
    public String type;
    public TaskIntegralEvent(String type){
        this.type=type;
    }
}
