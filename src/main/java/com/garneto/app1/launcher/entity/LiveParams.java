package com.garneto.app1.launcher.entity;

public class LiveParams {
}
