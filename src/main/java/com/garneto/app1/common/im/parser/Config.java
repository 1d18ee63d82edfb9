package com.garneto.app1.common.im.parser;

/**
 * Base settings for one message key: the entity class that parsed values become, plus a name and a
 * sport type, set through chainable setters that return this.
 */
public class Config {
    private Class<?> entityClass;
    private int sportType;
    private String name;

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public Config setEntityClass(Class<?> clas) {
        this.entityClass = clas;
        return this;
    }

    public Config setName(String name) {
        this.name = name;
        return this;
    }

    public Config setSportType(int sportType) {
        this.sportType = sportType;
        return this;
    }
}
