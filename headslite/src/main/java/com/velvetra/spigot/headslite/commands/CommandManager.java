/*
 * Routes Bukkit commands to handler methods found by reflection. registerCommands stores each
 * @Command method, with the object that owns it, under its full dotted name, and makes this
 * manager the executor of the base command. onCommand looks for a sub-command in the first
 * argument, checks the annotation's permission, and invokes the method with a CommandArgs.
 * Handlers must be registered before their command runs, and all callers share the instance from
 * getInstance.
 */
package com.velvetra.spigot.headslite.commands;

import com.velvetra.spigot.headslite.Heads;
import com.velvetra.spigot.headslite.files.Lang;
import com.velvetra.spigot.headslite.util.Chat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Joins each method marked @Command to the plugin.yml command named by the part of its name
 * before the first dot; a dotted name such as "heads.help" is the sub-command "/heads help".
 */
public class CommandManager implements CommandExecutor {

    private static CommandManager instance;

    /**
     * Both maps are keyed by the same full name, such as "heads.help"; registering that name again
     * replaces both entries together.
     */
    private final Map<String, Object> handlers = new HashMap<>();
    private final Map<String, Method> methods = new HashMap<>();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Command {
        String name();

        /**
         * Empty when anyone may run the command.
         */
        String permission() default "";
    }

    public static class CommandArgs {
        private final CommandSender sender;
        private final String[] args;

        public CommandArgs(CommandSender sender, String[] args) {
            this.sender = sender;
            this.args = args;
        }

        public CommandSender getSender() {
            return sender;
        }

        /**
         * The arguments after the command, and after the sub-command if there is one.
         */
        public String[] getArgs() {
            return args;
        }
    }

    public void registerCommands(Object object) {
        // getMethods lists only public methods, inherited ones included, so a handler that is not
        // public is never registered.
        for(Method method : object.getClass().getMethods()) {
            Command command = method.getAnnotation(Command.class);
            if(command != null) {
                handlers.put(command.name(), object);
                methods.put(command.name(), method);
                // Only the part before the first dot is looked up in plugin.yml: "heads.help" and
                // "heads" both set this executor on "heads".
                Heads.getInstance().getCommand(command.name().split("\\.")[0]).setExecutor(this);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        String name = command.getName();
        // Example: "/heads help x" with "heads.help" registered gives name "heads.help" and args
        // ["x"]; "/heads Notch" finds no "heads.Notch", so it stays "heads" with args ["Notch"].
        if(args.length > 0 && methods.containsKey(name + "." + args[0])) {
            name += "." + args[0];
            args = Arrays.copyOfRange(args, 1, args.length);
        }

        Method method = methods.get(name);
        String permission = method.getAnnotation(Command.class).permission();
        // An empty permission skips the check, so every sender may run that command.
        if(!permission.isEmpty() && !sender.hasPermission(permission)) {
            Chat.sendMessage(sender, Lang.getInstance().NO_PERMISSION);
            return true;
        }

        try {
            method.invoke(handlers.get(name), new CommandArgs(sender, args));
        } catch (IllegalAccessException | InvocationTargetException e) {
            // InvocationTargetException also wraps any exception the handler itself throws, so
            // that exception surfaces here as a RuntimeException.
            throw new RuntimeException(e);
        }
        // Returning true for every command keeps Bukkit from printing the plugin.yml usage text.
        return true;
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public static CommandManager getInstance() {
        if(instance == null)
            instance = new CommandManager();
        return instance;
    }

}
