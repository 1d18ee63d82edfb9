package com.garneto.app1.base.user.bean;

public class AttentionResult {
}
