package com.fenremex.broker.rong.testutil;

import com.fenremex.broker.rong.net.HttpUtils;

import org.junit.rules.ExternalResource;

import stubserver.Server;

/**
 * Runs the backend stand-in (stubs/server) on a free loopback port, points the app at it (broker.server) and
 * puts its data back to the seed before each test. {@code @Rule public StubServerRule backend = new StubServerRule();}
 */
public class StubServerRule extends ExternalResource {
    private static Server server;

    @Override
    protected void before() throws Throwable {
        if (server == null) {
            server = Server.start(0);
        }
        server.reset();
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
    }

    /** The running server: its store, codes (lastCode) and url. */
    public Server server() {
        return server;
    }
}
