package com.hpplay.soap;

import com.hpplay.xml.Node;

/**
 * Stand-in for the cast SDK's SOAP envelope builder.
 */
public class SoapEnvelope {

    /**
     * An empty envelope: s:Envelope holding an s:Body.
     */
    public static Node create() {
        Node envelope = new Node("s:Envelope");
        envelope.setAttribute("xmlns:s", "http://schemas.xmlsoap.org/soap/envelope/");
        envelope.setAttribute("s:encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/");
        envelope.addNode(new Node("s:Body"));
        return envelope;
    }
}
