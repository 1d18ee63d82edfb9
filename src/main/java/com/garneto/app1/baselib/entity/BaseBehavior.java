package com.garneto.app1.baselib.entity;

/**
 * User behaviours that are recorded once a day and reported.
 */
public class BaseBehavior {

    public enum BehaviorType {
        NONE(0),
        FLOAT_WINDOW_CLOSE(1);

        private final int type;

        BehaviorType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * The behaviour with this stored value, NONE for an unknown one.
         */
        public static BehaviorType typeOfValue(int type) {
            for (BehaviorType value : values()) {
                if (value.type == type) {
                    return value;
                }
            }
            return NONE;
        }
    }
}
