/*
 * Holds one player's statistics row and serves as a list item for BaseRecyclerViewAdapterHelper
 * through MultiItemEntity. The adapter calls getItemType to choose the layout for each entry;
 * every other member is a plain accessor. Most statistics are floats, while the match count,
 * player id, order index and triple-double count are ints. The age is a boxed Integer, so it can
 * be absent.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamDataPlayer implements MultiItemEntity {
    float assists;
    float blocks;
    /**
     * Typed float while the matching tripleDoubles counter is int, so code that formats both must
     * not assume they share a type.
     */
    float doubleDoubles;
    float fieldGoalsMade;
    float freeThrowsMade;
    int matches;
    float minutesPlayed;
    /**
     * order is a float, while orderIndex and orderStatue are ints. No code in this class links the
     * three; any sorting rule that uses them lives with the caller.
     */
    float order;
    int orderIndex;
    int orderStatue;
    float personalFouls;
    /**
     * Boxed so it can be null when no age is known, unlike the primitive stats, which fall back to
     * 0.
     */
    Integer playerAge;
    String playerAvatar;
    int playerId;
    String playerName;
    float points;
    String position;
    float rebounds;
    /**
     * Kept as a String rather than a number, so it is shown as given and compared by text, not
     * numerically.
     */
    String shirtNumber;
    float steals;
    float threePointersMade;
    int tripleDoubles;
    float turnovers;
    /**
     * Defaults to 2 for every new instance. A multi-item adapter routes the entry to the layout
     * registered under this value, so it must match a type that the adapter has a layout for.
     */
    int itemType = 2;

    public float getAssists() {
        return assists;
    }

    public float getBlocks() {
        return blocks;
    }

    public float getDoubleDoubles() {
        return doubleDoubles;
    }

    public float getFieldGoalsMade() {
        return fieldGoalsMade;
    }

    public float getFreeThrowsMade() {
        return freeThrowsMade;
    }

    /**
     * Called by the multi-item adapter for each position to pick the layout. It returns the stored
     * itemType, which is 2 unless setItemType changed it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMatches() {
        return matches;
    }

    public float getMinutesPlayed() {
        return minutesPlayed;
    }

    public float getOrder() {
        return order;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public float getPersonalFouls() {
        return personalFouls;
    }

    /**
     * Returns the boxed value as is. Assigning it to an int when it is null throws
     * NullPointerException, so check for null first.
     */
    public Integer getPlayerAge() {
        return playerAge;
    }

    public String getPlayerAvatar() {
        return playerAvatar;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public float getPoints() {
        return points;
    }

    public String getPosition() {
        return position;
    }

    public float getRebounds() {
        return rebounds;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public float getSteals() {
        return steals;
    }

    public float getThreePointersMade() {
        return threePointersMade;
    }

    public int getTripleDoubles() {
        return tripleDoubles;
    }

    public float getTurnovers() {
        return turnovers;
    }

    public void setAssists(float assists) {
        this.assists = assists;
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
    }

    public void setDoubleDoubles(float doubleDoubles) {
        this.doubleDoubles = doubleDoubles;
    }

    public void setFieldGoalsMade(float fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public void setFreeThrowsMade(float freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    /**
     * Overrides the default of 2. The adapter reads the new value the next time it asks for this
     * item's type.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public void setMinutesPlayed(float minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public void setPersonalFouls(float personalFouls) {
        this.personalFouls = personalFouls;
    }

    /**
     * Accepts null, which marks the age as unknown.
     */
    public void setPlayerAge(Integer playerAge) {
        this.playerAge = playerAge;
    }

    public void setPlayerAvatar(String playerAvatar) {
        this.playerAvatar = playerAvatar;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRebounds(float rebounds) {
        this.rebounds = rebounds;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setSteals(float steals) {
        this.steals = steals;
    }

    public void setThreePointersMade(float threePointersMade) {
        this.threePointersMade = threePointersMade;
    }

    public void setTripleDoubles(int tripleDoubles) {
        this.tripleDoubles = tripleDoubles;
    }

    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
    }
}
