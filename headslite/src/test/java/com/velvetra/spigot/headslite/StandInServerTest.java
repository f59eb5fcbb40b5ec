package com.velvetra.spigot.headslite;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plugin from target/classes on the stand-in server, typing console lines.
 */
public abstract class StandInServerTest {

    @ClassRule
    public static final TemporaryFolder plugins = new TemporaryFolder();

    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
    static Path config, messages;
    private static Server server;

    /**
     * Writes config.yml, starts the server, and returns what it printed once its tasks finished.
     */
    static String start(String configText) throws Exception {
        config = plugins.newFolder("Heads").toPath().resolve("config.yml");
        messages = config.resolveSibling("messages.yml");
        Files.writeString(config, configText);
        server = new Server(new File("target/classes"), plugins.getRoot(), new PrintStream(output, true));
        server.getScheduler().finishTasks();
        return output.toString();
    }

    /**
     * Runs the lines, lets the tasks they start finish, and returns what the server printed.
     */
    static String run(String... lines) throws InterruptedException {
        output.reset();
        for(String line : lines)
            server.run(line);
        server.getScheduler().finishTasks();
        return output.toString();
    }

    static String reloadWith(String configText) throws Exception {
        Files.writeString(config, configText);
        return run("heads reload");
    }
}
