package com.garneto.app1.common.im.entity;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.im.parser.Constants;

/**
 * Push message names (see Constants.QttName), plus the event-bus key the parsers post compared
 * odds under.
 */
public interface QttName extends Constants.QttName {
    String ODS_COMPAREODS = StringChartEncrypt.compareOds;
}
