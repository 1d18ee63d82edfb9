package com.hpplay.upnp.xml;

import com.hpplay.xml.Node;

/**
 * Stand-in for the cast SDK's value of a UPnP action argument, kept as its element's user data;
 * the value is the element's text.
 */
public class ArgumentData {

    private Node node;

    public void setNode(Node node) {
        this.node = node;
    }

    public String getValue() {
        return node == null ? "" : node.getValue();
    }

    public void setValue(String value) {
        if (node != null) {
            node.setValue(value);
        }
    }
}
