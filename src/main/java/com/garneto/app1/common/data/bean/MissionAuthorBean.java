/*
 * Holds one goal's flag, name, current value, target count and text lines through plain getters
 * and setters. No progress ratio is computed here, so a caller that derives one from value and
 * totalNumberOfGoals must guard against a target of 0.
 */
package com.garneto.app1.common.data.bean;

import java.util.List;

/**
 * One author-level goal of the creator missions: its progress and the lines of its table.
 */
public class MissionAuthorBean {

    private boolean author;
    private String name;
    private int value;
    private int totalNumberOfGoals;
    /**
     * The setter stores the given list reference and the getter returns it unchanged; it is null
     * until set.
     */
    private List<String> content;

    public boolean getAuthor() {
        return author;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getTotalNumberOfGoals() {
        return totalNumberOfGoals;
    }

    public void setTotalNumberOfGoals(int totalNumberOfGoals) {
        this.totalNumberOfGoals = totalNumberOfGoals;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
