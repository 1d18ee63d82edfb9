package com.garneto.app1.material.model.entity;

import java.io.Serializable;

/**
 * One material already published on a match, as BeforePublishDetailBean.getProphecyList
 * holds them. No caller reads a member of it.
 */
public class ProBean implements Serializable {
}
