/*
 * Test helper that runs one backend stub JVM and collects its output lines into a shared buffer,
 * so tests can wait for text the stub prints. start returns at once while the process is alive,
 * otherwise launches it and waits for "listening"; stop kills it and waits for it to exit.
 */
package com.dalritro.blap;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Runs stubs/BackendStub.java in a process of its own, as the README starts it, and keeps what
 * it prints.
 */
public class BackendStubProcess {
    public static final StringBuffer printed = new StringBuffer();
    private static Process process;

    public static synchronized void start() throws Exception {
        if (process != null && process.isAlive()) {
            return;
        }
        // Only output from this launch counts, so a "listening" left in the buffer by an earlier
        // run cannot end the wait early.
        final int from = printed.length();
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/BackendStub.java")
                .redirectErrorStream(true).start();
        final Process started = process;
        // Kills the stub if the test JVM exits without calling stop.
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        final BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream(), StandardCharsets.UTF_8));
        // A separate reader thread appends the lines; StringBuffer is synchronised, so the tests
        // can read it while this thread writes.
        new Thread(() -> reader.lines().forEach(line -> printed.append(line).append('\n'))).start();
        await(() -> printed.indexOf("listening", from) >= 0);
    }

    public static synchronized void stop() throws Exception {
        process.destroy();
        process.waitFor();
    }

    /** Waits up to 20 s for the condition. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 400 tries × 50 ms = 20 s, then one last check that fails the test through assertTrue.
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }
}
