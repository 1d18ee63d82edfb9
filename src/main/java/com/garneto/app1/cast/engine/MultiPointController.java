package com.garneto.app1.cast.engine;

public class MultiPointController {
}
