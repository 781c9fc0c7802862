package net.syrinex.android.thmtools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import catalogserver.CatalogServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.function.ThrowingRunnable;

/** Starts the catalogue stand-in once per test run and points server.url at it. */
final class CatalogStandIn {

	private static CatalogServer server;

	private CatalogStandIn() {
	}

	/** Call before the app's classes load: Constants reads server.url once. */
	static void start() throws Exception {
		if (System.getProperty("server.url") == null) {
			server = new CatalogServer(Paths.get("stubs/server"), 0);
			System.setProperty("server.url", "http://127.0.0.1:" + server.port() + CatalogServer.BASE);
		}
	}

	/** Runs the body while nothing answers at the server's address, then starts it again there. */
	static void whileDown(ThrowingRunnable body) throws Throwable {
		int port = server.port();
		server.stop();
		try {
			body.run();
		} finally {
			server = new CatalogServer(Paths.get("stubs/server"), port);
		}
	}

	/** Runs the main looper until the server's answer has been drawn, for ten seconds at most. */
	static void idleUntil(BooleanSupplier drawn) throws InterruptedException {
		for (int i = 0; i < 400 && !drawn.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the server's answer was not drawn", drawn.getAsBoolean());
	}
}
