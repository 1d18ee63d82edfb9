/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.garneto.app1.material.model.entity;

public class MaterialPublishSuccessEvent {
}
