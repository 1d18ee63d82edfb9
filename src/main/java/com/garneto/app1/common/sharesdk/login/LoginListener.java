package com.garneto.app1.common.sharesdk.login;

public class LoginListener {
}
