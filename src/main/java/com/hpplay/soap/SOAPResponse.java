/*
 * Holds an HTTP response whose body is a SOAP XML tree: each constructor sets the utf-8 text/xml
 * content type and either a fresh envelope node or the root node of another SOAPResponse.
 * writeXmlBody serialises a node behind an XML declaration into the content, and getBody looks up
 * the Body child of the held root. onResponseReceived only logs.
 */
package com.hpplay.soap;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.http.HTTPResponse;
import com.hpplay.xml.Node;

public class SOAPResponse extends HTTPResponse {
    private Node node;

    public SOAPResponse() {
        setNode(SoapEnvelope.create());
        setContentType("text/xml; charset=\"utf-8\"");
    }

    public SOAPResponse(HTTPResponse response) {
        super(response);
        setNode(SoapEnvelope.create());
        setContentType("text/xml; charset=\"utf-8\"");
    }

    public SOAPResponse(SOAPResponse soapResponse) {
        super(soapResponse);
        // Shares the other response's root node reference rather than building a new envelope.
        setNodeFrom(soapResponse.getRootNode());
        setContentType("text/xml; charset=\"utf-8\"");
    }

    @Override
    public void onResponseReceived() {
        CLog.d("lelink-SOAPResponse", toString());
        // When content is present only the summary is logged; the node is logged only for a
        // response with no content.
        if (hasContent()) {
            return;
        }
        Node rootNode = getNode();
        if (rootNode == null) {
            return;
        }
        CLog.d("lelink-SOAPResponse", rootNode.toString());
    }

    private Node getNode() {
        return node;
    }

    private void setNode(Node node) {
        this.node = node;
    }

    public void setNodeFrom(Node node) {
        setNode(node);
    }

    public void writeXmlBody(Node body) {
        String xml = "";
        xml += "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
        xml += "\n";
        xml += body.toString();
        setContent(xml);
    }

    public Node getBody() {
        Node rootNode = getRootNode();
        if (rootNode == null) {
            return null;
        }
        return rootNode.getNode("Body");
    }

    public Node getRootNode() {
        return getNode();
    }
}
