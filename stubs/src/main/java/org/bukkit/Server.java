// Stand-in of a Minecraft server (see README): it loads one plugin jar and runs a typed console;
// its world holds no blocks, and no network. The Server members above main() are the Bukkit API's.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A class that loads and enables the plugin itself, whereas Bukkit's Server is an interface
 * implemented by the server software.
 */
public class Server {

    private static final Map<EntityType, Material> USUAL_DROPS = Map.of(EntityType.ZOMBIE, Material.ROTTEN_FLESH,
            EntityType.CREEPER, Material.SULPHUR, EntityType.SKELETON, Material.BONE, EntityType.PIG, Material.PORK);

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }
    };

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * A plain map lookup matches names case-sensitively, whereas Bukkit's getPlayerExact ignores
     * case.
     */
    public Player getPlayerExact(String name) {
        return players.get(name);
    }

    /**
     * java -jar server.jar PLUGIN.jar: the plugin's data folder is plugins/NAME here.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]), new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.scheduler.finishTasks();
        System.out.println("Stopped.");
    }

    /**
     * Loads the plugin from its jar (or class folder) and enables it.
     */
    public Server(File pluginFile, File pluginsFolder, PrintStream out) throws Exception {
        Bukkit.server = this;
        this.out = out;
        plugin = JavaPlugin.load(this, pluginFile, pluginsFolder, out);
        plugin.onEnable();
        out.println("Enabled " + plugin.getDescription().getName() + ". Type a command (heads ...), "
                + "join NAME [PERMISSION ...], as NAME COMMAND, kill TYPE [normal|wither], kill NAME, inv NAME or stop.");
    }

    /**
     * Runs one console line; the main-thread tasks that are due run before and after it.
     */
    public void run(String line) {
        scheduler.runMainTasks();
        String[] words = line.trim().split("\\s+");
        String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
        switch (words[0]) {
            case "":
                break;
            case "join":
                Player player = new Player(words[1], Arrays.asList(rest), out);
                players.put(words[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "as":
                dispatch(player(words[1]), rest);
                break;
            case "kill":
                kill(words);
                break;
            case "inv":
                out.println(words[1] + " holds " + player(words[1]).getInventory().getContents());
                break;
            default:
                dispatch(console, words);
        }
        scheduler.runMainTasks();
    }

    private Player player(String name) {
        if(!players.containsKey(name))
            throw new IllegalArgumentException(name + " is not online");
        return players.get(name);
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = plugin.getCommand(words[0]);
        if(command == null)
            out.println("Unknown command: " + words[0]);
        else
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * An online player drops what they hold; a new mob of the type drops its usual item.
     */
    private void kill(String[] words) {
        List<ItemStack> drops = new ArrayList<>();
        Player player = players.get(words[1]);
        Entity entity = player;
        if(player != null) {
            drops.addAll(player.getInventory().getContents());
            player.getInventory().getContents().clear();
        } else {
            EntityType type = EntityType.valueOf(words[1].toUpperCase());
            entity = type == EntityType.SKELETON ? new Skeleton(Skeleton.SkeletonType.valueOf(
                    words.length > 2 ? words[2].toUpperCase() : "NORMAL")) : new Entity(type);
            drops.add(new ItemStack(USUAL_DROPS.get(type), 1));
        }
        EntityDeathEvent event = new EntityDeathEvent(entity, drops);
        pluginManager.callEvent(event);
        out.println(words[1] + " died and dropped " + event.getDrops());
    }
}
