package com.garneto.app1.routerApi;

public interface IReportProvider {
}
