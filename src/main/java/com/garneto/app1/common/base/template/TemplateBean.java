/*
 * Empty base type that bounds the Bean parameter of the item template classes.
 */
package com.garneto.app1.common.base.template;

public class TemplateBean {
}
