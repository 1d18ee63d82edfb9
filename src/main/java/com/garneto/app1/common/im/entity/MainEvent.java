/*
 * Wraps a single EventBean read from the JSON key "event"; the getter and setter pass it through
 * unchanged.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class MainEvent {

  @SerializedName("event") private EventBean event;
  public EventBean getEvent() {
    return event;
  }
  public void setEvent(EventBean event) {
    this.event = event;
  }

}
