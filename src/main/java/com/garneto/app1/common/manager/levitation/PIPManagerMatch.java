package com.garneto.app1.common.manager.levitation;

public class PIPManagerMatch {
}
