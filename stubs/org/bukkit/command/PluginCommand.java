// Stand-in for the Bukkit API's PluginCommand: a command from plugin.yml, run by the executor that
// the plug-in sets. An executor that returns false has the usage line sent, as a server does.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No plugin.yml permission check here, unlike Bukkit.
		boolean handled = executor.onCommand(sender, this, label, args);
		if (!handled && getUsage() != null) {
			sender.sendMessage(getUsage().replace("<command>", label));
		}
		return handled;
	}
}
