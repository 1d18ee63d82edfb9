package com.garneto.app1.user.data;

/**
 * One entry of ActiveInfoResponse's list. Nothing reads its fields yet.
 */
public class ActiveInfo {
}
