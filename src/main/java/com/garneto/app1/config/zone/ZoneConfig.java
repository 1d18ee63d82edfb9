/*
 * Decides whether each kind of Zone (动态) feed is shown. Plain Zone depends only on its own menu
 * switch. Every other zone also requires its parent feature to be on, so it shows only when both
 * the parent and its own menu id are enabled.
 */
package com.garneto.app1.config.zone;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;
import com.garneto.app1.config.Material.MaterialConfig;
import com.garneto.app1.config.anchor.AnchorConfig;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.config.index.IndexConfig;
import com.garneto.app1.config.index.IndexInfoConfig;
import com.garneto.app1.config.index.IndexObriBexConfig;

/**
 * Zone (动态）配置状态
 */
public class ZoneConfig extends BaseConfig {
    /**
     * Zone (动态）配置状态
     */
    public static boolean isZoneEnabled() {
        return isMenuEnabled(ConfigId.zoneMenuId());
    }
    /**
     * anchorZone (主播动态）配置状态
     */
    public static boolean isAnchorZoneEnabled() {
        // && short-circuits: when the anchor feature is off, the result is false and the
        // anchor-zone menu switch is not consulted.
        return AnchorConfig.isAnchorEnabled() && isMenuEnabled(ConfigId.anchorZoneMenuId());
    }

    /**
     * IndexCommunityView(头部社区）配置状态
     */
    public static boolean isIndexCommunityZoneEnabled() {
        // All three switches must be on; for example, with index off this is false even if both
        // the community feature and its zone menu id are enabled.
        return IndexConfig.isIndexEnabled() && IndexCommunityConfig.isIndexCommunityEnabled() && isMenuEnabled(ConfigId.indexCommunityZoneMenuId());
    }

    /**
     * IndexInfo(信息动态）配置状态
     */
    public static boolean isIndexInfoZoneEnabled() {
        return IndexConfig.isIndexEnabled() && IndexInfoConfig.isIndexInfoEnabled() && isMenuEnabled(ConfigId.indexInfoZoneMenuId());
    }
    /**
     * IndexObriBex(微录播）配置状态
     */
    public static boolean isIndexObriBexZoneEnabled() {
        return IndexConfig.isIndexEnabled() && IndexObriBexConfig.isIndexObriBexEnabled() && isMenuEnabled(ConfigId.indexObriBexZoneMenuId());
    }

    /**
     * Material(素材动态）配置状态
     */
    public static boolean isMaterialZoneEnabled() {
        return MaterialConfig.isMaterialEnabled() && isMenuEnabled(ConfigId.materialZoneMenuId());
    }
}
