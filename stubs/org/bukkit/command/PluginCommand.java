// Stand-in for the Bukkit API's PluginCommand: a command of plugin.yml, handed to its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// No permission check, unlike Bukkit.
		return executor != null && executor.onCommand(sender, this, commandLabel, args);
	}
}
