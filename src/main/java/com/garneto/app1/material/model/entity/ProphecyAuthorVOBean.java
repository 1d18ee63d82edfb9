package com.garneto.app1.material.model.entity;

import java.io.Serializable;

/**
 * The author part of MaterialDetailResBean. No caller reads a member of it.
 */
public class ProphecyAuthorVOBean implements Serializable {
}
