/*
 * Declares an abstract TimerTask adding no members; subclasses must supply run.
 */
package com.garneto.app1.baselib.utils.utils;

import java.util.TimerTask;

public abstract class LuckyBoxTimerTask extends TimerTask {
}
