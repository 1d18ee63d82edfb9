package com.garneto.app1.material.model.entity;

import java.io.Serializable;

/**
 * The material part of MaterialDetailResBean. No caller reads a member of it.
 */
public class ProphecyVOBean implements Serializable {
}
