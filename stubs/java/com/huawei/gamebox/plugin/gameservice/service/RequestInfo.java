// Stand-in for the buoy service's request: a method name and its JSON body.
package com.huawei.gamebox.plugin.gameservice.service;

public class RequestInfo {
    private final String method;
    private final String body;

    public RequestInfo(String method, String body) {
        this.method = method;
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return method + " " + body;
    }
}
