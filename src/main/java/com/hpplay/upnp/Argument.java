/*
 * Wraps a UPnP argument XML element, reading name and direction from its attributes and keeping
 * the value in an ArgumentData object attached as the element's user data. The wrapper is created
 * lazily on first value access, so every Argument built over the same element shares it.
 * parentNode is stored only by the constructor that takes an existing element.
 */
package com.hpplay.upnp;

import com.hpplay.xml.Node;

public class Argument {
    private Node element;
    private Node parentNode;

    private Object userData = null;

    /**
     * Reuses the ArgumentData stored on the element; if there is none, creates one, stores it on
     * the element and links it back, so later calls find the same object.
     */
    private com.hpplay.upnp.xml.ArgumentData getXmlWrapper() {
        Node e = getElement();
        com.hpplay.upnp.xml.ArgumentData node = (com.hpplay.upnp.xml.ArgumentData) e
                .getUserData();
        if (node == null) {
            node = new com.hpplay.upnp.xml.ArgumentData();
            e.setUserData(node);
            node.setNode(e);
        }
        return node;
    }

    public Argument() {
        element = new Node(
                "argument");
        parentNode = null;
    }

    public Argument(String name, String value) {
        this();
        setName(name);
        setValue(value);
    }

    public Argument(Node root, Node element) {
        parentNode = root;
        this.element = element;
    }

    /**
     * The tag match is case-sensitive.
     */
    public static boolean isArgumentNode(Node node) {
        String tag = node.getName();

        return "argument".equals(tag);
    }

    public Node getElement() {
        return element;
    }

    public String getDirection() {
        String attr = getElement().getAttributeValue("direction");
        return attr;
    }

    /**
     * Returns 0 when the value is null or not a decimal int, so "12a" gives 0 while "-5" gives -5.
     */
    public int getIntValue() {
        String stateValue = getValue();
        try {
            int value = Integer.parseInt(stateValue);
            return value;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getName() {
        return getElement().getAttributeValue("name");
    }

    public String getValue() {
        return getXmlWrapper().getValue();
    }

    public boolean isInDirection() {
        String dir = getDirection();
        if (dir == null) {
            return false;
        }
        return dir.equalsIgnoreCase("in");
    }

    /**
     * Any argument without direction "in", including one with no direction attribute, counts as
     * out.
     */
    public boolean isOutDirection() {
        return (!isInDirection());
    }

    public void setName(String name) {
        getElement().setAttribute("name", name);
    }

    public void setValue(String value) {
        getXmlWrapper().setValue(value);
    }
}
