package com.garneto.app1.anchor;

import java.util.ArrayList;

/**
 * The hot-match list answer.
 */
public class AnchorHotInfo extends ArrayList<AnchorHotInfoItem> {

}
