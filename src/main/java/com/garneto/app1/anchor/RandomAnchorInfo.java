package com.garneto.app1.anchor;

public class RandomAnchorInfo {
}
