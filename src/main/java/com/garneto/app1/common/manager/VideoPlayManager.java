package com.garneto.app1.common.manager;

public class VideoPlayManager {
}
