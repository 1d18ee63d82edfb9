/*
 * Declares an empty class with no fields or methods.
 */
package com.garneto.app1.material.model.entity;

public class MaterialPublishMatchData {

}
