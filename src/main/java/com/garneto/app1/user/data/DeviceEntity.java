package com.garneto.app1.user.data;

import java.util.HashMap;
import java.util.List;

/**
 * The device report handed to the user provider: one map of properties per device.
 */
public class DeviceEntity {
    private List<HashMap<String, Object>> devices;

    public static DeviceEntity toEntity(List<HashMap<String, Object>> data) {
        DeviceEntity entity = new DeviceEntity();
        entity.devices = data;
        return entity;
    }

    @Override
    public String toString() {
        return "DeviceEntity{devices=" + devices + "}";
    }
}
