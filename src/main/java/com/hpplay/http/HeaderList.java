/*
 * Keeps HTTP-style headers as HeaderPair items in a Vector and looks them up by exact name,
 * returning the first match.
 */
package com.hpplay.http;

import java.util.Vector;

public class HeaderList extends Vector {

    public HeaderPair getHeaderAt(int index) {
        return (HeaderPair) get(index);
    }

    public HeaderPair getHeaderByIndex(int i)
    {
        return (HeaderPair)get(i);
    }

    public HeaderPair getHeader(String name)
    {
        if(name == null) return null;

        for(int i=0,n=size();i<n;++i)
        {
            HeaderPair hp = getHeaderAt(i);
            // The match is case-sensitive (compareTo equals 0). A missing name gives null here and
            // an empty string from getValue.
            if(name.compareTo(hp.getName())==0) return hp;
        }
        return null;
    }

    public String getValue(String name)
    {
        HeaderPair hp = getHeader(name);
        if(hp == null) return "";
        else return hp.getValue();
    }
}
