package com.garneto.app1.launcher.entity;

public class LiveRoomParams {
}
