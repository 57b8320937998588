/*
 * Drives the plugin through the stub server, which is started once for the class after a partial
 * config.yml is written; each test joins players, fires block events or dispatches /build, and
 * checks cancellation and what each player saw, while the static set in Data.build keeps players
 * across tests.
 */
package com.Renleria.BuildPerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.Renleria.BuildPerm.utils.Data;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

// Data reads its config once per JVM, so one start serves every test; each test has its own players.
public class BuildPermTest {
    static final File CONFIG = new File("plugins/BuildPermission/config.yml");
    static final String BREAK = "§c§lHey! §7Sorry, but you can't break that block here.";
    static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // Files.write below fails if the folder is missing.
        CONFIG.getParentFile().mkdirs();
        // No blockBreakMessage is written, so the tests can tell kept edits apart from defaults
        // the plugin fills in.
        Files.write(CONFIG.toPath(), "config:\n  prefix: '&e&lServer $ &8»'\n  blockPlaceMessage: '%prefix% &cNo placing here!'\n".getBytes(StandardCharsets.UTF_8));
        server = Server.start();
    }

    static boolean cancelled(Event e) {
        // callEvent hands the event to each handler and returns it, so this reads the flag they
        // left.
        return server.getPluginManager().callEvent(e).isCancelled();
    }

    @Test
    public void startWritesDefaultsAndKeepsEdits() throws Exception {
        Map<?, ?> config = (Map<?, ?>) ((Map<?, ?>) new Yaml().load(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8))).get("config");
        // Seven keys means the two written in start plus five defaults the plugin added.
        assertEquals(7, config.size());
        assertEquals(BREAK, config.get("blockBreakMessage"));
        assertEquals("%prefix% &cNo placing here!", config.get("blockPlaceMessage"));
    }

    @Test
    public void joiningPlayerIsGreeted() {
        assertEquals(Arrays.asList("[Dee] §eBuildPerm plugin by Quillmarsh.",
                "[Dee] §eThis plugin has downloded from: www.plugins.example/resources/buildperm/"), server.join("Dee").seen);
    }

    @Test
    public void playerNotAllowedCannotBreakOrPlace() {
        // Holding buildperm.build without having run /build still leaves the player out of
        // Data.build, so both events are cancelled.
        Player p = server.join("Eve", "buildperm.build");
        p.seen.clear();
        assertTrue(cancelled(new BlockBreakEvent(p)));
        assertTrue(cancelled(new BlockPlaceEvent(p)));
        // The place message is the edited one, with %prefix% filled in and & codes turned into §.
        assertEquals(Arrays.asList("[Eve] " + BREAK, "[Eve] §e§lServer $ §8» §cNo placing here!"), p.seen);
    }

    @Test
    public void buildTogglesOnAndOff() {
        Player p = server.join("Alex", "buildperm.build");
        p.seen.clear();
        server.dispatch(p, "/build");
        assertEquals(Arrays.asList("[Alex ACTION_BAR] §e§lServer $ §8» §7Now you have permission to build!", "[Alex sound] LEVEL_UP"), p.seen);
        assertFalse(cancelled(new BlockBreakEvent(p)));
        assertFalse(cancelled(new BlockPlaceEvent(p)));
        p.seen.clear();
        server.dispatch(p, "/build");
        assertTrue(cancelled(new BlockBreakEvent(p)));
        assertEquals(Arrays.asList("[Alex ACTION_BAR] §e§lServer $ §8» §cNow you don't have permission to build!", "[Alex sound] LEVEL_UP", "[Alex] " + BREAK), p.seen);
    }

    @Test
    public void buildChecksSenderAndPermission() {
        // Only buildperm.* is given, and the stub's hasPermission matches names exactly, so this
        // passes on that name alone.
        Player any = server.join("Bo", "buildperm.*");
        server.dispatch(any, "/build");
        assertTrue(Data.build.contains(any));
        Player none = server.join("Cy");
        none.seen.clear();
        // The size is taken here because players from earlier tests stay in the static set.
        int allowed = Data.build.size();
        server.dispatch(none, "/build");
        // The console sender fails the test on any message, including the usage line the stub
        // sends when the executor returns false.
        server.dispatch(message -> fail(message), "/build");
        assertEquals(Collections.emptyList(), none.seen);
        assertEquals(allowed, Data.build.size());
    }
}
