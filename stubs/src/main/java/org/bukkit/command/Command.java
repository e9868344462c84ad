// Stand-in for Bukkit's Command: the command as typed.
package org.bukkit.command;

public record Command(String getName) {}
