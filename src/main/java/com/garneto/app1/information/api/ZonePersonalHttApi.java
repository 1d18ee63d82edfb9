package com.garneto.app1.information.api;

import com.garneto.app1.common.api.BaseHttpApi;

public class ZonePersonalHttApi extends BaseHttpApi {
}
