package com.hpplay.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cast SDK's XML element: a name, attributes, a text value, child elements and a
 * user object; toString() writes it as XML.
 */
public class Node {

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<Node> children = new ArrayList<>();
    private String value = "";
    private Object userData;

    public Node(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** The attribute's value, or null. */
    public String getAttributeValue(String name) {
        return attributes.get(name);
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    public String getValue() {
        return value;
    }

    public void addNode(Node node) {
        children.add(node);
    }

    /**
     * The first child of this name, matched with or without a namespace prefix ("Body" finds
     * "s:Body"), or null.
     */
    public Node getNode(String name) {
        for (Node child : children) {
            if (child.name.equals(name) || child.name.endsWith(":" + name)) {
                return child;
            }
        }
        return null;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    @Override
    public String toString() {
        StringBuilder xml = new StringBuilder("<").append(name);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            xml.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
        }
        if (children.isEmpty() && value.isEmpty()) {
            return xml.append("/>").toString();
        }
        xml.append('>').append(escape(value));
        for (Node child : children) {
            xml.append(child);
        }
        return xml.append("</").append(name).append('>').toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
