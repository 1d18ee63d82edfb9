package com.garneto.app1.routerApi;

public interface IUserProvider {
}
